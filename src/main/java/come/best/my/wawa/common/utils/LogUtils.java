/*
 * A thin wrapper that writes info-level messages to Logcat.
 */
package come.best.my.wawa.common.utils;

import android.util.Log;

public class LogUtils {
    public static void myi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
