package come.best.my.wawa.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that folds away vertically: it starts collapsed (height 0) and expand()/collapse()
 * animate its height between 0 and the height its content needs.
 */
public class UMExpandLayout extends LinearLayout {
    private static final long DURATION = 300;

    /**
     * Visible part of the full height, 0 (collapsed) to 1 (expanded).
     */
    private float mFraction = 0f;
    /**
     * This reflects the last expand or collapse call, not whether the animation has finished.
     */
    private boolean mExpand = false;
    private ValueAnimator mAnimator;
    private int mFullHeight;

    public UMExpandLayout(Context context) {
        super(context);
    }

    public UMExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UMExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The normal measure gives the height the content needs; only the reported height is
        // scaled. For example, 300 px content at fraction 0.5 reports 150 px.
        mFullHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), Math.round(mFullHeight * mFraction));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid out at the full height, so they do not squeeze while the layout opens;
        // the part below the current height is clipped.
        super.onLayout(changed, l, t, r, t + mFullHeight);
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void expand() {
        mExpand = true;
        animateTo(1f);
    }

    public void collapse() {
        mExpand = false;
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            // Cancelling first stops the old animator from writing mFraction alongside the new
            // one.
            mAnimator.cancel();
        }
        // Starting from the current fraction means a reversal mid-animation continues from where
        // the layout is, instead of jumping to 0 or 1.
        mAnimator = ValueAnimator.ofFloat(mFraction, target);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                // Each frame triggers a new measure, which applies the new fraction in onMeasure.
                requestLayout();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            // Once detached, no more frames request layout; mFraction keeps the value it had
            // reached.
            mAnimator.cancel();
        }
    }
}
