/*
 * Keeps the logged-in user in a static field and mirrors it as JSON in SpUtil under key_user_info,
 * so login state survives restarts. initUserUtil restores it through setUserBeans; setUserBean
 * does the same and also posts a MessageEvent with code 9001 on the default EventBus. Clearing the
 * user logs out of EZOpenSDK. Setting one fetches a camera access token when the SDK is not logged
 * in and sends any stored merchant value.
 */
package come.best.my.wawa.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.videogo.openapi.EZOpenSDK;

import come.best.my.wawa.common.bean.AccessTokenBean;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserUtil {
    private static UserBean userBean;

    public static void initUserUtil() {
        String str = SpUtil.getInstance().getStringValue("key_user_info");
        if (!TextUtils.isEmpty(str)) {
            // Restoring goes through setUserBeans, so it rewrites the stored JSON and may fire the
            // token and merchant requests, but posts no event.
            setUserBeans(new Gson().fromJson(str, UserBean.class));
        }
    }

    public static boolean isLogin() {
        return userBean != null;
    }

    public static UserBean getUserBean() {
        return userBean;
    }

    public static void setUserBean(UserBean bean) {
        setUserBeans(bean);
        EventBus.getDefault().post(new MessageEvent<UserBean>(9001, bean));
    }

    public static void setUserBeans(UserBean bean) {
        userBean = bean;
        if (bean == null) {
            SpUtil.getInstance().removeValue("key_user_info");
            EZOpenSDK.getInstance().logout();
        } else {
            SpUtil.getInstance().setStringValue("key_user_info", new Gson().toJson(bean));
            // With no braces, only the token request depends on this check; the merchant block
            // below runs for every non-null user.
            if (!EZOpenSDK.getInstance().isLogin())
                HttpClient.getInstance().gets("/api/camera/getAccessToken", null, new TradeHttpCallback<JsonBean<AccessTokenBean>>() {
                    @Override
                    public void onSuccess(JsonBean<AccessTokenBean> data) {
                        EZOpenSDK.getInstance().setAccessToken(data.getData().getAccessToken());
                    }
                });

            if (!TextUtils.isEmpty(SpUtil.getInstance().getStringValue("merchant"))) {
                Map<String, String> params = new HashMap<>();
                params.put("merchant", SpUtil.getInstance().getStringValue("merchant"));
                HttpClient.getInstance().posts("/api/user/merchant", params, new TradeHttpCallback<JsonBean<Object>>() {
                    @Override
                    public void onSuccess(JsonBean<Object> data) {
                        // The stored merchant is blanked after success or failure, so it is not
                        // sent again on a later login unless stored anew.
                        SpUtil.getInstance().setStringValue("merchant","");
                    }

                    @Override
                    public void onError(Response<JsonBean<Object>> response) {
                        super.onError(response);
                        SpUtil.getInstance().setStringValue("merchant","");
                    }
                });
            }
        }
    }

    public static String getToken() {
        // Gives an empty string when nobody is logged in.
        return userBean == null ? "" : userBean.getToken();
    }
}
