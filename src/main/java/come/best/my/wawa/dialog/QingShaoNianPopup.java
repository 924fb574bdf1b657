/*
 * Centered popup with two buttons that both call the listener's cancel before closing; the
 * qingshaonian button also opens the QingShaoNian activity with the context given to the
 * constructor.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.QingShaoNian;

public class QingShaoNianPopup extends CenterPopupView {
    SelectListener listener;
    private Context context;

    public QingShaoNianPopup(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The listener is told first, then the activity is launched and the popup dismissed; with
        // a null listener only the launch and dismiss happen.
        findViewById(R.id.qingshaonian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel();
                }
                Intent i = new Intent(context, QingShaoNian.class);
                context.startActivity(i);
                dismiss();
            }
        });
        // Closing by the icon skips the activity launch but still reports cancel.
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_qingshaonian;
    }

    public interface SelectListener {
        void selectOK();

        void cancel();
    }
}
