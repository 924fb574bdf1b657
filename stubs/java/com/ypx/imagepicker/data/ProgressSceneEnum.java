// Replacement for YImagePicker (not served): what a progress dialog is shown for (the app only
// tells cropping apart; the replacement does not crop, so it never asks for this dialog).
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    crop
}
