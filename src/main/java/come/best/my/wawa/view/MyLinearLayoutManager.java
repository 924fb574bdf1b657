package come.best.my.wawa.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for the room chat list. Messages arrive from the socket and are added while
 * a layout may be running; the "Inconsistency detected" IndexOutOfBoundsException this can cause
 * is swallowed so the list just lays out again on the next pass instead of crashing the room.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is swallowed; any other exception from the layout
            // still reaches the caller. The trace is printed and not rethrown, so the error
            // appears only in the log.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * The chat list changes all the time; without predictive animations a change never needs a
     * pre-layout with stale positions.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
