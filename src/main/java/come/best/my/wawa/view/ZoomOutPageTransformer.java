package come.best.my.wawa.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for the membership card pager: the centred card is full size and opaque, the
 * cards beside it shrink and fade as they move away from the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page, -1 / 1 for the pages one step left / right.
        float offset = Math.min(1f, Math.abs(position));
        // The offset is capped at 1, so pages further away stay at 0.85 scale and 0.6 alpha. At
        // position 0.5, scale is 0.925 and alpha 0.8.
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
