package come.best.my.wawa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.utils.SpUtil;
import come.best.my.wawa.common.utils.ToastUtil;

/**
 * 实名认证 asked before play on the channel that requires it. A name and an 18-character ID number
 * set the SP flag "shiming" the rooms check, then selectOK gets the name.
 */
public class ShiMingPopup extends CenterPopupView {
    SelectListener listener;
    EditText name;
    EditText idcard;

    public ShiMingPopup(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        name = findViewById(R.id.et_name);
        idcard = findViewById(R.id.et_idcard);
        findViewById(R.id.tv_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so spaces around the input do not fail the checks.
                String nameStr = name.getText().toString().trim();
                String idStr = idcard.getText().toString().trim();
                if (TextUtils.isEmpty(nameStr)) {
                    ToastUtil.initToast("请输入真实姓名");
                    return;
                }
                // 17 digits and a digit or X, the form of a resident ID number.
                if (!idStr.matches("\\d{17}[\\dXx]")) {
                    ToastUtil.initToast("请输入正确的身份证号码");
                    return;
                }
                // Only the flag is stored; the ID number is kept nowhere. It is set before
                // selectOK, so the listener already sees it.
                SpUtil.getInstance().setBooleanValue("shiming", true);
                ToastUtil.initToast("实名认证成功");
                // No null check: the popup needs a non-null listener.
                listener.selectOK(nameStr);
                // Dismissed only after success; a failed check leaves the popup open for
                // correction.
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_shiming;
    }

    public interface SelectListener {
        void selectOK(String msg);
    }
}
