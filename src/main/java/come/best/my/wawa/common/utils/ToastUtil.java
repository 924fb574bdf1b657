/*
 * Shows a centred toast with a custom layout and keeps at most one on screen: each initToast call
 * cancels the toast held in the static field, then builds and shows a new one with the application
 * context.
 */
package come.best.my.wawa.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.R;

public class ToastUtil extends Toast {
    private static ToastUtil toast;
    private ToastUtil(Context context) {
        super(context);
    }

    private static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Resource ids are joined through WordUtil.getString, so initToast(a, b) shows both strings
     * back to back with no separator.
     */
    public static void initToast(int... res) {
        initToast(WordUtil.getString(res));
    }

    public static void initToast(CharSequence charSequence) {
        cancelToast();
        toast = new ToastUtil(CommonAppContext.sInstance);
        View view = LayoutInflater.from(CommonAppContext.sInstance)
                .inflate(R.layout.view_toast, null);
        TextView textView = view.findViewById(R.id.toast_show);
        textView.setText(charSequence);
        toast.setView(view);
        // Offset 70 pixels vertically from the centre.
        toast.setGravity(Gravity.CENTER, 0, 70);
        toast.setDuration(LENGTH_LONG);
        toast.show();
    }
}
