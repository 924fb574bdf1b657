package come.best.my.wawa.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that always counts as focused, so a single-line field with
 * android:ellipsize="marquee" keeps scrolling long text (order number, address, title) without
 * taking the real focus.
 */
public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // Every instance reports focus, so several marquee fields can scroll at the same time;
        // none of them has to hold the single real focus.
        return true;
    }
}
