/*
 * Widens a view's touch target: a gesture whose ACTION_DOWN falls inside bounds is forwarded to
 * the delegate view for its whole length. While the finger stays within bounds grown by the touch
 * slop, each event is moved to the view's center. Once it leaves, the event is moved outside the
 * view. ACTION_DOWN sets delegateTargeted and ACTION_CANCEL clears it, and later events read it.
 */
package com.xyz.newad.hudong.cache;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchAreaExpander extends TouchDelegate {
    private View delegateView;
    private Rect bounds;
    /**
     * System touch slop in pixels, scaled for the screen density.
     */
    private int touchSlop;
    // Bounds enlarged by the touch slop, checked while a gesture is being delegated.
    private Rect slopBounds;
    private boolean delegateTargeted;

    public TouchAreaExpander(Rect rect, View view) {
        super(rect, view);
        this.bounds = rect;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.slopBounds = new Rect(rect);
        // Negative insets grow the rectangle: (100,100,200,200) with slop 8 becomes
        // (92,92,208,208).
        this.slopBounds.inset(-this.touchSlop, -this.touchSlop);
        this.delegateView = view;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getActionMasked();

        // Defaults to true, so ACTION_DOWN and ACTION_CANCEL events are placed at the view's
        // center.
        boolean contains = true;
        boolean contains2 = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                AdLog.traceTouch();
                // Only a down inside the unexpanded bounds starts forwarding. It is not cleared on
                // ACTION_UP, but the next down overwrites it.
                this.delegateTargeted = this.bounds.contains(x, y);
                AdLog.traceTouch();
                contains2 = this.delegateTargeted;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                contains2 = this.delegateTargeted;
                if (contains2) {
                    contains = this.slopBounds.contains(x, y);
                    break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                contains2 = this.delegateTargeted;
                this.delegateTargeted = false;
                break;
            default:
                // Any other action, such as hover or outside events, is never forwarded.
                contains = false;
                contains2 = false;
                break;
        }
        if (contains2) {
            View view = this.delegateView;
            if (contains) {
                // The caller's event itself is changed: a 300x100 view receives (150,50) wherever
                // the finger is inside the bounds.
                event.setLocation(view.getWidth() / 2, view.getHeight() / 2);
            } else {
                // Move the event outside the view so it is treated as leaving it.
                float f = -(this.touchSlop << 1);
                // With slop 8 the event lands at (-16,-16).
                event.setLocation(f, f);
            }
            return view.dispatchTouchEvent(event);
        }
        return false;
    }
}
