package come.best.my.wawa.wx;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.wx.interfaces.WxLoginResultListener;

/**
 * WeChat sign-in. Errors before WeChat opens go to the listener directly; the auth code itself
 * comes back from WeChat to the app's WXEntryActivity (package wxapi), which hands it back here
 * (onAuthResp) for the listener of the login in progress.
 */
public class WxLogin {

    private static WxLogin INSTANCE;
    private final IWXAPI api;
    private WxLoginResultListener mListener;

    private WxLogin() {
        api = WXAPIFactory.createWXAPI(CommonAppContext.getContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance and one
     * app registration.
     */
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
        // Stored before sendReq so the answer routed back through onAuthResp finds it; a newer
        // login replaces it, and only the latest caller hears back.
        mListener = listener;
        if (!api.sendReq(req)) {
            // Cleared so a late answer is not delivered for a login already reported as failed.
            mListener = null;
            listener.onError("微信登录失败");
        }
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    /** WeChat's answer to the login: the auth code, a cancel or an error. */
    public void onAuthResp(SendAuth.Resp resp) {
        // Taken and cleared before calling out, so each login is answered at most once and an
        // answer with no login waiting is dropped.
        WxLoginResultListener listener = mListener;
        mListener = null;
        if (listener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onSuccess(resp.code);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            listener.onError(resp.errStr);
        }
    }
}
