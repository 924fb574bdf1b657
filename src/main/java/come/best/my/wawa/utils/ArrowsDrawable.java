package come.best.my.wawa.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * Bubble background: a rounded rectangle with a small arrow in the middle of one side. The gravity
 * (TOP, BOTTOM, LEFT/START, RIGHT/END) names the side the arrow sticks out of; the arrow takes
 * arrowsHeight of the bounds on that side. Sizes are in px.
 */
public class ArrowsDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mArrowPath = new Path();
    private final RectF mBody = new RectF();
    private int mGravity;
    private int mRadius;
    private int mArrowsHeight;
    private int mArrowsWidth;
    private int mArrowsRadius;

    /**
     * @param gravity side of the arrow
     * @param radius  corner radius of the bubble
     */
    public ArrowsDrawable(int gravity, int radius) {
        this.mGravity = gravity;
        this.mRadius = radius;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setArrowsHeight(int arrowsHeight) {
        this.mArrowsHeight = arrowsHeight;
        invalidateSelf();
    }

    public void setArrowsWidth(int arrowsWidth) {
        this.mArrowsWidth = arrowsWidth;
        invalidateSelf();
    }

    /**
     * Rounding of the arrow tip.
     */
    public void setArrowsRadius(int arrowsRadius) {
        this.mArrowsRadius = arrowsRadius;
        invalidateSelf();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        mBody.set(b);
        mArrowPath.reset();
        // Example: bounds 200 wide, gravity TOP, arrowsHeight 10, arrowsWidth 20. The body starts
        // at y=10, and the arrow runs from (90,11) up to (100,0) and down to (110,11).
        float halfWidth = mArrowsWidth / 2f;
        // The arrow base reaches 1px into the body so the two shapes join without a seam.
        switch (side()) {
            case Gravity.TOP:
                mBody.top += mArrowsHeight;
                mArrowPath.moveTo(b.exactCenterX() - halfWidth, mBody.top + 1);
                mArrowPath.lineTo(b.exactCenterX(), b.top);
                mArrowPath.lineTo(b.exactCenterX() + halfWidth, mBody.top + 1);
                break;
            case Gravity.BOTTOM:
                mBody.bottom -= mArrowsHeight;
                mArrowPath.moveTo(b.exactCenterX() - halfWidth, mBody.bottom - 1);
                mArrowPath.lineTo(b.exactCenterX(), b.bottom);
                mArrowPath.lineTo(b.exactCenterX() + halfWidth, mBody.bottom - 1);
                break;
            case Gravity.LEFT:
                mBody.left += mArrowsHeight;
                mArrowPath.moveTo(mBody.left + 1, b.exactCenterY() - halfWidth);
                mArrowPath.lineTo(b.left, b.exactCenterY());
                mArrowPath.lineTo(mBody.left + 1, b.exactCenterY() + halfWidth);
                break;
            default:
                mBody.right -= mArrowsHeight;
                mArrowPath.moveTo(mBody.right - 1, b.exactCenterY() - halfWidth);
                mArrowPath.lineTo(b.right, b.exactCenterY());
                mArrowPath.lineTo(mBody.right - 1, b.exactCenterY() + halfWidth);
                break;
        }
        mArrowPath.close();
        mPaint.setPathEffect(null);
        // The body is drawn first with no path effect, because the corner effect is meant only for
        // the arrow.
        canvas.drawRoundRect(mBody, mRadius, mRadius, mPaint);
        // With a zero arrow height or width only the body is drawn. With height 0 the body fills
        // the whole bounds.
        if (mArrowsHeight > 0 && mArrowsWidth > 0) {
            // CornerPathEffect rounds every corner of the triangle, the tip included.
            mPaint.setPathEffect(mArrowsRadius > 0 ? new CornerPathEffect(mArrowsRadius) : null);
            canvas.drawPath(mArrowPath, mPaint);
        }
    }

    /**
     * The arrow side as TOP, BOTTOM, LEFT or RIGHT (START/END taken as left-to-right).
     */
    private int side() {
        // Vertical gravity wins, so TOP|LEFT puts the arrow on top. Anything without TOP or BOTTOM
        // that does not resolve to LEFT goes to the right, CENTER included.
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP || vertical == Gravity.BOTTOM) {
            return vertical;
        }
        // Layout direction 0 is left-to-right, so START resolves to LEFT and END to RIGHT.
        int horizontal = Gravity.getAbsoluteGravity(mGravity, 0) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT ? Gravity.LEFT : Gravity.RIGHT;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The rounded corners and the area beside the arrow stay transparent, so the drawable is
        // never opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
