/*
 * Centered popup that offers one recharge card from the server. It shows the card's price against
 * a struck-through original price and how many more items are needed for free shipping, and starts
 * payment when a pay button is tapped. onCreate binds the views, shows each pay button if the app
 * config enables it, and fetches the card list; the first card becomes chongzhidata. Either pay
 * button posts an order for that card, and the server's response decides whether the Alipay or
 * WeChat Pay flow runs. A successful payment shows a toast, posts an EventBus message and closes
 * the popup.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;

import come.best.my.wawa.R;
import come.best.my.wawa.ali.AliPay;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.ChongZhiTopBean;
import come.best.my.wawa.bean.PayBean;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.wx.WxPay;
import come.best.my.wawa.wx.interfaces.PayResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class YouFeiYouHuiPopup extends CenterPopupView {
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.qiandao1)
    ImageView qiandao1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.oldprice)
    TextView oldprice;
    @BindView(R.id.free_shipping)
    TextView free_shipping;
    /**
     * Null until getChongZhiData succeeds. While it is null, both pay buttons return without
     * sending anything.
     */
    ChongZhiTopBean chongzhidata;
    private Context context;
    SelectListener listener;

    public interface SelectListener {
        void selectOK();
        void clearOK();
    }
    /**
     * Count supplied by the caller. It is used only to compute the free-shipping shortfall in
     * onCreate.
     */
    int num;
    public YouFeiYouHuiPopup( Context context, int num,SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.num = num;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_youfeiyouhui;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Field lookups run against the first child of centerPopupContainer. Every bound view
        // field is null until this line has run.
        ButterKnife.bind(this, centerPopupContainer.getChildAt(0));
        // Replaces the text paint's flags so that the original price is drawn struck through and
        // anti-aliased.
        oldprice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint. ANTI_ALIAS_FLAG);
        // Example: a threshold of 3 and num of 1 gives "3件包邮，差2件". When num reaches or passes the
        // threshold, the shortfall shown is 0 or negative.
        free_shipping.setText(AppConfigUtil.getInstance().free_shipping()+"件包邮，差"+(AppConfigUtil.getInstance().free_shipping()-num)+"件");
        // Each pay button is made visible only when its method is enabled in the app config.
        // Otherwise it keeps whatever visibility the layout gave it.
        if(AppConfigUtil.getInstance().alipay()) {
            qiandao.setVisibility(View.VISIBLE);
        }
        if(AppConfigUtil.getInstance().wechat()) {
            qiandao1.setVisibility(View.VISIBLE);
        }
        getChongZhiData();

    }

    @OnClick({R.id.qiandao, R.id.qiandao1, R.id.guanbi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qiandao:
                // Tapped before the card list has loaded, so there is no card id to order.
                if (chongzhidata == null) {
                    return;
                }
                    Map<String, String> map = new HashMap<>();
                    map.put("id",chongzhidata.getId());
                    // The order body carries the card id, type 3 and pay_type 2 for this button;
                    // the qiandao1 case sends pay_type 1 and is otherwise the same.
                    map.put("type","3");
                    map.put("pay_type","2");
                    HttpClient.getInstance().posts("/api/recharge.order/pay", map, new TradeHttpCallback<JsonBean<PayBean>>() {
                        @Override
                        public boolean showLoadingDialog() {
                            return true;
                        }
                        @Override
                        public void onSuccess(JsonBean<PayBean> bean) {
                            // The response, not the tapped button, selects the payment SDK. A
                            // non-empty alipay string goes to AliPay; otherwise the wechat field
                            // goes to WxPay.
                            if(!TextUtils.isEmpty(bean.getData().getAlipay())) {
                                //支付宝
                                AliPay.getInstance(context).pay(bean.getData().getAlipay(), new PayResultListener() {
                                    @Override
                                    public void onSuccess(String body) {
                                        ToastUtil.initToast("主人，充值成功哦~");
                                        // Posts an event with code 9008 on the default bus so that
                                        // subscribers can react to the recharge before the popup
                                        // closes.
                                        EventBus.getDefault().post(new MessageEvent<>(9008));
                                        dismiss();

                                    }

                                    @Override
                                    public void onFail(String code) {

                                    }
                                });
                            } else {

                                WxPay.getInstance(context).pay(bean.getData().getWechat(), new PayResultListener() {
                                    @Override
                                    public void onSuccess(String body) {
                                        ToastUtil.initToast("主人，充值成功哦~");
                                        EventBus.getDefault().post(new MessageEvent<>(9008));
                                        dismiss();

                                    }

                                    @Override
                                    public void onFail(String code) {

                                    }
                                });
                            }
                        }
                    });


                break;
            case R.id.qiandao1:
                if (chongzhidata == null) {
                    return;
                }
                Map<String, String> map1 = new HashMap<>();
                map1.put("id",chongzhidata.getId());
                map1.put("type","3");
                // Same request as the qiandao case except pay_type is 1, and the response is
                // dispatched to Alipay or WeChat Pay in the same way.
                map1.put("pay_type","1");
                HttpClient.getInstance().posts("/api/recharge.order/pay", map1, new TradeHttpCallback<JsonBean<PayBean>>() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                    @Override
                    public void onSuccess(JsonBean<PayBean> bean) {
                        if(!TextUtils.isEmpty(bean.getData().getAlipay())) {
                            //支付宝
                            AliPay.getInstance(context).pay(bean.getData().getAlipay(), new PayResultListener() {
                                @Override
                                public void onSuccess(String body) {
                                    ToastUtil.initToast("主人，充值成功哦~");
                                    EventBus.getDefault().post(new MessageEvent<>(9008));
                                    dismiss();

                                }

                                @Override
                                public void onFail(String code) {

                                }
                            });
                        } else {

                            WxPay.getInstance(context).pay(bean.getData().getWechat(), new PayResultListener() {
                                @Override
                                public void onSuccess(String body) {
                                    ToastUtil.initToast("主人，充值成功哦~");
                                    EventBus.getDefault().post(new MessageEvent<>(9008));
                                    dismiss();

                                }

                                @Override
                                public void onFail(String code) {

                                }
                            });
                        }
                    }
                });

                break;
            case R.id.guanbi:
                dismiss();


                break;
        }
    }

    private void getChongZhiData() {
        // Requests the card list with no body. Only the first entry is ever used.
        HttpClient.getInstance().posts("/api/recharge.card/getAllCardList", null, new TradeHttpCallback<JsonBean<List<ChongZhiTopBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<ChongZhiTopBean>> bean) {
                // A null response, a null list or an empty list closes the popup rather than
                // leaving it showing with no card and inert pay buttons.
                if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                    dismiss();
                    return;
                }
                chongzhidata = bean.getData().get(0);
                title.setText(chongzhidata.getName());
                tip.setText(chongzhidata.getTip());
                price.setText("￥"+chongzhidata.getPrice());
                oldprice.setText("￥"+chongzhidata.getOriginal_price());
            }
            @Override
            public void onError(Response<JsonBean<List<ChongZhiTopBean>>> response) {
                // A failed request also closes the popup, after the base callback's own error
                // handling has run.
                super.onError(response);
                dismiss();
            }
        });
    }

}
