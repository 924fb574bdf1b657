/*
 * Builds a screen where the user files a refund after-sale request for one order item. initData
 * reads the order item and the order from the launching Intent, shows the item as a one-row list
 * and the order's pay fee as the total. initView wires a remaining-character counter to the
 * description box and an image grid capped at eight pictures. Clicking the reason field opens a
 * popup that writes the chosen name back into that field. Submit checks four required fields in
 * order, then passes the form as a map to HttpClient's gets call on the after-sale path.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.PublishGridAdapter;
import come.best.my.wawa.adapter.TuiKuanAdapter;
import come.best.my.wawa.bean.FeedbackBean;
import come.best.my.wawa.bean.OrderBean;
import come.best.my.wawa.bean.TuiKuanBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.UploadBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.interfaces.OnUpdateImgListener;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UpdateImageUtil;
import come.best.my.wawa.common.widget.NoScrollGridView;
import come.best.my.wawa.common.widget.NoScrollListView;
import come.best.my.wawa.dialog.TuiKuanPop;
import come.best.my.wawa.view.DecimalTextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuiKuan extends BaseActivity {
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.yijian)
    EditText yijian;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.wuliuname)
    TextView wuliuname;
    @BindView(R.id.gridviewimg)
    NoScrollGridView noScrollgridview;
    @BindView(R.id.heji)
    DecimalTextView heji;
    @BindView(R.id.xuanze)
    TextView xuanze;
    @BindView(R.id.danhao)
    EditText danhao;
    @BindView(R.id.jijianrenphone)
    EditText jijianrenphone;
    private TuiKuanAdapter adapter;
    /**
     * Holds only the single item taken from the Intent, so the list always shows one row.
     */
    private List<OrderBean.ItemsBean> listBeans = new ArrayList<>();
    /**
     * Set in initData; its id becomes order_id on submit and its pay fee fills the total.
     */
    private OrderBean.DataBean alldata;
    /**
     * Set in initData; its id becomes order_item_id on submit.
     */
    private OrderBean.ItemsBean itemdata;
    private PublishGridAdapter adapterimg = null;
    //选中的图片
    private List<UploadBean> checkedItems = new ArrayList<>();
    /**
     * Limit for the description counter; the "/100" suffix in afterTextChanged is written
     * literally, so the two must change together.
     */
    private final int Max = 100;

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        yijian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows characters left, e.g. 30 typed gives 70 and the label "70/100".
                num.setText((Max - s.length()) + "/100");
            }
        });
        // The adapter is given checkedItems and is refreshed with notifyDataSetChanged after each
        // picture is added.
        adapterimg = new PublishGridAdapter(TuiKuan.this, checkedItems);
        //设置最多显示张数
        adapterimg.setMaxNum(8);
        adapterimg.setMyImg(R.mipmap.img103);
        noScrollgridview.setAdapter(adapterimg);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                //如果点击了最后一个Item，则应该跳转到添加图片的界面
                if (position == checkedItems.size()) {
                    // Mirrors setMaxNum(8): once eight pictures are held, tapping the add slot
                    // only shows a toast.
                    if (checkedItems.size() >= 8) {
                        ToastUtil.initToast("最多上传8张图片");
                        return;
                    }
                    // Opens a picker with cropping under the tag "face"; a picture is appended
                    // only when onSuccess fires.
                    UpdateImageUtil.getInstance().startSelectorWithCrop(TuiKuan.this, "face", new OnUpdateImgListener() {
                        @Override
                        public void onSuccess(UploadBean url, File file) {
                            checkedItems.add(url);
                            adapterimg.notifyDataSetChanged();
                        }
                    });
                } else {
                    // Any position below the size is an existing picture, e.g. with 3 pictures
                    // positions 0–2 land here and 3 adds. Every file path is collected so Photo
                    // can open at the tapped position within the full set.
                    List<String> imageListResult = new ArrayList<>();
                    for (int i = 0, len = checkedItems.size(); i < len; i++) {
                        imageListResult.add(checkedItems.get(i).getFilePath());
                    }
                    Intent intent = new Intent(TuiKuan.this, Photo.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putSerializable("list", (Serializable) imageListResult);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both extras must be present: alldata is dereferenced right away and both ids are read
        // again at submit.
        itemdata = (OrderBean.ItemsBean) getIntent().getSerializableExtra("itemdata");
        alldata = (OrderBean.DataBean) getIntent().getSerializableExtra("data");
        listBeans.add(itemdata);
        adapter = new TuiKuanAdapter(TuiKuan.this, listBeans);
        listview.setAdapter(adapter);
        // The total shown is the whole order's pay fee, not the single item's price.
        heji.setDecimalValue(alldata.getPay_fee());
        getAmountStatistics();
    }

    private void getAmountStatistics() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuikuan;
    }


    @OnClick({R.id.xuanze, R.id.wuliu, R.id.tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xuanze:
                // The popup is destroyed on dismiss, so each click builds a new one, and it opens
                // without raising the keyboard.
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new TuiKuanPop(TuiKuan.this, "", new TuiKuanPop.OnListener() {
                            @Override
                            public void setListener(FeedbackBean listBean) {
                                // This text is what submit checks, so a reason counts as chosen
                                // only after the popup reports one.
                                xuanze.setText(listBean.getName());
                            }
                        })).show();
                break;
            case R.id.wuliu:
                break;
            case R.id.tijiao:
                // Checks run reason, tracking number, logistics company, then phone; the first
                // empty one shows its toast and returns, so nothing is sent.
                if (TextUtils.isEmpty(xuanze.getText().toString())) {
                    ToastUtil.initToast("请选择原因");
                    return;
                }
                if (TextUtils.isEmpty(danhao.getText().toString())) {
                    ToastUtil.initToast("请输入快递单号");
                    return;
                }
                if (TextUtils.isEmpty(wuliuname.getText().toString())) {
                    ToastUtil.initToast("请选择物流公司");
                    return;
                }
                if (TextUtils.isEmpty(jijianrenphone.getText().toString())) {
                    ToastUtil.initToast("请输入寄件人手机号");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Content is sent even when empty, while desc_image is added only when at least
                // one picture exists, as the list's string form.
                map.put("content", yijian.getText().toString());
                if (checkedItems.size() > 0) {
                    map.put("desc_image", checkedItems.toString());
                }
                map.put("mobile", jijianrenphone.getText().toString());
                map.put("order_id", alldata.getId());
                map.put("order_item_id", itemdata.getId());
                // The request type is fixed to refund; reason and tracking number come straight
                // from the fields.
                map.put("type", "refund");
                map.put("reason", xuanze.getText().toString());
                map.put("express_sn", danhao.getText().toString());
                HttpClient.getInstance().gets("/api/shopro.order.aftersale/add", map, new TradeHttpCallback<JsonBean<TuiKuanBean>>() {
                    // Returning true asks the callback to show a loading dialog while the request
                    // runs.
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public void onSuccess(JsonBean<TuiKuanBean> bean) {

                    }
                });

                break;
        }
    }
}
