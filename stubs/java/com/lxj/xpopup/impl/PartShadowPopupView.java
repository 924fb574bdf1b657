// Replacement for XPopup (not served): drop-down panel. Its content is a full-width panel at the
// top of the Activity's content area that slides down, with the shade below it. (No anchor view is
// set by any caller, so the panel always opens from the top edge.)
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected void initPopupContent() {
        View impl = createImplView(attachPopupContainer);
        if (impl != null) {
            attachPopupContainer.addView(impl);
        }
    }

    @Override
    protected View getPopupContentView() {
        return attachPopupContainer;
    }

    @Override
    protected void applyContentAnimation(View content, float fraction) {
        content.setTranslationY(-(1f - fraction) * content.getHeight());
    }
}
