// Replacement for KsgLikeView (not served): a "like" area. addFavor() sends one heart (one of the
// images given to addLikeImages, picked at random; a drawn heart when none were given) floating up
// from the bottom centre along a random curve, growing in and fading out, then removes it.
package com.kaisengao.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class KsgLikeView extends FrameLayout {
    private static final long DURATION = 3000;
    private static final int[] HEART_COLORS = {0xFFFF4D6D, 0xFFFF9F1C, 0xFF9B5DE5, 0xFF00BBF9, 0xFF00F5D4};

    private final List<Integer> likeImages = new ArrayList<>();
    private final Random random = new Random();

    public KsgLikeView(Context context) {
        super(context);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeImages(Integer... resIds) {
        Collections.addAll(likeImages, resIds);
    }

    public void addFavor() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        if (likeImages.isEmpty()) {
            heart.setImageDrawable(new HeartDrawable(HEART_COLORS[random.nextInt(HEART_COLORS.length)]));
        } else {
            heart.setImageResource(likeImages.get(random.nextInt(likeImages.size())));
        }
        int size = Math.min(dp(36), Math.min(w, h));
        addView(heart, new LayoutParams(size, size));

        // cubic curve from the bottom centre to a random point at the top
        final float x0 = (w - size) / 2f;
        final float y0 = h - size;
        final float x1 = random.nextFloat() * (w - size);
        final float y1 = h * (0.5f + random.nextFloat() * 0.3f);
        final float x2 = random.nextFloat() * (w - size);
        final float y2 = h * (0.1f + random.nextFloat() * 0.3f);
        final float x3 = random.nextFloat() * (w - size);
        final float y3 = 0;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator(0.8f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float u = 1 - t;
                heart.setTranslationX(u * u * u * x0 + 3 * u * u * t * x1 + 3 * u * t * t * x2 + t * t * t * x3);
                heart.setTranslationY(u * u * u * y0 + 3 * u * u * t * y1 + 3 * u * t * t * y2 + t * t * t * y3);
                float grow = Math.min(1f, 0.3f + t * 7f);
                heart.setScaleX(grow);
                heart.setScaleY(grow);
                heart.setAlpha(t < 0.5f ? 1f : (1f - t) * 2f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Plain filled heart, used when no images were given. */
    private static final class HeartDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartDrawable(int color) {
            paint.setColor(color);
        }

        @Override
        protected void onBoundsChange(Rect b) {
            float w = b.width();
            float h = b.height();
            path.reset();
            path.moveTo(b.left + w / 2, b.top + h * 0.9f);
            path.cubicTo(b.left - w * 0.2f, b.top + h * 0.45f, b.left + w * 0.2f, b.top - h * 0.1f, b.left + w / 2, b.top + h * 0.28f);
            path.cubicTo(b.left + w * 0.8f, b.top - h * 0.1f, b.left + w * 1.2f, b.top + h * 0.45f, b.left + w / 2, b.top + h * 0.9f);
            path.close();
        }

        @Override
        public void draw(Canvas canvas) {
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
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicWidth() {
            return 96;
        }

        @Override
        public int getIntrinsicHeight() {
            return 96;
        }
    }
}
