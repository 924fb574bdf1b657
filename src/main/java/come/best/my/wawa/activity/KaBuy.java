/*
 * Shows a weekly and a monthly card offer and starts their purchase. Card data is drawn first from
 * the JSON cached in ACache under "getCardList", then from /api/recharge.card/getCardList, whose
 * answer replaces the cache and redraws. alldata is the state shared by setUI and onClick. For
 * each card the screen shows either its expiry date, when the user already holds it, or its price
 * and remark. A buy click builds an order and opens PayPop, with a PayAlertDialog first when the
 * PAYOK flag is set. Event 9008 reloads the card data.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.CardListBean;
import come.best.my.wawa.bean.OrdersInsertBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.SpUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.dialog.PayAlertDialog;
import come.best.my.wawa.dialog.PayPop;
import come.best.my.wawa.view.DecimalTextView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class KaBuy extends BaseActivity {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.price)
    DecimalTextView price;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.daoqi1)
    TextView daoqi1;
    @BindView(R.id.daoqi)
    TextView daoqi;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.describe1)
    TextView describe1;
    @BindView(R.id.price1)
    DecimalTextView price1;
    @BindView(R.id.remark1)
    TextView remark1;
    @BindView(R.id.tip1)
    TextView tip1;

    /**
     * Holds the card data from cache or server; null until one of them supplies it, and buy clicks
     * do nothing while it is null.
     */
    CardListBean alldata;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kabuy;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onTitleListener(View v, int id, String title) {
        super.onTitleListener(v, id, title);
        // Title element 4 fetches the "card" agreement and passes the returned string to the Web
        // screen under the title 周卡/月卡.
        if (id == 4) {
            Map<String, String> params = new HashMap<>();
            params.put("name", "card");
            HttpClient.getInstance().posts("/api/config/agreement", params, new TradeHttpCallback<JsonBean<String>>() {
                @Override
                public void onSuccess(JsonBean<String> stringJsonBean) {
                    Web.startWebActivity(KaBuy.this, "周卡/月卡", "", stringJsonBean.getData());
                }
            });
        }
    }

    private void getData() {
        // The cached copy lets the cards show before the network answers; any read or parse
        // failure is swallowed, so the server fetch below still runs.
        try {
            String getCardList = ACache.get(this).getAsString("getCardList");
            if (!TextUtils.isEmpty(getCardList)) {
                Gson gson = new Gson();
                Type type = new TypeToken<CardListBean>() {
                }.getType();
                alldata = gson.fromJson(getCardList, type);
                if (alldata != null) {
                    setUI();
                }
            }
        } catch (Exception e) {

        }
        // The fetch runs even after a cache hit, so the screen is always redrawn with fresh data
        // when the server answers.
        HttpClient.getInstance().posts("/api/recharge.card/getCardList", null, new TradeHttpCallback<JsonBean<CardListBean>>() {
            @Override
            public void onSuccess(JsonBean<CardListBean> cardListBeanJsonBean) {
                // An answer with no data leaves the cache and the screen as they are.
                CardListBean data = cardListBeanJsonBean.getData();
                if (data == null) return;
                alldata = data;
                ACache.get(KaBuy.this).put("getCardList", new Gson().toJson(alldata));
                setUI();
            }
        });
    }

    /**
     * Requires alldata to be non-null. It fills the week panel and then the month panel the same
     * way, reading the current user's card flags on every call, so a redraw also picks up a change
     * in what the user holds.
     */
    private void setUI() {

        GlideUtil.showImg(this, alldata.getWeek().getImage(), image);
        title.setText(alldata.getWeek().getTitle());
        describe.setText(alldata.getWeek().getDescribe());
        // All three optional views are hidden first, then exactly one group is shown: the expiry
        // date alone, or the price together with the remark.
        price.setVisibility(View.GONE);
        remark.setVisibility(View.GONE);
        daoqi.setVisibility(View.GONE);
        // A card counts as held only when the flag is "1" and an expiry time is present; for
        // example, flag "1" with an empty expiry still shows the price.
        if ("1".equals(UserUtil.getUserBean().getWeek()) && (!TextUtils.isEmpty(UserUtil.getUserBean().getWeek_expire_time()))) {
            daoqi.setVisibility(View.VISIBLE);
            String time = AllUtils.settimeNYR(UserUtil.getUserBean().getWeek_expire_time());
            daoqi.setText(time + "到期");
        } else {
            price.setVisibility(View.VISIBLE);
            remark.setVisibility(View.VISIBLE);
            price.setDecimalValue(alldata.getWeek().getPrice());
            remark.setText(alldata.getWeek().getRemark());
        }

        tip.setText(alldata.getWeek().getTip());

        // The month panel mirrors the week one, using the views suffixed 1 and the month fields.
        GlideUtil.showImg(this, alldata.getMonth().getImage(), image1);
        title1.setText(alldata.getMonth().getTitle());
        describe1.setText(alldata.getMonth().getDescribe());
        price1.setVisibility(View.GONE);
        remark1.setVisibility(View.GONE);
        daoqi1.setVisibility(View.GONE);
        if ("1".equals(UserUtil.getUserBean().getMonth()) && (!TextUtils.isEmpty(UserUtil.getUserBean().getMonth_expire_time()))) {
            daoqi1.setVisibility(View.VISIBLE);
            String time1 = AllUtils.settimeNYR(UserUtil.getUserBean().getMonth_expire_time());
            daoqi1.setText(time1 + "到期");
        } else {
            price1.setVisibility(View.VISIBLE);
            remark1.setVisibility(View.VISIBLE);

            price1.setDecimalValue(alldata.getMonth().getPrice());
            remark1.setText(alldata.getMonth().getRemark());
        }

        tip1.setText(alldata.getMonth().getTip());
    }

    @OnClick({R.id.buy, R.id.buy1})
    public void onClick(View v) {
        OrdersInsertBean ordersInsertBean;
        switch (v.getId()) {
            // The weekly buy first refuses with a toast when the card is already held, by the same
            // test setUI uses to hide the price.
            case R.id.buy:
                if (alldata == null) return;
                if ("1".equals(UserUtil.getUserBean().getWeek()) && (!TextUtils.isEmpty(UserUtil.getUserBean().getWeek_expire_time()))) {
                    ToastUtil.initToast("主人，您已拥有周卡特权");
                    return;
                }
                // The flag is cleared at once, so the confirmation dialog appears only on the
                // first buy after the flag was set; the order is built and paid only if the user
                // confirms, and cancel does nothing.
                if (SpUtil.getInstance().getBooleanValue("PAYOK")) {
                    SpUtil.getInstance().setBooleanValue("PAYOK", false);
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .asCustom(new PayAlertDialog(this, new PayAlertDialog.SelectListener() {
                                @Override
                                public void selectOK() {
                                    // Both branches build the same order: from "1", type "3", fee
                                    // and id taken from the week card.
                                    OrdersInsertBean ordersInsertBean = new OrdersInsertBean();
                                    ordersInsertBean.setFrom("1");
                                    ordersInsertBean.setPay_fee(alldata.getWeek().getPrice());
                                    ordersInsertBean.setType("3");
                                    ordersInsertBean.setId(alldata.getWeek().getId());

                                    new XPopup.Builder(KaBuy.this)
                                            .isDestroyOnDismiss(true) //关闭后销毁弹窗
                                            .autoOpenSoftInput(false) //是否自动打开输入法
                                            .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                                            .asCustom(new PayPop(KaBuy.this, ordersInsertBean, new PayPop.SelectListener() {
                                                @Override
                                                public void setOk() {
                                                    ToastUtil.initToast("开通周卡成功");
                                                }

                                                @Override
                                                public void setNo() {

                                                }
                                            }))
                                            .show();

                                }

                                @Override
                                public void cancel() {

                                }
                            }))
                            .show();
                } else {
                    // Without the flag, the same order goes straight to the payment popup.
                    ordersInsertBean = new OrdersInsertBean();
                    ordersInsertBean.setFrom("1");
                    ordersInsertBean.setPay_fee(alldata.getWeek().getPrice());
                    ordersInsertBean.setType("3");
                    ordersInsertBean.setId(alldata.getWeek().getId());

                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true) //关闭后销毁弹窗
                            .autoOpenSoftInput(false) //是否自动打开输入法
                            .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                            .asCustom(new PayPop(this, ordersInsertBean, new PayPop.SelectListener() {
                                @Override
                                public void setOk() {
                                    ToastUtil.initToast("开通周卡成功");
                                }

                                @Override
                                public void setNo() {

                                }
                            }))
                            .show();
                }
                break;
            // The monthly buy repeats the weekly steps with the month card's fee, id, held-test
            // and toasts.
            case R.id.buy1:
                if (alldata == null) return;
                if ("1".equals(UserUtil.getUserBean().getMonth()) && (!TextUtils.isEmpty(UserUtil.getUserBean().getMonth_expire_time()))) {
                    ToastUtil.initToast("主人，您已拥有月卡特权");
                    return;
                }
                if (SpUtil.getInstance().getBooleanValue("PAYOK")) {
                    SpUtil.getInstance().setBooleanValue("PAYOK", false);

                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .asCustom(new PayAlertDialog(this, new PayAlertDialog.SelectListener() {
                                @Override
                                public void selectOK() {
                                    OrdersInsertBean ordersInsertBean = new OrdersInsertBean();
                                    ordersInsertBean.setFrom("1");
                                    ordersInsertBean.setPay_fee(alldata.getMonth().getPrice());
                                    ordersInsertBean.setType("3");
                                    ordersInsertBean.setId(alldata.getMonth().getId());

                                    new XPopup.Builder(KaBuy.this)
                                            .isDestroyOnDismiss(true) //关闭后销毁弹窗
                                            .autoOpenSoftInput(false) //是否自动打开输入法
                                            .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                                            .asCustom(new PayPop(KaBuy.this, ordersInsertBean, new PayPop.SelectListener() {
                                                @Override
                                                public void setOk() {
                                                    ToastUtil.initToast("开通月卡成功");
                                                }

                                                @Override
                                                public void setNo() {

                                                }
                                            }))
                                            .show();

                                }

                                @Override
                                public void cancel() {

                                }
                            }))
                            .show();
                } else {
                    ordersInsertBean = new OrdersInsertBean();
                    ordersInsertBean.setFrom("1");
                    ordersInsertBean.setPay_fee(alldata.getMonth().getPrice());
                    ordersInsertBean.setType("3");
                    ordersInsertBean.setId(alldata.getMonth().getId());

                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true) //关闭后销毁弹窗
                            .autoOpenSoftInput(false) //是否自动打开输入法
                            .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                            .asCustom(new PayPop(this, ordersInsertBean, new PayPop.SelectListener() {
                                @Override
                                public void setOk() {
                                    ToastUtil.initToast("开通月卡成功");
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

    @Override
    protected boolean useEventBus() {
        // Opting in lets BaseActivity deliver bus events to onEventComing below.
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Code 9008 reruns the cache-then-server load, which redraws both panels with the user's
        // current card state.
        if (event.getCode() == 9008) {
            getData();
        }
    }
}
