// Replacement for YImagePicker (not served): the options of one pick, handed to the presenter hooks.
package com.ypx.imagepicker.bean.selectconfig;

public class BaseSelectConfig {
    /**
     * Fixed at 1 with no setter, unlike YImagePicker, where the max count is settable.
     */
    private final int maxCount = 1;

    public int getMaxCount() {
        return maxCount;
    }
}
