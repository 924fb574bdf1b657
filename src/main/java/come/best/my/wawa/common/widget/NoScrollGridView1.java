package come.best.my.wawa.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NoScrollGridView under the name that the feedback, appeal and post screens use.
 */
public class NoScrollGridView1 extends NoScrollGridView {
    /**
     * Adds no behaviour, so both names measure alike; changes go in NoScrollGridView.
     */
    public NoScrollGridView1(Context context) {
        super(context);
    }

    public NoScrollGridView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
