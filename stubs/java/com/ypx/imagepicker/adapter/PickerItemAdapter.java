// Replacement for YImagePicker (not served): type of the picker's image grid adapter in the
// presenter hooks. The replacement picks through the system picker, which shows its own grid, so
// no instance is ever made.
package com.ypx.imagepicker.adapter;

public class PickerItemAdapter {
    private PickerItemAdapter() {
    }
}
