package come.best.my.wawa.wx;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import come.best.my.wawa.bean.PayBean;
import come.best.my.wawa.wx.interfaces.PayResultListener;
import come.best.my.wawa.wxapi.WXPayEntryActivity;

/**
 * WeChat app payment, the sibling of AliPay. The server's wechat parameters are handed to WeChat
 * as a PayReq; failures before WeChat opens go to onFail. The payment result is sent by WeChat to
 * the app's WXPayEntryActivity (package wxapi), which hands it to the listener.
 */
public class WxPay {

    private static WxPay INSTANCE;
    private final IWXAPI api;

    private WxPay(Context context) {
        // The instance lives for the whole process, so it keeps the application context rather
        // than the caller's.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    public static synchronized WxPay getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new WxPay(context);
        }
        return INSTANCE;
    }

    public void pay(PayBean.WechatBean data, PayResultListener payResultListener) {
        // A missing wechat block is reported before WeChat is even checked.
        if (data == null) {
            payResultListener.onFail("支付参数错误");
            return;
        }
        if (!api.isWXAppInstalled()) {
            payResultListener.onFail("未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // Registered before sendReq because WeChat answers through WXPayEntryActivity, not through
        // this class.
        WXPayEntryActivity.setPayListener(payResultListener);
        if (!api.sendReq(req)) {
            // Only a failed hand-off is reported here; every later outcome comes through
            // WXPayEntryActivity.
            payResultListener.onFail("微信支付失败");
        }
    }
}
