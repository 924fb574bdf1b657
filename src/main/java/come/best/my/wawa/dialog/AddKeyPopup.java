/*
 * Shows a centred dialog with a title, an input field prefilled with descstr, and cancel and
 * confirm buttons whose labels are passed in. Confirm trims the input, rejects empty text with a
 * toast, and otherwise passes the text to the listener before closing. Cancel only closes.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.utils.ToastUtil;

public class AddKeyPopup extends CenterPopupView {

    TextView tv_content;
    TextView tv_cancel;
    TextView tv_confirm;
    EditText et_input;
    String titlestr;
    String descstr;
    String clearstr;
    String okstr;
    private Context context;
    SelectListener listener;

    public AddKeyPopup(Context context, String titlestr, String descstr, String clearstr,String okstr, SelectListener listener) {
        super(context);
        this.context = context;
        this.titlestr = titlestr;
        this.descstr = descstr;
        this.clearstr = clearstr;
        this.okstr = okstr;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content=findViewById(R.id.tv_content);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_confirm=findViewById(R.id.tv_confirm);
        et_input=findViewById(R.id.et_input);

        tv_content.setText(titlestr);
        et_input.setText(descstr);
        tv_cancel.setText(clearstr);
        tv_confirm.setText(okstr);

        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, text made only of spaces counts as empty and the dialog
                // stays open.
                String  key=et_input.getText().toString().trim();
                if(TextUtils.isEmpty(key)){
                    ToastUtil.initToast("请输入");
                    return;
                }

                // The listener runs before dismiss, and the popup does not check it for null.
                listener.selectOK(key);
                dismiss();
            }
        });
    }




    //具体实现的弹窗
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_confirm_dialog;
    }

    public interface SelectListener {
       void selectOK(String key);
    }
}
