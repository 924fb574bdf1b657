// Stand-in for the Pangle ad SDK (not served): there is no ad network here. Init and start
// succeed; every ad request but a banner's answers "no ad" through its listener, so the app's no-ad
// path runs (a banner request gets plain house banners).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdManager sManager;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static synchronized void init(Context context, TTAdConfig config) {
        if (sManager == null) {
            Log.d("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName);
            sManager = new TTAdManager();
        }
    }

    public static synchronized void start(Callback callback) {
        if (sManager == null) {
            callback.fail(4000, "TTAdSdk not initialised");
        } else {
            callback.success();
        }
    }

    public static synchronized TTAdManager getAdManager() {
        return sManager;
    }
}
