/*
 * Reads the CHANNEL meta-data entry from the app's own manifest through one lazily created
 * instance shared by the whole process.
 */
package come.best.my.wawa.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道
 */
public class ChannelUtil {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile ChannelUtil sInstance;
    Context context;

    private ChannelUtil(Context context) {
        this.context = context;
    }

    /**
     * Only the Context passed on the very first call is kept; the argument of every later call is
     * ignored.
     */
    public static ChannelUtil getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ChannelUtil.class) {
                if (sInstance == null) {
                    sInstance = new ChannelUtil(context);
                }
            }
        }
        return sInstance;
    }

    //获取渠道
    public String getChannel() {
        PackageManager pkg = context.getPackageManager();
        ApplicationInfo ai;
        // "-1" is what callers get when the package lookup throws.
        String channel = "-1";
        try {
            ai = pkg.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);

            // The looked-up value overwrites the "-1" default, so a manifest without a CHANNEL
            // string yields null rather than "-1".
            channel = ai.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

}
