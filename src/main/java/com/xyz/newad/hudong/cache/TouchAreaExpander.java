package com.xyz.newad.hudong.cache;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Objects;

/**
 * Delegates touches in the given area to the view, keeping the gesture alive while the finger
 * stays within the area enlarged by the touch slop.
 */
public final class TouchAreaExpander extends TouchDelegate {
    private View delegateView;
    private Rect bounds;
    private int touchSlop;
    // Bounds enlarged by the touch slop, checked while a gesture is being delegated.
    private Rect slopBounds;
    private boolean delegateTargeted;

    public TouchAreaExpander(Rect rect, View view) {
        super(rect, view);
        this.bounds = rect;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        Rect rect1 = new Rect(rect);
        this.slopBounds = rect1;
        int i = this.touchSlop;
        rect1.inset(-i, -i);
        this.delegateView = view;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Rect rect;
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getActionMasked();

        boolean contains = true;
        boolean contains2 = false;

        switch (action) {
            // ACTION_DOWN decides whether this gesture belongs to the delegate view.
            case 0:
                rect = this.bounds;
                Objects.toString(rect);
                AdLog.traceTouch();
                boolean contains3 = rect.contains(x, y);
                this.delegateTargeted = contains3;
                AdLog.traceTouch();
                contains2 = contains3;
                break;
            // UP, MOVE and pointer down/up follow the DOWN decision; leaving the slop bounds marks
            // the event as outside.
            case 1:
            case 2:
            case 5:
            case 6:
                contains2 = this.delegateTargeted;
                if (contains2) {
                    contains = this.slopBounds.contains(x, y);
                    break;
                }
                break;
            // CANCEL is still forwarded, then the targeting ends.
            case 3:
                contains2 = this.delegateTargeted;
                this.delegateTargeted = false;
                break;
            default:
                contains = false;
                contains2 = false;
                break;
        }
        if (contains2) {
            View view = this.delegateView;
            if (contains) {
                // Events inside are recentred on the view so it always sees them as hits.
                event.setLocation(view.getWidth() / 2, view.getHeight() / 2);
            } else {
                // Move the event outside the view so it is treated as leaving it.
                float f = -(this.touchSlop << 1);
                // Twice the slop outside the top-left corner, beyond the view's own slop
                // tolerance.
                event.setLocation(f, f);
            }
            return view.dispatchTouchEvent(event);
        }
        return false;
    }
}
