// Replacement for YImagePicker (not served): one of the picker's custom UI parts, as handed out by
// PickerUiProvider. The replacement picks through the system picker, which draws its own UI, so
// this is an empty frame the app may style.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class PreviewControllerView extends FrameLayout {
    public PreviewControllerView(Context context) {
        super(context);
    }
}
