package come.best.my.wawa.common.widget;

import android.content.Context;

import come.best.my.wawa.dialog.DescPopup1;

/**
 * Generic confirm popup (title, text, cancel and confirm button). It is DescPopup1 under the name
 * most screens use; DescPopup.SelectListener is DescPopup1's listener.
 */
public class DescPopup extends DescPopup1 {

    /**
     * All arguments go to DescPopup1 unchanged.
     */
    public DescPopup(Context context, String titlestr, String descstr, String clearstr, String okstr, SelectListener listener) {
        super(context, titlestr, descstr, clearstr, okstr, listener);
    }
}
