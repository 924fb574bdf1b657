package come.best.my.wawa.common.them;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling. Pages draw under a transparent status bar and pad their top view by
 * getStatusBarHeight().
 */
public class Eyes {

    /**
     * Makes the status bar transparent with the content laid out beneath it. lightStatusBar gives
     * dark icons for light page tops (Android 6+).
     */
    public static void translucentStatusBar(Activity activity, boolean lightStatusBar) {
        Window window = activity.getWindow();
        // With the translucent flag set, the bar is tinted and the color set below is not used.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lays content under the bar. LAYOUT_STABLE keeps insets steady when
        // bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces every system UI flag the decor view had, not just these.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system has no such dimen, and pages then get no top padding.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
