/*
 * Password screen for switching teenager mode. It raises the keyboard on open and, when the code
 * input reports completion, posts the password with a type that asks for the opposite of the
 * current mode. On success it shows the server message, saves the new state into the stored user
 * bean and closes. A link opens the forgot-password screen.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.KeyboardUtils;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.view.CodeEditText;

import java.util.HashMap;
import java.util.Map;

/*
 * 青少年输入密码
 * */
public class QingShaoNianCode extends BaseActivity {

    @BindView(R.id.codeedit)
    CodeEditText codeedit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingshaoniancode;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        // The callback fires each time CodeEditText reports a finished entry, and each time one
        // request is sent.
        codeedit.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence text, int length) {
                setData(text.toString());
            }
        });
    }

    @Override
    protected void initData() {
        // Runs after initView, so the field is already bound when the keyboard is requested.
        KeyboardUtils.showKeyboard(codeedit);
    }

    private void setData(String pass) {
        String type = "";
        // The type is the inverse of the current flag: when the mode is on, type "0" is sent; when
        // it is off, "1".
        if (AppConfigUtil.getInstance().qingshaonian()) {
            // 关闭青少年模式
            type = "0";
        } else {
            // 开启青少年模式
            type = "1";
        }
        Map<String, String> params = new HashMap<>();
        params.put("password", pass);
        params.put("type", type);
        // The anonymous callback can only capture an effectively final local, and type is
        // reassigned above.
        final String finalType = type;
        HttpClient.getInstance().posts("/api/user/setTeenagerPassword", params, new TradeHttpCallback<JsonBean<String>>() {
            @Override
            public void onSuccess(JsonBean<String> bean) {
                ToastUtil.initToast(bean.getMsg());
                UserBean userBean = UserUtil.getUserBean();
                // The user bean is fetched, updated with the requested type and stored again; the
                // result is written only in onSuccess.
                userBean.setTeenager(finalType);
                UserUtil.setUserBean(userBean);
                finish();
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    @OnClick({R.id.wangji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wangji:
                // Opens the reset flow without closing this screen, so going back returns to the
                // code entry.
                startActivity(new Intent(QingShaoNianCode.this, QingShaoNianPass.class));
                break;
        }
    }

}
