/*
 * Centered popup that shows the message passed in; the OK button calls listener.selectOK() when a
 * listener was given, then dismisses. clearOK is never called here, and a null listener is
 * allowed.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;

public class QianDaoOkPopup extends CenterPopupView {

    SelectListener listener;
    private Context context;

    TextView desc;

    String msg;


    public QianDaoOkPopup(Context context, String msg, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView desc = findViewById(R.id.desc);
        desc.setText(msg);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if(listener!=null){
                listener.selectOK();
            }
            dismiss();

        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_qiandaook;
    }



    public interface SelectListener {
        void selectOK();
        void clearOK();
    }

}
