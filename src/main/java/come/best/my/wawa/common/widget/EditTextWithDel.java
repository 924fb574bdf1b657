/*
 * Keeps the right-hand compound drawable in step with focus and content. init picks the icon, sets
 * its bounds and padding and registers a text watcher; that watcher and onFocusChanged both call
 * updateDelIcon, which puts the one kept icon in the right slot or clears it. onTouchEvent treats
 * an ACTION_UP inside the icon strip as a clear and consumes it, so the EditText's own handling is
 * skipped.
 */
package come.best.my.wawa.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear icon on the right: the icon shows while the field has focus and text, and
 * tapping it empties the field. A drawableRight set in the layout is used as the icon; without one
 * a grey round cross is drawn.
 */
public class EditTextWithDel extends AppCompatEditText {
    private Drawable mDelDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable set in the layout; it is read here, before updateDelIcon
        // can replace it with null.
        mDelDrawable = getCompoundDrawables()[2];
        if (mDelDrawable == null) {
            mDelDrawable = new DelDrawable();
            // An 18 dp square: at density 3 that is 54 px.
            int size = (int) (getResources().getDisplayMetrics().density * 18);
            mDelDrawable.setBounds(0, 0, size, size);
        } else if (mDelDrawable.getBounds().isEmpty()) {
            // setCompoundDrawables draws with the bounds the drawable already has, so a layout
            // icon with empty bounds would be invisible; its intrinsic size is used instead.
            mDelDrawable.setBounds(0, 0, mDelDrawable.getIntrinsicWidth(), mDelDrawable.getIntrinsicHeight());
        }
        // Keeps at least 5 dp between the text and the icon, or a larger gap if the layout set
        // one; the same padding also widens the tap area in onTouchEvent.
        setCompoundDrawablePadding(Math.max(getCompoundDrawablePadding(), (int) (getResources().getDisplayMetrics().density * 5)));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelIcon();
            }
        });
        // Sets the icon once for the starting text and focus, since the watcher fires only on
        // later changes.
        updateDelIcon();
    }

    private void updateDelIcon() {
        // The icon is hidden whenever the field is unfocused, even if it still has text, and
        // whenever it is empty.
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? mDelDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Runs after super, so hasFocus() already reflects the new focus.
        updateDelIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked only on ACTION_UP, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // A tap on the icon area at the right edge clears the text.
            int right = getWidth() - getPaddingRight();
            // The tap strip is the icon width plus padding, measured from the right padding edge:
            // a 540 px wide view with 30 px right padding, a 54 px icon and 15 px padding gives
            // left = 441, so x from 441 to 540 clears the text.
            int left = right - mDelDrawable.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                // setText("") triggers afterTextChanged, which then hides the icon.
                setText("");
                // Returning true consumes the up event, so super's handling, including any click,
                // does not run for this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Grey circle with a white cross, the default clear icon.
     */
    private static class DelDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The radius fits the shorter side, so bounds that are not square still give a full,
            // centred circle.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(Color.WHITE);
            // Stroke width and arm length scale with the radius: for r = 27 px, the stroke is 5.4
            // px and each arm reaches 10.8 px from the centre on both axes.
            mPaint.setStrokeWidth(r / 5f);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent, because the circle leaves the corners of the bounds empty.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
