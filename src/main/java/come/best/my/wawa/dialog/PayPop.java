/*
 * Shows a bottom sheet that pays an existing order, with alldata.getFrom() choosing the server
 * endpoint: "0" posts to the shopro prepay endpoint, "1" to the recharge order endpoint and "2" to
 * the doll order endpoint. onCreate closes the sheet at once when no user is logged in. Otherwise
 * it fills in the price, starts a 60-second countdown that dismisses the sheet, and calls getData
 * to append payment rows to rg_pay. The pay button turns the checked radio button into a pay_type
 * of "1", "2" or "money" and passes it to getPay. A successful payment posts MessageEvent 9008 on
 * EventBus, calls listener.setOk() and dismisses the sheet.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.PayOk;
import come.best.my.wawa.ali.AliPay;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.OrdersInsertBean;
import come.best.my.wawa.bean.PayBean;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.utils.ClickUtils;
import come.best.my.wawa.view.TimerTextView;
import come.best.my.wawa.wx.WxPay;
import come.best.my.wawa.wx.interfaces.PayResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayPop extends BottomPopupView {
    /**
     * Payment rows that getData inflates and appends to rg_pay; each stays null until it is added,
     * and that null check keeps getData from adding the same row twice.
     */
    View aliItem,wechatItem,yuItem;
    private Context context;
    TimerTextView tvPayTime;
    TextView price;

    TextView danjia;

    /**
     * Assigned only when getData inflates the balance row for from "0"; its tag holds the balance
     * from getYue and stays null until that request succeeds.
     */
    TextView yue;
    RadioGroup rg_pay;

    /**
     * Only setOk is called, after a successful payment; setNo is not called anywhere in this
     * class.
     */
    SelectListener listener;

    /**
     * Supplies the displayed amount, order number, ids, address id and the from flag that picks
     * both the rows and the endpoint.
     */
    OrdersInsertBean alldata;

    public PayPop(Context context, OrdersInsertBean alldata, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.alldata = alldata;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without a logged-in user the sheet dismisses before any view lookup, so tvPayTime is
        // still null when onDismiss runs, which is why that method checks it.
        if(!UserUtil.isLogin()){
            dismiss();
            return;
        }
        tvPayTime = (TimerTextView) findViewById(R.id.tv_pay_time);
        price = (TextView) findViewById(R.id.price);
        rg_pay = (RadioGroup) findViewById(R.id.rg_pay);
        danjia = (TextView) findViewById(R.id.danjia);


        // Pay_fee is shown as it comes and is parsed as a double again in the balance check.
        price.setText(alldata.getPay_fee());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {


            dismiss();

        });
        findViewById(R.id.zhifu).setOnClickListener(v -> {
            // When AppConfigUtil reports qingshaonian, a QingShaoNianPopup is shown instead and no
            // payment starts.
            if (AppConfigUtil.getInstance().qingshaonian()) {
                new XPopup.Builder(context).asCustom(new QingShaoNianPopup(context, null)).show();
                return;
            }
            // The payment branch runs only when ClickUtils.isFastClick() returns true; otherwise
            // the tap does nothing.
            if (ClickUtils.isFastClick()) {
                if(rg_pay.getCheckedRadioButtonId() == R.id.rb_wechat){
                    // WeChat is attempted only when isWeixinAvilible finds its package installed;
                    // otherwise a toast says it is not installed.
                    if(isWeixinAvilible(context)){
                    getPay("1");}else{
                        ToastUtil.initToast("您未安装微信");
                    }
                }else if(rg_pay.getCheckedRadioButtonId() == R.id.rb_alipay){
                    getPay("2");
                }else if(rg_pay.getCheckedRadioButtonId() == R.id.rb_yue){

                    // The local balance check runs only after getYue has stored a non-empty tag;
                    // before that the request is sent unchecked. Example: tag "5.00" and pay fee
                    // "6.50" gives 5.0 < 6.5, so the toast shows and getPay is not called.
                    if (yue.getTag() != null && !TextUtils.isEmpty(yue.getTag().toString())) {
                        if (Double.parseDouble(yue.getTag().toString()) < Double.parseDouble(alldata.getPay_fee())) {//当前余额足不足
                            ToastUtil.initToast("余额不足！");
                            return;
                        }
                    }
                    getPay("money");//余额
                } else{
                    ToastUtil.initToast("请选择支付方式");
                }

            }


        });
        // When the countdown ends the sheet dismisses itself; onTimeStart does nothing.
        tvPayTime.setTimeViewListener(new TimerTextView.OnTimeViewListener() {
            @Override
            public void onTimeStart() {

            }

            @Override
            public void onTimeEnd() {
                dismiss();

            }
        });
        // getData runs after the countdown starts, once per onCreate.
        tvPayTime.startTime(60);
        getData();
    }
    /**
     * Sends the payment request for the branch chosen by alldata.getFrom(); any other from value
     * sends nothing. pay_type is "1" for WeChat, "2" for Alipay or "money" for balance, as set by
     * the pay button.
     */
    private void getPay(String pay_type) {
        // from "0" sends payment and order_sn; on a "money" success it opens PayOk with the
        // order_sn returned by the server.
        if("0".equals(alldata.getFrom())){
            Map<String, String> map = new HashMap<>();
            map.put("payment", pay_type);
            map.put("order_sn", alldata.getOrder_sn());
            HttpClient.getInstance().posts("/api/shopro.pay/prepay", map, new TradeHttpCallback<JsonBean<PayBean>>() {
                @Override
                public void onSuccess(JsonBean<PayBean> bean) {
                    // For any pay type other than "money", a successful response in this branch is
                    // not acted on.
                    if("money".equals(pay_type)){
                        EventBus.getDefault().post(new MessageEvent<>(9008));
                        Intent intent = new Intent(context, PayOk.class);
                        intent.putExtra("id", bean.getData().getOrder_sn());
                        context.startActivity(intent);
                        listener.setOk();
                        dismiss();
                        return;

                    }




                }
                @Override
                public boolean showLoadingDialog() {
                    return true;
                }
            });

        }else if("1".equals(alldata.getFrom())){
            Map<String, String> map = new HashMap<>();

            map.put("id", alldata.getId());
            map.put("type", alldata.getType());
            map.put("pay_type", pay_type);
            HttpClient.getInstance().posts("/api/recharge.order/pay", map, new TradeHttpCallback<JsonBean<PayBean>>() {
                @Override
                public void onSuccess(JsonBean<PayBean> bean) {
                    // Only "1" and "2" get a follow-up here; a "money" response in this branch is
                    // not acted on.
                    if("1".equals(pay_type)){

                        WxPay.getInstance(context).pay(bean.getData().getWechat(), new PayResultListener() {
                            @Override
                            public void onSuccess(String s) {
                                EventBus.getDefault().post(new MessageEvent<>(9008));

                                listener.setOk();
                                dismiss();
                            }

                            // A failed SDK payment leaves the sheet open and shows nothing, so the
                            // user can choose again until the timer ends.
                            @Override
                            public void onFail(String error) {
                            }
                        });

                    }else if("2".equals(pay_type)){
                        AliPay.getInstance(context).pay(bean.getData().getAlipay(), new PayResultListener() {
                            @Override
                            public void onSuccess(String s) {
                                EventBus.getDefault().post(new MessageEvent<>(9008));
                                listener.setOk();
                                dismiss();
                            }

                            @Override
                            public void onFail(String error) {
                            }
                        });
                    }

                }
                @Override
                public boolean showLoadingDialog() {
                    return true;
                }
            });
        }else if("2".equals(alldata.getFrom())){
            Map<String, String> map = new HashMap<>();
            map.put("order_ids", alldata.getId());
            map.put("address_id", alldata.getAddress_id());
            map.put("pay_type", pay_type);
            HttpClient.getInstance().posts("/api/doll.order/pay", map, new TradeHttpCallback<JsonBean<PayBean>>() {
                @Override
                public void onSuccess(JsonBean<PayBean> bean) {
                    if("1".equals(pay_type)){

                        WxPay.getInstance(context).pay(bean.getData().getWechat(), new PayResultListener() {
                            @Override
                            public void onSuccess(String s) {
                                EventBus.getDefault().post(new MessageEvent<>(9008));
                                listener.setOk();
                                dismiss();
                            }

                            @Override
                            public void onFail(String error) {
                            }
                        });

                    }else if("2".equals(pay_type)){
                        AliPay.getInstance(context).pay(bean.getData().getAlipay(), new PayResultListener() {
                            @Override
                            public void onSuccess(String s) {
                                EventBus.getDefault().post(new MessageEvent<>(9008));
                                listener.setOk();
                                dismiss();
                            }

                            @Override
                            public void onFail(String error) {
                            }
                        });
                    }

                }
                @Override
                public boolean showLoadingDialog() {
                    return true;
                }
            });
        }



    }
    /**
     * Appends payment rows to rg_pay according to alldata.getFrom(). from "0" labels the unit as
     * points and adds only the balance row, and only when AppConfigUtil.alipay() is true. from "1"
     * and "2" add an Alipay row and a WeChat row, each gated by its own config flag.
     */
    private void getData() {
        if("0".equals(alldata.getFrom())){
            danjia.setText("积分");
            if (yuItem == null&&AppConfigUtil.getInstance().alipay()) {
                // The row is inflated with a null parent, so its layout params come from the
                // addView call below.
                yuItem = LayoutInflater.from(context).inflate(R.layout.item_yu_buy, null);
                yue = (TextView) yuItem.findViewById(R.id.yue);
                getYue();
                yuItem.setOnClickListener(v -> {
                    rg_pay.check(R.id.rb_yue);

                });

                // Index -1 appends the row at the end of rg_pay, with a height of 60dp converted
                // to pixels.
                rg_pay.addView(yuItem, -1, AllUtils.dip2px(context, 60));
            }
        }else if("1".equals(alldata.getFrom())){
            if (aliItem == null&&AppConfigUtil.getInstance().alipay()) {
                aliItem =  LayoutInflater.from(context).inflate(R.layout.item_ali_pay, null);
                TextView tuijian = aliItem.findViewById(R.id.tuijian);
                // The tuijian label shows on the Alipay row unless oneIsWechat() is true, in which
                // case it shows on the WeChat row instead.
                tuijian.setVisibility(AppConfigUtil.getInstance().oneIsWechat() ? View.GONE : View.VISIBLE);
                aliItem.setOnClickListener(v -> {
                    rg_pay.check(R.id.rb_alipay);

                });

                rg_pay.addView(aliItem, -1, AllUtils.dip2px(context, 60));
                // Exactly one row is pre-checked, chosen by oneIsWechat(), provided its config
                // flag let that row be added.
                if (!AppConfigUtil.getInstance().oneIsWechat()) {
                    rg_pay.check(R.id.rb_alipay);
                }
            }
            if (wechatItem == null&&AppConfigUtil.getInstance().wechat()) {
                wechatItem =  LayoutInflater.from(context).inflate(R.layout.item_wechat_pay, null);
                TextView tuijian = wechatItem.findViewById(R.id.tuijian);
                tuijian.setVisibility(AppConfigUtil.getInstance().oneIsWechat() ? View.VISIBLE : View.GONE);
                wechatItem.setOnClickListener(v -> {
                    rg_pay.check(R.id.rb_wechat);
                });

                rg_pay.addView(wechatItem, -1, AllUtils.dip2px(context, 60));
                if (AppConfigUtil.getInstance().oneIsWechat()) {
                    rg_pay.check(R.id.rb_wechat);
                }
            }
        }else if("2".equals(alldata.getFrom())){
            if (aliItem == null&&AppConfigUtil.getInstance().alipay()) {
                aliItem =  LayoutInflater.from(context).inflate(R.layout.item_ali_pay, null);
                TextView tuijian = aliItem.findViewById(R.id.tuijian);
                tuijian.setVisibility(AppConfigUtil.getInstance().oneIsWechat() ? View.GONE : View.VISIBLE);
                aliItem.setOnClickListener(v -> {
                    rg_pay.check(R.id.rb_alipay);

                });

                rg_pay.addView(aliItem, -1, AllUtils.dip2px(context, 60));
                if (!AppConfigUtil.getInstance().oneIsWechat()) {
                    rg_pay.check(R.id.rb_alipay);
                }
            }
            if (wechatItem == null&&AppConfigUtil.getInstance().wechat()) {
                wechatItem =  LayoutInflater.from(context).inflate(R.layout.item_wechat_pay, null);
                TextView tuijian = wechatItem.findViewById(R.id.tuijian);
                tuijian.setVisibility(AppConfigUtil.getInstance().oneIsWechat() ? View.VISIBLE : View.GONE);
                wechatItem.setOnClickListener(v -> {
                    rg_pay.check(R.id.rb_wechat);
                });

                rg_pay.addView(wechatItem, -1, AllUtils.dip2px(context, 60));
                if (AppConfigUtil.getInstance().oneIsWechat()) {
                    rg_pay.check(R.id.rb_wechat);
                }
            }
        }



    }

    /**
     * Fetches the user info and shows its money value as points, storing the same value as the yue
     * tag for the balance check in the pay button.
     */
    private void getYue() {
        HttpClient.getInstance().posts("/api/user/info",null, new TradeHttpCallback<JsonBean<UserBean>>() {
            @Override
            public void onSuccess(JsonBean<UserBean> bean) {
                yue.setText("积分：" + bean.getData().getMoney());
                yue.setTag(bean.getData().getMoney());

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_paypop;
    }



    @Override
    protected void onDismiss() {
        super.onDismiss();
        if(tvPayTime!=null){
            tvPayTime.initTime();
        }

    }




    public interface SelectListener {
        void setOk();

        void setNo();

    }
    /**
     * 判断是否安装了微信
     */
    private boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }



        return false;
    }
}
