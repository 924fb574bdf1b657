package come.best.my.wawa.common.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id for this install: ANDROID_ID, or a random id kept in SpUtil when there is none.
 */
public class DeviceIdUtil {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The fallback id is used only when ANDROID_ID is empty.
        if (TextUtils.isEmpty(id)) {
            id = SpUtil.getInstance().getStringValue("device_id");
            if (TextUtils.isEmpty(id)) {
                // 32 hex characters, stored so later calls return the same id while app data is
                // kept.
                id = UUID.randomUUID().toString().replace("-", "");
                SpUtil.getInstance().setStringValue("device_id", id);
            }
        }
        return id;
    }
}
