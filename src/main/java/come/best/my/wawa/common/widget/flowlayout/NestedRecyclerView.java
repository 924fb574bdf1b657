/*
 * Measures a RecyclerView using its FlowLayoutManager's total content height, so the list is
 * exactly as tall as its wrapped rows unless its parent fixes the height.
 */
package come.best.my.wawa.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The layout manager must be a FlowLayoutManager, or this cast throws. It is read only
        // when the height is not EXACTLY.
        FlowLayoutManager layoutManager = (FlowLayoutManager) getLayoutManager();
        int widthMode, widthSize, heightMode, heightSize;
        int width, height;
        widthMode = MeasureSpec.getMode(widthSpec);
        widthSize = MeasureSpec.getSize(widthSpec);
        heightMode = MeasureSpec.getMode(heightSpec);
        heightSize = MeasureSpec.getSize(heightSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Width that is not EXACTLY falls back to the full screen width, even when an AT_MOST
            // limit is given.
            width = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // For example, a total height of 300 with 8px top and bottom padding measures as 316.
            height = layoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }
}
