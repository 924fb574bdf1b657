// Replacement for YImagePicker (not served): type of the camera action in
// IPickerPresenter.interceptCameraClick (the system picker offers the camera itself, so it is never passed).
package com.ypx.imagepicker.data;

public interface ICameraExecutor {
}
