/*
 * Adds a fixed inset around each RecyclerView item, set once in the constructor.
 */
package come.best.my.wawa.common.widget.flowlayout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same space (px) on each side.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items get both insets between them: right 8 and left 8 leave a 16px gap,
        // and FlowLayoutManager counts these insets in each item's width.
        outRect.set(left, top, right, bottom);
    }
}
