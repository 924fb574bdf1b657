// Replacement for XPopup (not served): popup whose content sits in the middle of the screen.
// The getImplLayoutId() layout is inflated as child 0 of centerPopupContainer (popups bind their
// views with ButterKnife.bind(this, centerPopupContainer.getChildAt(0))).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        addView(centerPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void initPopupContent() {
        View impl = createImplView(centerPopupContainer);
        if (impl != null) {
            centerPopupContainer.addView(impl);
        }
    }

    @Override
    protected View getPopupContentView() {
        return centerPopupContainer;
    }

    /** Fades in while growing slightly. */
    @Override
    protected void applyContentAnimation(View content, float fraction) {
        content.setAlpha(fraction);
        float scale = 0.85f + 0.15f * fraction;
        content.setScaleX(scale);
        content.setScaleY(scale);
    }
}
