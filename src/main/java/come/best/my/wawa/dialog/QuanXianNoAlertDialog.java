/*
 * Two-button consent popup without link text: butongyi reports cancel, yes reports selectOK, and
 * either one then dismisses the popup. A null listener is allowed, in which case the buttons only
 * close it.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;

public class QuanXianNoAlertDialog extends CenterPopupView {
    SelectListener listener;
    private Context mContext;

    public QuanXianNoAlertDialog(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.butongyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });

        // The listener is called before dismiss, so it runs while the popup is still showing.
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.selectOK();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_quanxianno;
    }

    public interface SelectListener {
        void selectOK();

        void cancel();
    }
}
