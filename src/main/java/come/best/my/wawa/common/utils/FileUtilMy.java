package come.best.my.wawa.common.utils;

import come.best.my.wawa.common.CommonAppContext;

import java.io.File;

/**
 * The app's own folders under its files dir; WGTPATH holds web data (uni-app packages, WebView
 * databases).
 */
public class FileUtilMy {
    /**
     * Read when the class first loads, so CommonAppContext must already hold its context by then.
     */
    public static final String ROOTPATH = CommonAppContext.getContext().getFilesDir().getAbsolutePath();
    public static final String WGTPATH = ROOTPATH + File.separator + "wgt";
    private static FileUtilMy sInstance;

    public static synchronized FileUtilMy getInstance() {
        if (sInstance == null) {
            sInstance = new FileUtilMy();
        }
        return sInstance;
    }

    private FileUtilMy() {
    }

    public void createRootPath() {
        // Also creates missing parents. A folder that already exists is left as it is.
        new File(WGTPATH).mkdirs();
    }
}
