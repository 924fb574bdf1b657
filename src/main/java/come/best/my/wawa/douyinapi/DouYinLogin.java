/*
 * Starts the login through one shared instance. Its client checks that the target app is
 * installed, stores the caller's listener on DouYinEntryActivity, then sends an authorization
 * request with scope "user_info"; the reply arrives in that activity. Failures before the request
 * is sent go to listener.onError.
 */
package come.best.my.wawa.douyinapi;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import come.best.my.wawa.wx.interfaces.WxLoginResultListener;

public class DouYinLogin {

    private static DouYinLogin INSTANCE;
    DouYinOpenApi douYinOpenApi;

    private DouYinLogin(Activity activity) {
        douYinOpenApi = DouYinOpenApiFactory.create(activity);
    }

    /**
     * Creates the instance on the first call only; the activity passed on later calls is ignored,
     * since the client was built from the first one.
     */
    public synchronized static DouYinLogin getInstance(Activity activity) {
        if (INSTANCE == null) {
            INSTANCE = new DouYinLogin(activity);
        }
        return INSTANCE;
    }
    public  void login(WxLoginResultListener listener) {
        if (douYinOpenApi == null) {
            listener.onError("unknow error!");
            return;
        }
        if (!douYinOpenApi.isAppInstalled()) {
           listener.onError("未安装抖音");
           return;
        }

        // Must be stored before authorize, because the reply is read by DouYinEntryActivity, which
        // hands the code to this listener.
        DouYinEntryActivity.setLoginListener(listener);
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info";
        douYinOpenApi.authorize(request);
    }
}
