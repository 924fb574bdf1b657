// Stand-in for the Tencent QQ open SDK (not served): nothing here can talk to QQ. Sign-in answers
// at once as QQ would for this device's account (an access token kept per install); shares answer
// through the listener with an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    /** Error code: QQ cannot be reached. */
    public static final int ERROR_QQ_UNAVAILABLE = -6;

    private static boolean sPermissionGranted;

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    /** Whether the user agreed to the privacy terms that allow the SDK to run. */
    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Calls the listener before login returns, without opening QQ; the real SDK reports later,
     * through the activity result and handleLoginData.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("tencent_standin", Context.MODE_PRIVATE);
        String token = sp.getString("access_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("access_token", token).apply();
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", token.substring(0, 16));
            answer.put("access_token", token);
            answer.put("expires_in", 7776000);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, "QQ登录失败", e.toString()));
            return -1;
        }
        listener.onComplete(answer);
        return 0;
    }

    /** No QQ activity result can arrive, so the data is never a login result. */
    public boolean handleLoginData(Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(unavailable("QQ分享"));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(unavailable("QQ空间分享"));
    }

    private UiError unavailable(String what) {
        return new UiError(ERROR_QQ_UNAVAILABLE, what + "暂不可用",
                "QQ SDK not available (appId " + mAppId + ", permission granted " + sPermissionGranted + ")");
    }
}
