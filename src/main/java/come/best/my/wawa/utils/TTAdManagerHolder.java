package come.best.my.wawa.utils;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the Pangle (穿山甲) ad SDK setup. init runs once from the Application; screens that show
 * ads call start and, once it reports success, create their ad loader from get().
 */
public class TTAdManagerHolder {

    /**
     * Guarded by the class lock in doInit, so the SDK is initialised at most once however many
     * screens call start.
     */
    private static boolean sInit;

    /**
     * Ad loaders should be made from this only after start reports success.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    /**
     * Inits the SDK if that has not happened yet, then starts it and reports the outcome.
     */
    public static void start(Context context, final OnNoticeListener listener) {
        // Covers screens reached before the Application's init ran.
        doInit(context);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                listener.success();
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("zmhad", "TTAdSdk start fail: " + code + ", " + msg);
                listener.fail();
            }
        });
    }

    private static synchronized void doInit(Context context) {
        if (sInit) {
            return;
        }
        // The SDK gets the application context, so it never holds a screen. The app name is the
        // launcher label.
        Context app = context.getApplicationContext();
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString())
                .build());
        sInit = true;
    }

    public interface OnNoticeListener {
        void success();

        void fail();
    }
}
