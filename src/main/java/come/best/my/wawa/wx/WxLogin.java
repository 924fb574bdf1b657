package come.best.my.wawa.wx;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.wx.interfaces.WxLoginResultListener;

/**
 * WeChat sign-in. Errors before WeChat opens go to the listener directly; the auth code itself
 * comes back from WeChat to the app's WXEntryActivity (package wxapi), which this app does not
 * have, so onSuccess is never reached from here.
 */
public class WxLogin {

    private static WxLogin INSTANCE;
    private final IWXAPI api;

    private WxLogin() {
        api = WXAPIFactory.createWXAPI(CommonAppContext.getContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    public static synchronized WxLogin getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WxLogin();
        }
        return INSTANCE;
    }

    public void login(WxLoginResultListener listener) {
        if (!api.isWXAppInstalled()) {
            listener.onError("未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wawa_login";
        if (!api.sendReq(req)) {
            listener.onError("微信登录失败");
        }
    }
}
