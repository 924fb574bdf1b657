/*
 * Static helper that hands a runnable to View.postOnAnimation so it runs on the view's next
 * animation frame.
 */
package come.best.my.wawa.common.widget.zoom;

import android.view.View;

public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
