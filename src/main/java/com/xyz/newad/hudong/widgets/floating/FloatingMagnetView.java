/*
 * Turns a FrameLayout into a draggable button. The view takes every touch itself, sorts the
 * gesture into a tap or a drag, and reports each step to a FloatingViewListener. A drag moves the
 * view by the finger's screen offset from where it went down, clamped to the parent; on release an
 * animation slides it to the left or right edge. The down position, start time and dragging flag
 * hold the state of one gesture and are reset on each ACTION_DOWN.
 */
package com.xyz.newad.hudong.widgets.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating button that can be dragged anywhere inside its parent and, when let go, slides to the
 * nearer left or right edge. A short touch without movement is a tap. The view takes all touches
 * of its children, so the listener decides what a tap does.
 */
public class FloatingMagnetView extends FrameLayout {
    /**
     * Milliseconds a finger may stay down and still count as a tap. A longer press without
     * movement is neither a tap nor a drag.
     */
    private static final long TAP_TIMEOUT = 300;
    private static final long SLIDE_DURATION = 250;

    private FloatingViewListener listener;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downViewX;
    private float downViewY;
    private long downTime;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setFloatingViewListener(FloatingViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes every gesture to onTouchEvent here, so children never see a touch.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling stops a running slide, so a finger can catch the view mid-slide. The
                // cancelled slide then never fires onSlideEnd, because withEndAction runs only
                // when the animation ends normally.
                animate().cancel();
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift coordinates measured relative to it.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downViewX = getX();
                downViewY = getY();
                downTime = System.currentTimeMillis();
                dragging = false;
                if (listener != null) {
                    listener.onDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Example with a slop of 8 px: dx = 6 and dy = 8 give a distance of 10, so the
                // drag starts; dx = 3 and dy = 4 give 5, and the view stays put.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    if (listener != null) {
                        listener.onDragStart();
                    }
                }
                if (dragging) {
                    // The full offset from the down point is applied, slop distance included, so
                    // the spot first touched stays under the finger.
                    moveTo(downViewX + dx, downViewY + dy);
                    if (listener != null) {
                        listener.onDrag();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (listener != null) {
                        listener.onDragEnd();
                    }
                    slideToEdge();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && System.currentTimeMillis() - downTime < TAP_TIMEOUT) {
                    // A cancelled gesture without a drag does nothing. An UP after 300 ms or more
                    // without movement is ignored as well.
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        // super.performClick still runs any OnClickListener set on the view before the listener
        // hears of the tap.
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onClick();
        }
        return handled;
    }

    // Keeps the whole view inside its parent.
    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent != null) {
            // Example: parent 1080 px wide, view 200 px: x = 1000 becomes 880 and x = -50 becomes
            // 0. A view wider than its parent always ends at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    private void slideToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Example: parent 1080 px, view 200 px. At x = 400 the center is 500, left of 540, so the
        // view slides to 0; at x = 500 the center is 600, so it slides to 880. Only x animates,
        // and y stays where the drag left it.
        float center = getX() + getWidth() / 2f;
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(SLIDE_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSlideEnd();
                }
            }
        }).start();
    }
}
