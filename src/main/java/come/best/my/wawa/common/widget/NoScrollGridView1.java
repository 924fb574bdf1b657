package come.best.my.wawa.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures all of its rows, for use inside a ScrollView or list item where it must
 * not scroll on its own.
 */
public class NoScrollGridView1 extends GridView {
    public NoScrollGridView1(Context context) {
        super(context);
    }

    public NoScrollGridView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes the grid lay out every row instead of one screenful.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
