/*
 * Shows a bottom sheet where the user picks a province, then a city, then an area, and reports the
 * chosen names and ids through OnAddressListener. getData loads the region tree from the ACache
 * key "getAllArea", or from the server when that key is empty or fails to parse. One ListView and
 * adapter show whichever level is current, by refilling provincedata with the sorted children of
 * the row just tapped. The three label TextViews act as the selection state: the first one still
 * empty tells the click handler which level is being chosen. Typing in the search box filters only
 * the top-level list and resets that state.
 */
package come.best.my.wawa.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.AddressPopAdapter;
import come.best.my.wawa.bean.AddressBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.view.PinyinComparator;
import come.best.my.wawa.view.SideBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressPop extends BottomPopupView {
    private Activity context;
    private OnAddressListener mItemSelectListener;
    /**
     * Receives the names and ids of the chosen levels; levels that were never reached, because a
     * parent had no children, arrive as empty strings.
     */
    public interface OnAddressListener {
        void setAddressListener(String address_province,String address_province_id,String address_city,
                                String address_city_id,String address_area,String address_area_id);
    }

    ListView listView;
    AddressPopAdapter provinceAdapter;
    EditText search;

    private TextView dialog;
    private SideBar sideBar;
    private TextView provincetext,citytext,areatext;
    /**
     * olddata keeps the full sorted top-level list and is the only source for search; provincedata
     * is the list the adapter is bound to, so it holds whatever level is on screen, not only
     * provinces.
     */
    private List<AddressBean> olddata = new ArrayList<>();
    private List<AddressBean> provincedata = new ArrayList<>();
    /**
     * citydata and areadata keep the children of the chosen province and city, so a click position
     * on the shared list can be resolved against the right level.
     */
    private List<AddressBean> citydata = new ArrayList<>();
    private List<AddressBean> areadata = new ArrayList<>();

    public AddressPop(Activity context, OnAddressListener l) {
        super(context);
        this.mItemSelectListener=l;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        dialog=findViewById(R.id.dialog);
        sideBar=findViewById(R.id.sidrbar);
        provincetext=findViewById(R.id.provincetext);
        citytext=findViewById(R.id.citytext);
        areatext=findViewById(R.id.areatext);
        listView = findViewById(R.id.list_view);
        search = findViewById(R.id.search);
        View emptyView = findViewById(R.id.not);
        listView.setEmptyView(emptyView);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterData(s.toString());
            }
        });

        sideBar.setTextView(dialog);

        sideBar.setOnTouchingLetterChangedListener(
                new SideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // Maps the touched side-bar letter to the first row with that section; -1
                        // means no row starts with it, and the list is left where it is.
                        int position = provinceAdapter.getPositionForSection(s.charAt(0));
                        if(position != -1){
                            listView.setSelection(position);
                        }
                    }
                });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The level is picked by which label is still empty, checked in order. The click
                // position is valid for citydata or areadata because provincedata was refilled
                // with exactly those sorted rows.
                if(TextUtils.isEmpty(provincetext.getText().toString())){
                    provincetext.setText(provincedata.get(position).getName());
                    provincetext.setTag(provincedata.get(position).getId());
                    // A province with null or empty children ends the selection at once, passing
                    // empty city and area fields.
                    if(provincedata.get(position).getChildren()==null||provincedata.get(position).getChildren().size()==0){
                        mItemSelectListener.setAddressListener(provincetext.getText().toString(),provincetext.getTag()+"","","","","");
                        dismiss();
                    }else{
                        citydata.clear();
                        citydata.addAll(filledData(provincedata.get(position).getChildren()));
                        Collections.sort(citydata,new PinyinComparator());
                        // The adapter is bound to provincedata, so the new level is shown by
                        // clearing and refilling that list and notifying, not by swapping
                        // adapters.
                        provincedata.clear();
                        provincedata.addAll(citydata);
                        provinceAdapter.notifyDataSetChanged();
                        listView.setSelection(0);
                    }
                }else if(TextUtils.isEmpty(citytext.getText().toString())){
                    citytext.setText(citydata.get(position).getName());
                    citytext.setTag(citydata.get(position).getId());
                    // Same early finish as for provinces: a city without children reports province
                    // and city with empty area fields.
                    if(citydata.get(position).getChildren()==null||citydata.get(position).getChildren().size()==0){
                        mItemSelectListener.setAddressListener(provincetext.getText().toString(),provincetext.getTag()+"",citytext.getText().toString(),citytext.getTag()+"","","");
                        dismiss();
                    }else{
                        areadata.clear();
                        areadata.addAll(filledData(citydata.get(position).getChildren()));
                        Collections.sort(areadata,new PinyinComparator());
                        provincedata.clear();
                        provincedata.addAll(areadata);
                        provinceAdapter.notifyDataSetChanged();
                        listView.setSelection(0);
                    }
                }else if(TextUtils.isEmpty(areatext.getText().toString())){
                    // Third level: the area name and id come straight from areadata and are not
                    // written to areatext. The sheet always closes here.
                    mItemSelectListener.setAddressListener(provincetext.getText().toString(),provincetext.getTag()+"",citytext.getText().toString(),citytext.getTag()+"",areadata.get(position).getName(),areadata.get(position).getId());
                    dismiss();
                }
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Loading runs last because filledData writes to sideBar and the loaders set the adapter
        // on listView, and both are only found above.
        getData();
    }

    private void getData() {
        String jsonstr= ACache.get(context).getAsString("getAllArea");
        // Cached JSON is used first; parsing it into a List<AddressBean> needs the TypeToken to
        // keep the generic element type.
        if(!TextUtils.isEmpty(jsonstr)){
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<AddressBean>>(){}.getType();
                List<AddressBean> beans = gson.fromJson(jsonstr, type);
                olddata.addAll(filledData(beans));
                Collections.sort(olddata,new PinyinComparator());
                provincedata.clear();
                provincedata.addAll(olddata);
                provinceAdapter = new AddressPopAdapter(context,provincedata);
                listView.setAdapter(provinceAdapter);
            } catch (Exception e) {
                HttpClient.getInstance().posts("/api/shopro.data.area/index",null,new TradeHttpCallback<JsonBean<List<AddressBean>>>(){
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public void onSuccess(JsonBean<List<AddressBean>> result) {
                        // The fetched list is written back as JSON under the same key, so later
                        // openings read the cache instead of calling the server.
                        ACache.get(context).put("getAllArea",new Gson().toJson(result.getData()));
                        olddata.addAll(filledData(result.getData()));
                        Collections.sort(olddata,new PinyinComparator());
                        provincedata.clear();
                        provincedata.addAll(olddata);
                        provinceAdapter = new AddressPopAdapter(context,provincedata);
                        listView.setAdapter(provinceAdapter);
                    }
                });
            }
        }else{
            HttpClient.getInstance().posts("/api/shopro.data.area/index",null,new TradeHttpCallback<JsonBean<List<AddressBean>>>(){
                @Override
                public boolean showLoadingDialog() {
                    return true;
                }

                @Override
                public void onSuccess(JsonBean<List<AddressBean>> result) {
                    ACache.get(context).put("getAllArea",new Gson().toJson(result.getData()));
                    olddata.addAll(filledData(result.getData()));
                    Collections.sort(olddata,new PinyinComparator());
                    provincedata.clear();
                    provincedata.addAll(olddata);
                    provinceAdapter = new AddressPopAdapter(context,provincedata);
                    listView.setAdapter(provinceAdapter);
                }
            });
        }
    }

    /**
     * Collects the distinct getFirst values that are a single uppercase A–Z letter, sorts them and
     * sends them to the side bar, then returns the same list unchanged. For example, first letters
     * "B", "A", "B", "" give ["A", "B"]. An empty list returns early and leaves the side bar's
     * previous letters in place.
     */
    private List<AddressBean> filledData(List<AddressBean> data) {
        // 收集首字母作为侧边栏索引
        if(data.size()==0){
            return data;
        }
        List<String> mSections = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if(!TextUtils.isEmpty(data.get(i).getFirst())){
                String sortString = data.get(i).getFirst();
                if (sortString.matches("[A-Z]")) {
                    if (!mSections.contains(sortString)) {
                        mSections.add(sortString);
                    }
                }
            }
        }
        Collections.sort(mSections);
        sideBar.setIndexText(mSections);
        return data;
    }

    private void filterData(String filterStr) {
        if(provinceAdapter==null){
            return;
        }
        // Search always shows top-level rows from olddata, so the three labels are cleared to make
        // the next click count as a first-level choice again.
        provincetext.setText("");
        citytext.setText("");
        areatext.setText("");
        List<AddressBean> filterDataList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDataList.addAll(olddata);
        } else {
            filterDataList.clear();
            for (AddressBean sortModel : olddata) {
                String name = sortModel.getName();
                // Matching is a case-insensitive substring test on either the name or the pinyin.
                // For example, "bei" matches a row whose pinyin is "beijing".
                if (name.toUpperCase().indexOf(
                        filterStr.toUpperCase()) != -1 || sortModel.getPinyin().toUpperCase().contains(filterStr.toUpperCase())) {
                    filterDataList.add(sortModel);
                }
            }
        }
        Collections.sort(filterDataList,new PinyinComparator());
        provincedata.clear();
        // filledData also rebuilds the side-bar letters, so the index shows only letters present
        // in the filtered rows.
        provincedata.addAll(filledData(filterDataList));
        provinceAdapter.notifyDataSetChanged();
        listView.setSelection(0);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_address;
    }


}
