package come.best.my.wawa.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows an amount with the decimal part (from the point on) in smaller type, e.g. "12" large and
 * ".50" small. The unit ("¥", "积分") is not added here: layouts and callers put it next to the view.
 */
public class DecimalTextView extends AppCompatTextView {
    /**
     * Size of the decimal part relative to the text size.
     */
    private static final float DECIMAL_SCALE = 0.7f;

    public DecimalTextView(Context context) {
        super(context);
    }

    public DecimalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecimalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows value as it is (no rounding); an empty or null value shows "0".
     */
    public void setDecimalValue(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        SpannableString text = new SpannableString(value);
        // Only the first '.' counts: everything from it to the end is drawn smaller. For "12.50"
        // the point is at index 2, so ".50" (chars 2 to 5) is at 70% size. "12" has no point and
        // gets no span.
        int point = value.indexOf('.');
        if (point >= 0) {
            text.setSpan(new RelativeSizeSpan(DECIMAL_SCALE), point, value.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
