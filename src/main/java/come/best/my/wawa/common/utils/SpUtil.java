package come.best.my.wawa.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import come.best.my.wawa.common.CommonAppContext;

/**
 * App settings in SharedPreferences. getBooleanValue defaults to true (one-time popups and sound
 * switches start "on"); getBooleanValueNo defaults to false.
 */
public class SpUtil {
    private static SpUtil sInstance;

    public static SpUtil getInstance() {
        if (sInstance == null) {
            synchronized (SpUtil.class) {
                if (sInstance == null) {
                    sInstance = new SpUtil();
                }
            }
        }
        return sInstance;
    }

    private SpUtil() {
    }

    /** Looked up on each use (Android caches it), so it always belongs to the current app. */
    private SharedPreferences sp() {
        // One private file, "wawa_sp". Android caches the instance, so repeated lookups are cheap.
        return CommonAppContext.getContext().getSharedPreferences("wawa_sp", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key) {
        // A missing key gives "".
        return sp().getString(key, "");
    }

    public void setStringValue(String key, String value) {
        // apply writes to disk in the background; the new value is readable at once.
        sp().edit().putString(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        // A missing key counts as true.
        return sp().getBoolean(key, true);
    }

    public boolean getBooleanValueNo(String key) {
        // A missing key counts as false.
        return sp().getBoolean(key, false);
    }

    public void setBooleanValue(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public long getLongValue(String key) {
        // A missing key gives 0.
        return sp().getLong(key, 0);
    }

    public void setLongValue(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void removeValue(String key) {
        sp().edit().remove(key).apply();
    }
}
