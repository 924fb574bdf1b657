// Replacement for YImagePicker (not served): type of the grid reload action in
// IPickerPresenter.interceptItemClick (the system picker has its own grid, so it is never passed).
package com.ypx.imagepicker.data;

public interface IReloadExecutor {
}
