/*
 * Activity that lists the user's shipping addresses from "/api/shopro.user.address/index" through
 * AddressAdapter. With the "isSelect" extra, tapping an address with label 0 returns it to the
 * caller. Otherwise a tap opens AddressNew to edit it. AddressNew is launched with request code 1,
 * and a RESULT_OK return reloads the list through getBaseData.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.AddressAdapter;
import come.best.my.wawa.bean.ExpressAddressBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Address extends BaseActivity {


    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.dataview)
    LinearLayout dataview;
    @BindView(R.id.xinzeng)
    Button xinzeng;
    private AddressAdapter adapter;
    /**
     * The list given to AddressAdapter. It is refilled in place rather than replaced.
     */
    private List<ExpressAddressBean> listBeans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState, Bundle bundle) {

        // Empty-state view shown by the ListView when the adapter has no rows. Its descText1 link
        // opens AddressNew to add an address.
        View inflate = findViewById(R.id.not);

        inflate.findViewById(R.id.descText1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Address.this, AddressNew.class);
                startActivityForResult(intent, 1);
            }
        });
        listview.setEmptyView(inflate);
    }


    @Override
    protected void initData() {
        // isSelect defaults to false. express_address_id is passed to the adapter only when
        // non-empty.
        boolean isSelect = getIntent().getBooleanExtra("isSelect", false);
        String express_address_id = getIntent().getStringExtra("express_address_id");
        adapter = new AddressAdapter(Address.this, listBeans);
        if (!TextUtils.isEmpty(express_address_id)) {
            adapter.setId(express_address_id);
        }
        listview.setAdapter(adapter);

        adapter.setOnNoticeListener(new AddressAdapter.OnNoticeListener() {
            @Override
            public void setNoticeListener(int lable, int position, String address_id) {

                // Label 0 in select mode returns the tapped address under "data" and closes the
                // page. Any other label, or any tap outside select mode, opens AddressNew with
                // that address for editing.
                if (lable == 0 && isSelect == true) {
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) listBeans.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(Address.this, AddressNew.class);
                    intent.putExtra("data", (Serializable) listBeans.get(position));
                    startActivityForResult(intent, 1);
                }

            }
        });

        request(dataview);
        getBaseData();
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        HttpClient.getInstance().gets("/api/shopro.user.address/index", null
                , new TradeHttpCallback<JsonBean<List<ExpressAddressBean>>>() {
                    @Override
                    public void onSuccess(JsonBean<List<ExpressAddressBean>> jsonBean) {
                        // Loading is dismissed even when the response or its data is null. In that
                        // case the list and button are left unchanged.
                        loadingController.dismissLoading();
                        if (jsonBean != null && jsonBean.getData() != null) {
                            listBeans.clear();
                            listBeans.addAll(jsonBean.getData());
                            adapter.notifyDataSetChanged();
                            // With no addresses, the add button is hidden and the empty view's own
                            // add link takes its place.
                            if (listBeans.size() == 0) {
                                xinzeng.setVisibility(View.GONE);
                            } else {

                                xinzeng.setVisibility(View.VISIBLE);

                            }
                        }

                    }

                    @Override
                    public void onError(Response<JsonBean<List<ExpressAddressBean>>> response) {

                        super.onError(response);
                        // A failed request shows the loading controller's error state.
                        loadingController.showError();
                    }
                });

    }

    @OnClick({R.id.xinzeng})
    public void onClick(View view) {
        switch (view.getId()) {

            // Opens AddressNew without data, to create a new address.
            case R.id.xinzeng:
                Intent intent = new Intent(Address.this, AddressNew.class);
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning RESULT_OK reloads. A cancelled edit leaves the list as it was.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                getBaseData();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }
}
