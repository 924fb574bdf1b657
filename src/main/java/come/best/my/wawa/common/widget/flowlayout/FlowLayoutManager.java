package come.best.my.wawa.common.widget.flowlayout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out left to right and wraps to a new row when the next one does not fit (tag/chip
 * lists). All items are placed at once; the list scrolls vertically when it is taller than the
 * view. getTotalHeight() gives the content height, which NestedRecyclerView uses as its own.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Item frames in content coordinates (decorations and margins included), by adapter position.
     */
    private final List<Rect> itemFrames = new ArrayList<>();
    private int totalHeight = 0;
    private int verticalOffset = 0;

    public FlowLayoutManager() {
    }

    /**
     * Lets a wrap_content RecyclerView take its height from the laid-out rows.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass detaches all views and lays out every item, with no recycling on scroll, so
        // cost grows with the item count.
        detachAndScrapAttachedViews(recycler);
        itemFrames.clear();
        // An empty adapter also resets the scroll, so a refill starts at the top.
        if (getItemCount() == 0) {
            totalHeight = 0;
            verticalOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wrap unless this is the first item of the row (an item wider than the row gets a row
            // of its own).
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Frames include margins; layoutDecoratedWithMargins takes them off again.
            itemFrames.add(new Rect(x, y, x + w, y + h));
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Rows of 40px and 30px with 8px top padding leave y at 48, so 48 + 30 - 8 = 70.
        totalHeight = y + rowHeight - getPaddingTop();
        // Keeps the scroll position inside the new content.
        verticalOffset = Math.max(0, Math.min(verticalOffset, totalHeight - getVerticalSpace()));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Frames are indexed by adapter position, so this stays right whatever the child
            // order.
            Rect frame = itemFrames.get(getPosition(child));
            // Frames are in content coordinates; the scroll offset moves them up on screen.
            layoutDecoratedWithMargins(child, frame.left, frame.top - verticalOffset,
                    frame.right, frame.bottom - verticalOffset);
        }
    }

    /**
     * Height of all rows, without the RecyclerView's padding.
     */
    public int getTotalHeight() {
        return totalHeight;
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Content 500px in a 300px space gives a max offset of 200; a dy of 50 at offset 180
        // consumes only 20.
        int maxOffset = Math.max(0, totalHeight - getVerticalSpace());
        int target = Math.max(0, Math.min(verticalOffset + dy, maxOffset));
        int consumed = target - verticalOffset;
        verticalOffset = target;
        // Negative: scrolling down moves the children up.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
