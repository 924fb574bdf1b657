// Replacement for YImagePicker (not served): the default (WeChat-style) grid item view handed out by
// PickerUiProvider.getItemView (an empty frame here; the system picker draws its own grid).
package com.ypx.imagepicker.views.wx;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerItemView;

public class WXItemView extends PickerItemView {
    public WXItemView(Context context) {
        super(context);
    }
}
