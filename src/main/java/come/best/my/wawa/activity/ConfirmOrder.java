/*
 * Confirms a goods order. It loads the user's default shipping address, then posts the goods list
 * from the intent to a calc endpoint to show item rows and amounts. The user can pick another
 * address from the Address screen, which updates the address panel and reruns the calculation.
 * Submitting creates the order and opens a PayPop payment popup. express_address_id is the state
 * shared across these steps: setAddressUI fills it, a missing default empties it, and both the
 * calc and create requests send it. An event with code 9008 closes the screen.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.ConfirmOrderAdapter;
import come.best.my.wawa.bean.ConfirmOrderBean;
import come.best.my.wawa.bean.ExpressAddressBean;
import come.best.my.wawa.bean.OrdersInsertBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.widget.NoAutoSlideScrollView;
import come.best.my.wawa.common.widget.NoScrollListView;
import come.best.my.wawa.dialog.PayPop;
import come.best.my.wawa.view.DecimalTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class ConfirmOrder extends BaseActivity {

    @BindView(R.id.nodizhi)
    LinearLayout nodizhi;
    @BindView(R.id.yesdizhi)
    LinearLayout yesdizhi;
    @BindView(R.id.moren)
    TextView moren;
    @BindView(R.id.dizhidesc)
    TextView dizhidesc;
    @BindView(R.id.dizhiname)
    TextView dizhiname;
    @BindView(R.id.dizhitel)
    TextView dizhitel;
    @BindView(R.id.scrollview)
    NoAutoSlideScrollView scrollview;
    @BindView(R.id.liuyan)
    EditText liuyan;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.price)
    DecimalTextView price;
    @BindView(R.id.total_goods_price)
    DecimalTextView total_goods_price;
    @BindView(R.id.total_express_fee)
    DecimalTextView total_express_fee;

    /**
     * Empty or null means no address is chosen. The calc request then omits address_id, and
     * submitting is refused.
     */
    private String express_address_id;
    /**
     * Raw JSON array text from the intent extra "goods_list". It is parsed again for every calc
     * and create request.
     */
    private String goods_list;

    /**
     * The adapter holds this same list, so getData clears and refills it in place before notifying
     * the adapter.
     */
    private List<ConfirmOrderBean.GoodsListBean> listBeans = new ArrayList<>();
    private ConfirmOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {

    }

    /**
     * Returning true lets this screen receive bus events through onEventComing.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getCode() == 9008){
            finish();
        }
    }

    @Override
    protected void initData() {
        // This must be read before getBaseData, because getData parses it once the address
        // response arrives.
        goods_list = getIntent().getStringExtra("goods_list");

        adapter = new ConfirmOrderAdapter(this, listBeans);
        listview.setAdapter(adapter);

        request(scrollview);
        getBaseData();
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        // The calc request is chained after this address lookup, so it sees the default address id
        // when one exists. If the lookup fails, only the error is shown and no calc request is
        // made.
        HttpClient.getInstance().posts("/api/shopro.user.address/default", null, new TradeHttpCallback<JsonBean<ExpressAddressBean>>() {
            @Override
            public void onSuccess(JsonBean<ExpressAddressBean> result) {
                loadingController.dismissLoading();

                if (result != null && result.getData() != null) {
                    setAddressUI(result.getData());
                } else {
                    // Without a default address, the no-address panel is shown and prices are
                    // still calculated without address_id.
                    express_address_id = "";
                    yesdizhi.setVisibility(View.GONE);
                    nodizhi.setVisibility(View.VISIBLE);
                }
                getData();
            }

            @Override
            public void onError(Response<JsonBean<ExpressAddressBean>> response) {
                super.onError(response);
                loadingController.showError();
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(express_address_id)){
            map.put("address_id", express_address_id);
        }
        map.put("order_type", "goods");
        // If the goods list is not a valid JSON array, a toast is shown, the screen closes and no
        // request is sent.
        try {
            map.put("goods_list", new JSONArray(goods_list));
        } catch (JSONException e) {
            ToastUtil.initToast("订单数据异常！");
            finish();
            return;
        }
        HttpClient.getInstance().postObjects("/api/shopro.order.order/calc", map, new TradeHttpCallback<JsonBean<ConfirmOrderBean>>() {
            @Override
            public void onSuccess(JsonBean<ConfirmOrderBean> result) {
                listBeans.clear();
                listBeans.addAll(result.getData().getGoods_list());
                adapter.notifyDataSetChanged();
                // The payable, goods and shipping amounts are shown as returned by the server.
                // None of them is computed on the device.
                price.setDecimalValue(result.getData().getPay_fee());
                total_goods_price.setDecimalValue(result.getData().getGoods_amount());
                total_express_fee.setDecimalValue(result.getData().getDispatch_amount());
            }
        });
    }

    @OnClick({R.id.dizhi, R.id.tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dizhi:
                // isSelect and the current id go to Address, and request code 1 must match the
                // check in onActivityResult.
                Intent intent = new Intent(this, Address.class);
                intent.putExtra("isSelect", true);
                intent.putExtra("express_address_id", express_address_id);
                startActivityForResult(intent, 1);
                break;
            case R.id.tijiao:
                if (TextUtils.isEmpty(express_address_id)){
                    ToastUtil.initToast("请选择发货地址！");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("address_id", express_address_id);
                map.put("remark", liuyan.getText().toString());
                map.put("order_type", "goods");
                try {
                    map.put("goods_list", new JSONArray(goods_list));
                } catch (JSONException e) {
                    ToastUtil.initToast("订单数据异常！");
                    finish();
                    return;
                }
                HttpClient.getInstance().postObjects("/api/shopro.order.order/create", map, new TradeHttpCallback<JsonBean<OrdersInsertBean>>() {
                    @Override
                    public void onSuccess(JsonBean<OrdersInsertBean> result) {
                        // A 9007 event with value 2 is posted before the popup is shown, and the
                        // order is marked with from "0" before being passed to PayPop.
                        EventBus.getDefault().post(new MessageEvent<>(9007, 2));

                        result.getData().setFrom("0");
                        // The popup is destroyed when dismissed. Confirming closes this screen,
                        // while declining leaves it open.
                        new XPopup.Builder(ConfirmOrder.this)
                                .isDestroyOnDismiss(true)
                                .autoOpenSoftInput(false)
                                .autoFocusEditText(false)
                                .asCustom(new PayPop(ConfirmOrder.this, result.getData(), new PayPop.SelectListener() {
                                    @Override
                                    public void setOk() {
                                        ConfirmOrder.this.finish();
                                    }

                                    @Override
                                    public void setNo() {

                                    }
                                }))
                                .show();
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        // Returning true asks the callback to show a loading dialog while the
                        // order is being created.
                        return true;
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is handled. The chosen address from extra "data"
        // replaces the panel and id, and prices are recalculated for it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setAddressUI((ExpressAddressBean) data.getSerializableExtra("data"));
            getData();
        }
    }

    private void setAddressUI(ExpressAddressBean result) {
        // A null address leaves the panel and express_address_id unchanged.
        if (result == null)
            return;

        yesdizhi.setVisibility(View.VISIBLE);
        nodizhi.setVisibility(View.GONE);

        express_address_id = result.getId();
        moren.setVisibility(result.isIs_default() ? View.VISIBLE : View.GONE);
        // An empty district is left out to avoid a blank gap. For example, this gives "P C street"
        // instead of "P C D street".
        if (TextUtils.isEmpty(result.getDistrict_name())){
            dizhidesc.setText(result.getProvince_name() + " " + result.getCity_name() + " " + result.getAddress());
        }else {
            dizhidesc.setText(result.getProvince_name() + " " + result.getCity_name() + " " + result.getDistrict_name() + " " + result.getAddress());
        }
        dizhiname.setText(result.getConsignee());
        dizhitel.setText(result.getMobile());
    }
}
