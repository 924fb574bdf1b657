/*
 * Shows, hides and toggles the soft keyboard via the InputMethodManager from
 * CommonAppContext.getInstance(). The Activity overload picks a view and passes it to the View
 * overload, which falls back to toggleSoftInput if the keyboard is still reported as shown.
 * showKeyboard focuses an EditText and asks for the keyboard after a 200 ms timer.
 */
package come.best.my.wawa.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import come.best.my.wawa.common.CommonAppContext;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtils {

    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            hideSoftInput(view);
        } else {
            // With nothing focused, a fresh View that is not attached to any window is passed, so
            // its window token is null.
            hideSoftInput(new View(activity));
        }
    }

    public static void showKeyboard(EditText editText) {//显示软键盘  如果需要用到，就调用这个方法
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // showSoftInput acts on the focused view, so focus is requested before the delayed call.
        editText.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer's thread only waits; the view is touched on the main thread.
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) CommonAppContext.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                        // Moves the cursor to the end of the text, e.g. to position 5 for "hello".
                        editText.setSelection(editText.getText().length());
                    }
                });
            }
        }, 200);
    }

    /**
     * 隐藏软键盘
     *
     * @param view
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) CommonAppContext.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, and the result is delivered there.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Both codes mean the keyboard is showing after the hide request, so a toggle is
                // tried to close it.
                if (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN
                        || resultCode == InputMethodManager.RESULT_SHOWN) {
                    toggleSoftInput();
                }
            }
        });
    }

    /**
     * 切换软键盘显示状态，原来是隐藏则显示，原来是显示则隐藏
     */
    public static void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) CommonAppContext.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }
}
