package come.best.my.wawa.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that does not jump to a child when it takes focus (for example an EditText or a
 * list refreshed inside it), so the page stays where the user left it.
 */
public class NoAutoSlideScrollView extends ScrollView {
    public NoAutoSlideScrollView(Context context) {
        super(context);
    }

    public NoAutoSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoAutoSlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // ScrollView scrolls by this delta to bring a focused or requesting child into view; zero
        // cancels that scroll. User drags and scrollTo are unaffected.
        return 0;
    }
}
