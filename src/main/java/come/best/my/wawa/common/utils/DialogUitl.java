/*
 * Keeps one shared XPopup loading dialog for the app. show builds a dialog when none is live,
 * setTitle changes its text while it is visible, and hide dismisses it and drops the reference.
 * All callers share the single loadingPopupView field, so a second show while one is visible
 * reuses that dialog. The one-argument show builds a dialog that touch-outside and back cannot
 * close, while the titled one can be closed either way.
 */
package come.best.my.wawa.common.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * loading 弹窗
 */
public class DialogUitl {
    private static DialogUitl sInstance;
    /**
     * Current dialog, or null; with isDestroyOnDismiss(true) a dismissed one is thrown away and a
     * fresh one is built on the next show.
     */
    private LoadingPopupView loadingPopupView;

    public static DialogUitl getInstance() {
        if (sInstance == null) {
            synchronized (DialogUitl.class) {
                if (sInstance == null) {
                    sInstance = new DialogUitl();
                }
            }
        }
        return sInstance;
    }

    private DialogUitl() {

    }

    public void show(Context context, String title) {
        if (context != null) {
            // A dialog closed by touch or back is discarded here, so it is never shown again.
            if (loadingPopupView != null && loadingPopupView.isDismiss()) {
                loadingPopupView = null;
            }
            if (loadingPopupView == null) {
                loadingPopupView = new XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .isLightStatusBar(false)
                        .asLoading();
                // The title is only applied to a newly built dialog; if one is already live the
                // passed title is ignored, and setTitle must be used instead.
                loadingPopupView.setTitle(title);
            }
            // Skips show on a dialog that is already on screen.
            if (loadingPopupView.isDismiss()) {
                loadingPopupView.show();
            }
        }
    }

    public void show(Context context) {
        if (context != null) {
            if (loadingPopupView != null && loadingPopupView.isDismiss()) {
                loadingPopupView = null;
            }
            if (loadingPopupView == null) {
                loadingPopupView = new XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .isLightStatusBar(false)
                        .asLoading();
            }
            if (loadingPopupView.isDismiss()) {
                loadingPopupView.show();
            }
        }
    }

    public void setTitle(String title) {
        // Does nothing when no dialog is on screen, so a title set before show is lost.
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.setTitle(title);
        }
    }

    public void hide() {
        if (loadingPopupView != null) {
            if (loadingPopupView.isShow()) {
                loadingPopupView.dismiss();
            }
            // Cleared even when the dialog was not showing, so the next show always builds a new
            // one.
            loadingPopupView = null;
        }
    }
}
