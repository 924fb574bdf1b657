/*
 * Callback that receives the upload result together with the uploaded image file.
 */
package come.best.my.wawa.common.interfaces;

import come.best.my.wawa.common.bean.UploadBean;

import java.io.File;

public interface OnUpdateImgListener {
    void onSuccess(UploadBean bean, File file);
}
