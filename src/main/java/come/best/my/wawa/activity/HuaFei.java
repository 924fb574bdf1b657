/*
 * Shows a grid of selectable items and a phone number field. initData attaches the adapter to the
 * shared list before getData fills it. The grid's click handler keeps a single item selected by
 * clearing every flag, then marking the tapped one and recording its position as sku_id.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.HuaFeiAdapter;
import come.best.my.wawa.bean.HuaFeiItemBean;
import come.best.my.wawa.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HuaFei extends BaseActivity {

    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.phoneedit)
    EditText phoneedit;
    private HuaFeiAdapter adapter;
    /**
     * The adapter holds this same list, so getData and the click handler change it in place and
     * then call notifyDataSetChanged rather than handing over a new list.
     */
    private List<HuaFeiItemBean> list = new ArrayList<>();
    private String sku_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huafei;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        adapter = new HuaFeiAdapter(HuaFei.this, list);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping position 2 of four items leaves only item 2 selected and
                // sets sku_id to "2".
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    list.get(i).setSelect(false);
                }
                sku_id = String.valueOf(position);
                list.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
        getData();
    }

    private void getData() {
        // Clearing first keeps repeated calls at four items instead of a growing list; each item
        // starts unselected with the text "22".
        list.clear();
        for (int i = 0; i < 4; i++) {
            list.add(new HuaFeiItemBean(false, "22"));
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.bangzhu, R.id.chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bangzhu:
                break;
            case R.id.chongzhi:
                break;
        }
    }
}
