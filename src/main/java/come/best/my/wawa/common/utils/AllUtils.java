/*
 * Converts between dp and pixels, reads screen size and shape, masks nicknames and phone numbers,
 * shortens large counts, turns server time strings into dates or relative text, checks installed
 * packages and saves bitmaps to the gallery. All methods are static and keep no state; they read
 * display metrics and system services from the Context they are given. The time helpers all go
 * through toMillis, which returns -1 for input it cannot read so that each caller can fall back to
 * the raw text.
 */
package come.best.my.wawa.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers: sizes, screen, times from the server (unix seconds), masking, installed apps.
 */
public class AllUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // The same rounding in reverse: 28 px at density 2.75 is about 10.18, and adding 0.5 then
        // truncating gives 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Returns unrounded dp: 1080 px at density 3 gives 360.0.
        return dm.widthPixels / dm.density;
    }

    /** Tall screens (18.9:9 and longer, notch phones). */
    public static boolean isAllScreenDevice(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        // getRealMetrics includes the system bars, and taking min and max makes the ratio
        // independent of orientation: 1080x2340 gives about 2.17 and passes the 1.97 threshold,
        // while 1080x1920 gives 1.78 and fails.
        float w = Math.min(dm.widthPixels, dm.heightPixels);
        float h = Math.max(dm.widthPixels, dm.heightPixels);
        // The w > 0 guard avoids dividing by zero when the metrics come back empty.
        return w > 0 && h / w >= 1.97f;
    }

    /** "张三丰" -> "张*丰", "张三" -> "张*". */
    public static String desensitizeNickname(String name) {
        if (TextUtils.isEmpty(name) || name.length() == 1) {
            // Null becomes an empty string; an empty or one-character name is returned unmasked.
            return name == null ? "" : name;
        }
        if (name.length() == 2) {
            return name.charAt(0) + "*";
        }
        return name.charAt(0) + "*" + name.charAt(name.length() - 1);
    }

    /** "13812345678" -> "138****5678". */
    public static String hidePhone(String phone) {
        // Only input of exactly 11 characters is masked; anything else, including null, comes back
        // unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Keeps the first three and last four characters and replaces indices 3 to 6.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 12345 -> "1.2万". */
    public static String formatBigNum(String num) {
        try {
            BigDecimal value = new BigDecimal(num);
            // Values below 10000 return the caller's original text, so "9999.50" stays exactly as
            // given.
            if (value.compareTo(new BigDecimal(10000)) < 0) {
                return num;
            }
            // The division truncates to one decimal, then a trailing zero is stripped: 12345 gives
            // "1.2万", 19999 gives "1.9万" rather than "2.0万", and 20000 gives "2万".
            return value.divide(new BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
        } catch (Exception e) {
            // Null or non-numeric input lands here and is returned unchanged.
            return num;
        }
    }

    /** Now, for file names. */
    public static String getTime() {
        // Fourteen digits from year down to second, so names sort in time order; two calls within
        // the same second give the same text.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /** Unix seconds -> "yyyy-MM-dd". */
    public static String settimeNYR(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /** Unix seconds -> "yyyy-MM-dd HH:mm:ss". */
    public static String settimeNYRSFNM(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", older ones as a date. */
    public static String getTimeFormatText(String time) {
        long millis = toMillis(time);
        if (millis < 0) {
            return time;
        }
        // Difference in whole seconds; a time in the future gives a negative value, which falls
        // into the first branch.
        long diff = (System.currentTimeMillis() - millis) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 30) {
            // Differences under 30 days are shown as a day count, e.g. 200000 s gives "2天前"; from
            // 2592000 s on, the date is shown instead.
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    public static boolean isInstallApk(Context context, String packageName) {
        try {
            // Flag 0 requests no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstallApk(context, "com.tencent.mm");
    }

    public static void saveToGallery(Context context, Bitmap bitmap) {
        // The title is "wawa_" plus the current timestamp and the description is null; the
        // returned URI is not used.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "wawa_" + getTime(), null);
    }

    private static String format(String time, String pattern) {
        long millis = toMillis(time);
        if (millis < 0) {
            // Unreadable input is echoed back, with null turned into an empty string.
            return time == null ? "" : time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Unix seconds (or milliseconds, or "yyyy-MM-dd HH:mm:ss") to milliseconds; -1 if unreadable. */
    private static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        // Digit strings of 10 digits, such as "1700000000", are taken as seconds and multiplied by
        // 1000; strings with more than 11 digits are taken as milliseconds already.
        if (TextUtils.isDigitsOnly(time)) {
            long value = Long.parseLong(time);
            return time.length() > 11 ? value : value * 1000;
        }
        try {
            // Any other text must match the full date-time pattern; SimpleDateFormat parses it in
            // the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
