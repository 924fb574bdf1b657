/*
 * Holds one shared XPopup loading popup for the app. show builds the popup on first use with the
 * given title, turns off dismissal by touching outside or pressing back, and shows it if it is not
 * already showing. hide dismisses the popup and drops the reference, so the next show builds a
 * fresh one with the new context and title.
 */
package come.best.my.wawa.dialog;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public class ProgressDialogUtils {
    private static ProgressDialogUtils sInstance;
    private LoadingPopupView loadingPopupView;


    /**
     * Creates the single instance lazily, checking again inside the class lock so two threads
     * cannot both create one.
     */
    public static ProgressDialogUtils getInstance(){
        if(sInstance == null){
            synchronized (ProgressDialogUtils.class){
                if(sInstance == null){
                    sInstance = new ProgressDialogUtils();
                }
            }
        }
        return sInstance;
    }
    private ProgressDialogUtils(){
    }

    public void show(Context context,String string){
        if(context == null){
            return;
        }

        // The title is set only when the popup is built, so a second show before hide keeps the
        // first title and context.
        if(loadingPopupView == null){
            loadingPopupView = new XPopup.Builder(context)
                    .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asLoading();
                    loadingPopupView.setTitle(string);
        }
        if(!loadingPopupView.isShow()){
            loadingPopupView.show();
        }
    }

    public void hide(){
        if(loadingPopupView != null){
            if(loadingPopupView.isShow()){
                loadingPopupView.dismiss();
            }
            loadingPopupView=null;
        }
    }
}
