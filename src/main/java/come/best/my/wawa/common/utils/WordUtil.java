/*
 * Concatenates string resources in the order given, with no ids giving an empty string. The
 * Resources are captured from CommonAppContext.sInstance when the class loads, so that instance
 * must exist before first use.
 */
package come.best.my.wawa.common.utils;

import android.content.res.Resources;

import come.best.my.wawa.common.CommonAppContext;

public class WordUtil {
    private static Resources sResources;

    static {
        sResources = CommonAppContext.sInstance.getResources();
    }

    public static String getString(int... resId) {
        StringBuilder builder = new StringBuilder();
        for (int id : resId) {
            builder.append(sResources.getString(id));
        }
        return builder.toString();
    }
}
