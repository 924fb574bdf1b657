/*
 * The constructor reads the two text attributes, builds the back arrow, title and right text as
 * children pinned to the bottom edge, and wires each click to report with its action code and the
 * view's current text. Sizes come from dp, which converts density-independent pixels to whole
 * pixels for the current display. onMeasure fixes the height, so the area given as top padding
 * stays empty above the 48dp row of children. The listener is optional and can be set or replaced
 * at any time.
 */
package come.best.my.wawa.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import come.best.my.wawa.R;

/**
 * Screen title bar: back arrow on the left, title in the centre, optional text on the right
 * (app:titleText, app:rightText). Clicks report an action: 2 back, 3 title, 4 right text.
 * Its height is the bar's own plus its top padding (status bar), whatever the layout says.
 */
public class TitleBar extends RelativeLayout {
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_TITLE = 3;
    public static final int ACTION_RIGHT_TEXT = 4;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final int barHeight;
    private final TextView titleView;
    private final TextView rightTextView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(48);
        // A background from the layout XML is already applied by the super constructor and is
        // kept; only a bar without one gets white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = a.getString(R.styleable.TitleBar_titleText);
        String right = a.getString(R.styleable.TitleBar_rightText);
        // The strings are copied out before recycle, since the TypedArray must not be used
        // afterwards; a missing attribute gives null, which shows as empty text.
        a.recycle();

        ImageView back = new ImageView(context);
        back.setImageDrawable(new BackArrow(dp(2)));
        // A square button of barHeight with 14dp padding on each side leaves a 20dp square for the
        // arrow.
        back.setPadding(dp(14), dp(14), dp(14), dp(14));
        LayoutParams backParams = new LayoutParams(barHeight, barHeight);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(back, backParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        titleParams.addRule(CENTER_HORIZONTAL);
        titleParams.addRule(ALIGN_PARENT_BOTTOM);
        // Equal margins of one button width on both sides keep the title centred and make a long
        // title ellipsize before it reaches the back button.
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        addView(titleView, titleParams);

        rightTextView = new TextView(context);
        rightTextView.setTextColor(Color.parseColor("#666666"));
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(15), 0, dp(15), 0);
        rightTextView.setText(right);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(rightTextView, rightParams);

        // The back button reports an empty string, as it has no text of its own.
        back.setOnClickListener(v -> report(v, ACTION_LEFT_BUTTON, ""));
        titleView.setOnClickListener(v -> report(v, ACTION_TITLE, titleView.getText().toString()));
        rightTextView.setOnClickListener(v -> report(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The given height spec is replaced: with barHeight 144px and a top padding of 72px, the
        // bar is exactly 216px tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(barHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    private void report(View v, int action, String extra) {
        if (listener != null) {
            listener.onClicked(v, action, extra);
        }
    }

    private int dp(float value) {
        // The result is truncated, so 2dp at density 2.75 gives 5.5 and becomes 5px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** A "<" chevron in the bar's text colour. */
    private static class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BackArrow(float stroke) {
            paint.setColor(Color.parseColor("#333333"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Path path = new Path();
            // The three points are fractions of the bounds the ImageView sets, so the chevron
            // scales with them: the tip sits 30% across at half height, and the arms end 65%
            // across at 15% and 85% down.
            path.moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.15f);
            path.lineTo(b.left + b.width() * 0.3f, b.top + b.height() * 0.5f);
            path.lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.85f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the stroked lines are painted and the rest of the bounds stays see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
