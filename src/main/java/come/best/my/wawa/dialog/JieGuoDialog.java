/*
 * Process-wide holder for a single blocking loading popup. getInstance lazily creates the one
 * holder under a class lock. show builds the popup on first use with outside-touch and back-press
 * dismissal turned off and shows it if it is not showing. hide dismisses the popup and drops it,
 * so the next show builds a fresh one.
 */
package come.best.my.wawa.dialog;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public class JieGuoDialog {

    private LoadingPopupView loadingPopupView;
    private static JieGuoDialog sInstance;

    public static JieGuoDialog getInstance() {
        if (sInstance == null) {
            synchronized (JieGuoDialog.class) {
                if (sInstance == null) {
                    sInstance = new JieGuoDialog();
                }
            }
        }
        return sInstance;
    }


    private JieGuoDialog() {
    }

    public void show(Context context, String title) {
        if (context == null) return;
        // The title is applied only when the popup is built, so a second show with another title
        // keeps the first title until hide is called.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isLightStatusBar(false)
                    .asLoading();
            loadingPopupView.setTitle(title);
        }
        // Guards against showing twice: show is called only while the popup is in the dismissed
        // state.
        if (loadingPopupView.isDismiss()) {
            loadingPopupView.show();
        }
    }

    /**
     * The reference is cleared even if the popup was not showing, so the next show rebuilds it
     * with that call's context and title.
     */
    public void hide() {
        if (loadingPopupView == null) return;
        if (loadingPopupView.isShow()) loadingPopupView.dismiss();
        loadingPopupView = null;
    }
}
