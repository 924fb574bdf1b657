/*
 * Replaces EditText's own text drawing with a row of outlined boxes. init fixes the box count and
 * a matching length filter. onMeasure can size the view so the boxes are square, and onDraw paints
 * the boxes and the characters. onSelectionChanged keeps the cursor at the end, and onTextChanged
 * redraws and reports a full code. Measure and draw share the count, spacing and paints, and both
 * use the same box-width formula.
 */
package come.best.my.wawa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * PIN input drawn as a row of boxes, one character per box. The number of boxes is the layout's
 * android:maxLength (4 when not set). When the last box is filled, OnTextFinishListener gets the
 * code. A password inputType shows dots instead of the characters.
 */
public class CodeEditText extends AppCompatEditText {
    /**
     * Namespace used to read the standard android:maxLength and android:inputType attributes
     * straight from the layout.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int mCount;
    private float mSpacing;
    private float mRadius;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBoxColor = Color.parseColor("#DDDDDD");
    private int mFocusColor = Color.parseColor("#FE4140");
    private OnTextFinishListener mListener;

    public CodeEditText(Context context) {
        super(context);
        init(null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // A missing, zero or negative maxLength falls back to 4 boxes. A positive count keeps the
        // division by mCount in measure and draw valid.
        mCount = attrs == null ? 4 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 4);
        if (mCount <= 0) {
            mCount = 4;
        }
        // This filter replaces any filters set earlier, so input can never exceed the number of
        // boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCount)});
        // The numeric keyboard is the default only when the layout sets no inputType, so a
        // password or text type in XML is kept.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        float density = getResources().getDisplayMetrics().density;
        mSpacing = 10 * density;
        mRadius = 4 * density;
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The background and the cursor are hidden because the boxes and the focus colour already
        // show where input goes.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A wrap_content height makes the boxes square.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mCount > 0) {
            int width = getMeasuredWidth();
            // With width 300px, no padding, 20px spacing at density 2 and 4 boxes, each box is
            // (300 - 60) / 4 = 60px. The height then becomes 60px plus padding.
            int box = (int) ((width - getPaddingLeft() - getPaddingRight() - mSpacing * (mCount - 1)) / mCount);
            // When the view is too narrow the box size is 0 or less, and the measured size from
            // super is kept.
            if (box > 0) {
                setMeasuredDimension(width, box + getPaddingTop() + getPaddingBottom());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The normal text drawing is replaced by the boxes.
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // This is the same box width as in onMeasure, so with a wrap_content height each box is
        // drawn square.
        float box = (width - mSpacing * (mCount - 1)) / mCount;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        boolean password = isPassword();
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mCount; i++) {
            float x = left + i * (box + mSpacing);
            float half = mBoxPaint.getStrokeWidth() / 2;
            // Insetting by half the stroke width keeps the whole outline inside the box, so edges
            // are not clipped.
            mRect.set(x + half, top + half, x + box - half, top + height - half);
            // The box that takes the next character is highlighted while the field has focus.
            mBoxPaint.setColor(hasFocus() && i == Math.min(length, mCount - 1) ? mFocusColor : mBoxColor);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mBoxPaint);
            if (i < length) {
                float cx = mRect.centerX();
                float cy = mRect.centerY();
                if (password) {
                    // In password mode a filled dot with a radius of a quarter of the text size
                    // stands in for each character.
                    canvas.drawCircle(cx, cy, getTextSize() / 4, mTextPaint);
                } else {
                    // Offsetting the baseline by half of ascent plus descent centres the glyph
                    // vertically in the box.
                    canvas.drawText(String.valueOf(text.charAt(i)), cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
                }
            }
        }
    }

    private boolean isPassword() {
        // Only the class and variation bits are compared, so flags such as no-suggestions do not
        // hide the password mode.
        int variation = getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Characters are only added or removed at the end.
        CharSequence text = getText();
        if (mCount > 0 && text != null && (selStart != text.length() || selEnd != text.length())) {
            // Any tap or move that places the cursor elsewhere is snapped back to the end.
            setSelection(text.length());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // The listener fires only when an edit grows the text to exactly mCount characters.
        // Deleting a character and retyping it fires again, but edits that keep the same length do
        // not.
        if (mListener != null && text != null && text.length() == mCount && lengthAfter > lengthBefore) {
            mListener.onTextFinish(text, text.length());
        }
    }

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }
}
