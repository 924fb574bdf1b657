/*
 * Centered popup that offers a limited-time recharge card and lets the user pay for it. It shows
 * the card's price and its title and tip. If a card is passed in, it is shown at once; otherwise
 * getChongZhiData fetches all cards, shows the first, and dismisses if there are none or the
 * request fails. The buy button posts a recharge order and then pays through Alipay or WeChat,
 * depending on the response. On success it shows a toast, posts MessageEvent 9008 on EventBus and
 * dismisses.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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

//现时优惠
public class XianShiYouHuiPopup extends CenterPopupView {
    /**
     * Null until it is passed in or fetched, and taps on the buy button are ignored while it is
     * null.
     */
    ChongZhiTopBean chongzhidata;
    SelectListener listener;
    private Context context;

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.remark)
    TextView remark;

    public XianShiYouHuiPopup(Context context, ChongZhiTopBean data, SelectListener the) {
        super(context);
        this.listener = the;
        this.context = context;
        this.chongzhidata = data;
    }

    public XianShiYouHuiPopup(Context context, SelectListener the) {
        super(context);
        this.listener = the;
        this.context = context;
    }

    protected void onCreate() {
        super.onCreate();
        // The @BindView fields are set only after this bind, which targets the first child of
        // centerPopupContainer, so price and remark must not be used before it.
        ButterKnife.bind(this, centerPopupContainer.getChildAt(0));
        if (chongzhidata == null) {
            getChongZhiData();
        } else {
            price.setText(chongzhidata.getPrice());
            // Title and tip are joined with a full-width comma, so title "A" and tip "B" show as
            // "A，B".
            remark.setText(chongzhidata.getTitle() + "，" + chongzhidata.getTip());
        }
    }

    @OnClick({R.id.qiandao, R.id.guanbi})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.qiandao:
                // Prevents ordering before the card has arrived, since the request needs its id.
                if (chongzhidata == null) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("id", chongzhidata.getId());
                params.put("type", "3");
                // Sends "1" when oneIsWechat() is true and "2" otherwise.
                params.put("pay_type", AppConfigUtil.getInstance().oneIsWechat() ? "1" : "2");
                HttpClient.getInstance().posts("/api/recharge.order/pay", params, new TradeHttpCallback<JsonBean<PayBean>>() {

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public void onSuccess(JsonBean<PayBean> data) {
                        // The payment route is chosen from the response, not from pay_type. A
                        // non-empty alipay string goes to AliPay, and any other response hands the
                        // wechat field to WxPay.
                        if (!TextUtils.isEmpty(data.getData().getAlipay())) {
                            AliPay.getInstance(context).pay(data.getData().getAlipay(), new PayResultListener() {
                                @Override
                                public void onSuccess(String data) {
                                    ToastUtil.initToast("主人，充值成功哦~");
                                    // Posted so that EventBus subscribers can react to the
                                    // completed recharge before this popup closes.
                                    EventBus.getDefault().post(new MessageEvent<>(9008));
                                    dismiss();
                                }

                                @Override
                                public void onFail(String data) {

                                }
                            });
                        } else {
                            WxPay.getInstance(context).pay(data.getData().getWechat(), new PayResultListener() {
                                @Override
                                public void onSuccess(String data) {
                                    ToastUtil.initToast("主人，充值成功哦~");
                                    EventBus.getDefault().post(new MessageEvent<>(9008));
                                    dismiss();
                                }

                                @Override
                                public void onFail(String data) {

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
        HttpClient.getInstance().posts("/api/recharge.card/getAllCardList", null, new TradeHttpCallback<JsonBean<List<ChongZhiTopBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<ChongZhiTopBean>> data) {
                // If there is no card, the popup closes instead of showing empty text.
                if (data == null || data.getData() == null || data.getData().size() == 0) {
                    dismiss();
                    return;
                }
                // Only the first card in the response is used, and it is kept so that a later buy
                // tap can order it.
                chongzhidata = data.getData().get(0);
                price.setText(chongzhidata.getPrice());
                remark.setText(chongzhidata.getTitle() + "，" + chongzhidata.getTip());
            }

            @Override
            public void onError(Response<JsonBean<List<ChongZhiTopBean>>> response) {
                // The callback's default error handling runs first, and then the popup closes
                // because it has no card to show.
                super.onError(response);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_xianshiyouhui;
    }

    public interface SelectListener {
        void clearOK();

        void selectOK();
    }
}
