/*
 * Shipping screen for a batch of dolls. It takes the order list from the intent extra "data",
 * shows the dolls in a grid, loads the default address and decides whether postage applies.
 * initData sets the youfei view's tag to "1" when postage must be paid, or to an empty string when
 * shipping is free. onClick reads that tag to choose between a direct delivery request and a
 * PayPop payment flow. The express_address_id field links the address lookup, the address picker
 * and the final request, and setUI runs again on event 9008.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.WaWaFaHuoAdapter;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.DollOrderBean;
import come.best.my.wawa.bean.ExpressAddressBean;
import come.best.my.wawa.bean.FreightListBean;
import come.best.my.wawa.bean.OrdersInsertBean;
import come.best.my.wawa.bean.VipBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.widget.NoScrollGridView;
import come.best.my.wawa.dialog.AddressSelectPop;
import come.best.my.wawa.dialog.PayPop;
import come.best.my.wawa.dialog.YouFeiYouHuiPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 * 功能：发货 娃娃
 * */

public class FaHuo extends BaseActivity {

    /**
     * Views are assigned by FaHuo_ViewBinding, which writes these fields directly, so they must
     * not be private.
     */
    @BindView(R.id.recycler)
    NoScrollGridView recycler;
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
    @BindView(R.id.free_shipping)
    TextView free_shipping;
    @BindView(R.id.free_shipping1)
    TextView free_shipping1;
    @BindView(R.id.vipview)
    RelativeLayout vipview;
    @BindView(R.id.huiyuanpice)
    TextView huiyuanpice;
    @BindView(R.id.huiyuandesc)
    TextView huiyuandesc;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.youfei)
    TextView youfei;

    /**
     * Id of the address the shipment goes to. It stays null or empty until getDiZhi or the address
     * picker supplies one, and onClick refuses to ship while it is empty.
     */
    private String express_address_id;
    /**
     * Orders passed in by the caller. Only entries whose isCheck() is true are sent, joined into a
     * comma-separated id list.
     */
    List<DollOrderBean.DataBean> order = new ArrayList<>();

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getCode() == 9008) {//会员信息更新
            setUI();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle intentExtras) {
        // The cast is unchecked, so an extra holding a list of some other element type fails only
        // later, when elements are read as DataBean.
        order = (List<DollOrderBean.DataBean>) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        free_shipping.setText("请检查需要邮寄的玩偶（" + AppConfigUtil.getInstance().free_shipping() + "件包邮）");
        // Grid width in pixels: the screen width minus 80dp converted by dip2px. The adapter uses
        // it to size its cells.
        int witch = (getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(this, 80));//列表可用宽度
        recycler.setAdapter(new WaWaFaHuoAdapter(this, order, witch));
        price.setText("¥" + AppConfigUtil.getInstance().getPostage());

        // The address, the VIP banner and the postage checks are sent independently. Each callback
        // touches only its own views, so their arrival order does not matter.
        getDiZhi();

        setUI();

        // Postage decision. With free_shipping() at 3, two dolls (3 > 2) fall short and trigger
        // the coupon lookup, while three or more skip it and ship free outright.
        if (
                AppConfigUtil.getInstance().free_shipping()
                        >
                        order.size()) {
            //查询包邮券
            HttpClient.getInstance().posts("/api/user.package/getFreightList", null, new TradeHttpCallback<JsonBean<List<FreightListBean>>>() {
                @Override
                public void onSuccess(JsonBean<List<FreightListBean>> listJsonBean) {
                    // No coupon came back. A popup shows that cannot be closed by back or an
                    // outside touch, and youfei gets tag "1" so the click path goes through
                    // PayPop.
                    if (listJsonBean == null || listJsonBean.getData() == null || listJsonBean.getData().size() <= 0) {
                        new XPopup.Builder(FaHuo.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(new YouFeiYouHuiPopup(FaHuo.this, order.size(), new YouFeiYouHuiPopup.SelectListener() {
                                    @Override
                                    public void clearOK() {

                                    }

                                    @Override
                                    public void selectOK() {

                                    }
                                }))
                                .show();
                        youfei.setText("付邮费 ¥" + AppConfigUtil.getInstance().getPostage());
                        youfei.setTag("1");
                    } else {
                        // A coupon exists. The postage price is struck through and the tag is
                        // cleared, so shipping goes straight to dollDeliver. setFlags replaces all
                        // earlier paint flags, which is why anti-aliasing is added back.
                        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        price.setTextColor(getResources().getColor(R.color.textxiao));
                        youfei.setText("包邮（已使用包邮券）");
                        youfei.setTag("");
                    }
                }
            });
        } else {
            // Enough dolls for free shipping: same display and empty tag as the coupon case, with
            // no request needed.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            price.setTextColor(getResources().getColor(R.color.textxiao));
            youfei.setText("包邮");
            youfei.setTag("");
        }
    }

    private void setUI() {//会员界面赋值
        // Only a user whose vip and svip are both not "1" sees the banner. Its price text comes
        // from the vip entry of getVipList.
        if (!"1".equals(UserUtil.getUserBean().getVip()) && !"1".equals(UserUtil.getUserBean().getSvip())) {//不是会员
            HttpClient.getInstance().posts("/api/recharge.vip/getVipList", null, new TradeHttpCallback<JsonBean<VipBean>>() {
                @Override
                public void onSuccess(JsonBean<VipBean> vipBeanJsonBean) {
                    vipview.setVisibility(View.VISIBLE);
                    huiyuandesc.setText("充" + vipBeanJsonBean.getData().getVip().getPrice() + "元立得会员特权+送免邮福利");
                    huiyuanpice.setText("¥" + vipBeanJsonBean.getData().getVip().getPrice());
                }
            });
        } else {//是会员
            vipview.setVisibility(View.GONE);
        }
        // Set whatever the membership state, since this threshold text does not depend on it.
        free_shipping1.setText("邮费（" + AppConfigUtil.getInstance().free_shipping() + "件及以上包邮，普通快递）");
    }

    private void getDiZhi() {//获取默认收货地址
        HttpClient.getInstance().posts("/api/shopro.user.address/default", null, new TradeHttpCallback<JsonBean<ExpressAddressBean>>() {
            @Override
            public void onSuccess(JsonBean<ExpressAddressBean> expressAddressBeanJsonBean) {
                // A missing default address leaves express_address_id empty and shows the
                // placeholder layout, so a later tap on youfei asks the user to choose one.
                if (expressAddressBeanJsonBean == null || expressAddressBeanJsonBean.getData() == null) {
                    express_address_id = "";
                    yesdizhi.setVisibility(View.GONE);
                    nodizhi.setVisibility(View.VISIBLE);
                } else {
                    setAddressUI(expressAddressBeanJsonBean.getData());
                }
            }
        });
    }

    /**
     * Clicks arrive through the listeners that FaHuo_ViewBinding attaches to these three views.
     */
    @OnClick({R.id.dizhi, R.id.youfei, R.id.vipview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vipview://会员
                startActivity(new Intent(this, HuiYuan.class));
                break;
            case R.id.dizhi://收货地址
                // The picker gets the current address id, and its callback reuses setAddressUI. A
                // picked address therefore updates the same views and field as the default one.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new AddressSelectPop(this, express_address_id, new AddressSelectPop.SelectListener() {
                            @Override
                            public void setAddressListener(ExpressAddressBean expressAddressBean) {
                                setAddressUI(expressAddressBean);
                            }
                        }))
                        .show();
                break;
            case R.id.youfei://发货
                if (TextUtils.isEmpty(express_address_id)) {
                    ToastUtil.initToast("请选择收货地址");
                    return;
                }
                //拼接选中的订单id

                int size = order.size();
                // Checked orders 12 and 15 give "12,15,". The trailing comma is cut with substring
                // before the ids are sent.
                String ids = "";
                for (int i = 0; i < size; i++) {
                    if (order.get(i).isCheck()) {
                        ids = ids + order.get(i).getId() + ",";
                    }
                }
                // An empty tag means shipping is free, so the ids and address go directly to
                // dollDeliver. Tag "1" means postage is due, so the same data is wrapped in an
                // OrdersInsertBean and paid through PayPop.
                if (TextUtils.isEmpty(youfei.getTag().toString())) {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("order_ids", "" + ids.substring(0, (ids.length() - 1)));
                    maps.put("address_id", express_address_id);
                    HttpClient.getInstance().posts("/api/doll.order/dollDeliver", maps, new TradeHttpCallback<JsonBean<String>>() {
                        @Override
                        public boolean showLoadingDialog() {
                            return true;
                        }

                        @Override
                        public void onSuccess(JsonBean<String> jsonBean) {
                            ToastUtil.initToast("发货成功，正在奔向您！");
                            // Two 9010 events, with second arguments 0 and 2, notify other
                            // subscribers before the screen closes.
                            EventBus.getDefault().post(new MessageEvent(9010, 0));
                            EventBus.getDefault().post(new MessageEvent(9010, 2));
                            finish();
                        }
                    });

                } else {
                    OrdersInsertBean ordersInsertBean = new OrdersInsertBean();
                    // The payment order carries from "2", the configured postage as pay_fee, the
                    // address id and the same comma-separated order ids.
                    ordersInsertBean.setFrom("2");
                    ordersInsertBean.setPay_fee(AppConfigUtil.getInstance().getPostage());
                    ordersInsertBean.setAddress_id(express_address_id);
                    ordersInsertBean.setId(("" + ids.substring(0, (ids.length() - 1))));
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .autoOpenSoftInput(false)
                            .autoFocusEditText(false)
                            .asCustom(new PayPop(this, ordersInsertBean, new PayPop.SelectListener() {
                                @Override
                                public void setOk() {
                                    // Same outcome as the free path once payment reports success.
                                    // setNo leaves the screen open so the user can retry.
                                    ToastUtil.initToast("发货成功，正在奔向您！");
                                    EventBus.getDefault().post(new MessageEvent(9010, 0));
                                    EventBus.getDefault().post(new MessageEvent(9010, 2));
                                    finish();
                                }

                                @Override
                                public void setNo() {

                                }
                            }))
                            .show();
                }
                break;
        }

    }

    private void setAddressUI(ExpressAddressBean expressAddressBean) {
        // Null is ignored, so the current address, id and views stay as they were.
        if (expressAddressBean == null) return;
        yesdizhi.setVisibility(View.VISIBLE);
        nodizhi.setVisibility(View.GONE);
        express_address_id = expressAddressBean.getId();
        moren.setVisibility(expressAddressBean.isIs_default() ? View.VISIBLE : View.GONE);
        // An empty district is left out, giving province, city and street only, without an extra
        // gap.
        if (TextUtils.isEmpty(expressAddressBean.getDistrict_name())) {
            dizhidesc.setText(expressAddressBean.getProvince_name() + " " + expressAddressBean.getCity_name() + " " + expressAddressBean.getAddress());
        } else {
            dizhidesc.setText(expressAddressBean.getProvince_name() + " " + expressAddressBean.getCity_name() + " " + expressAddressBean.getDistrict_name() + " " + expressAddressBean.getAddress());
        }
        dizhiname.setText(expressAddressBean.getConsignee());
        dizhitel.setText(expressAddressBean.getMobile());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fahuowawa;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isNeedLogin() {
        return true;
    }
}
