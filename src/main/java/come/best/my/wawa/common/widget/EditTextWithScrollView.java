package come.best.my.wawa.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line EditText placed inside a ScrollView: while its own text can scroll, a drag scrolls
 * the text instead of the page around it.
 */
public class EditTextWithScrollView extends AppCompatEditText {
    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // The parent keeps the gesture when the text fits and there is nothing to scroll.
                boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
                // Decided once per gesture: while disallowed, the parent cannot take the drag back
                // even when the text reaches its end, until up or cancel.
                getParent().requestDisallowInterceptTouchEvent(canScroll);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Released at the end of every gesture, so the next one starts with the parent
                // free to scroll.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Always runs, so cursor, selection and the text's own scrolling keep working.
        return super.onTouchEvent(event);
    }
}
