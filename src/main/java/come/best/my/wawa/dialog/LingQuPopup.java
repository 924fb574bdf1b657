/*
 * Centered reward popup that displays the amount it was given and offers three buttons. Two of
 * them only dismiss. The quguanguang button calls the listener's selectOK and then dismisses.
 * ButterKnife binds the money field and the click handler in onCreate.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;

public class LingQuPopup extends CenterPopupView {
    SelectListener listener;
    private Context context;
    String str;
    @BindView(R.id.money)
    TextView money;
    public LingQuPopup(Context context, String str,SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.str=str;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must run before money is used on the next line; otherwise the field is still
        // null.
        ButterKnife.bind(this, centerPopupContainer.getChildAt(0));
        // Prefixes the given amount, so for example str "50" shows as 金币+50.
        money.setText("金币+"+str);
    }
    @OnClick({R.id.fanhui, R.id.quguanguang, R.id.guanbi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                dismiss();
                break;
            case R.id.quguanguang:
                // The caller is notified before dismiss. The listener is called without a null
                // check, so a listener must be passed for this button.
                listener.selectOK();
                dismiss();
                break;
            case R.id.guanbi:
                dismiss();
                break;
        }
    }
    public interface SelectListener {
        void selectOK();
        void clearOK();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_lingqu;
    }
}
