// Stand-in for the Tencent QQ open SDK (not served): nothing here can talk to QQ, so sign-in and
// shares answer through the listener with an error and no login is ever reported.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(unavailable("QQ登录"));
        return -1;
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
