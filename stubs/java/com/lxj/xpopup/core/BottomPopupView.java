// Replacement for XPopup (not served): popup whose content is a full-width sheet at the bottom of
// the screen, sliding up on show and down on dismiss. The getImplLayoutId() layout is inflated into
// bottomPopupContainer. (Dragging the sheet down is not offered; callers only ever switch it off.)
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
        addView(bottomPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void initPopupContent() {
        View impl = createImplView(bottomPopupContainer);
        if (impl != null) {
            bottomPopupContainer.addView(impl);
        }
    }

    @Override
    protected View getPopupContentView() {
        return bottomPopupContainer;
    }

    @Override
    protected void applyContentAnimation(View content, float fraction) {
        content.setTranslationY((1f - fraction) * content.getHeight());
    }
}
