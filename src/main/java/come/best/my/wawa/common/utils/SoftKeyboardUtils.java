/*
 * Hides or shows the soft keyboard for a whole activity, using its window's decor view rather than
 * a focused view.
 */
package come.best.my.wawa.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtils {
    public static void closeInoutDecorView(Activity activity) {
        View decorView = activity.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
    }

    public static void showInoutDecorView(Activity activity) {
        View decorView = activity.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example by
        // closeInoutDecorView.
        imm.showSoftInput(decorView, InputMethodManager.SHOW_FORCED);
    }
}
