/*
 * Collects a password twice, and when the first entry is non-empty and both entries match, sends
 * it to /api/user/setTeenagerPassword with type "1". On a successful reply it shows the server's
 * message and sets is_teenager to "1" on the cached user object. It then writes that object back
 * through UserUtil and closes the screen. Validation failures only show a toast and leave the
 * screen open.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import come.best.my.wawa.R;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class QingShaoNianSet extends BaseActivity {

    /**
     * pass and pass1 are filled in by QingShaoNianSet_ViewBinding before onClick can be reached.
     */
    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.pass1)
    EditText pass1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingshaonianset;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle viewPagerBundle) {}

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btok)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btok:
                //点击事件
                if (!TextUtils.isEmpty(pass.getText().toString())) {
                    // For example, "1234" and "1234" send a request, while "1234" and "123" show
                    // the mismatch toast.
                    if (pass.getText().toString().equals(pass1.getText().toString())) {
                        Map<String, String> params = new HashMap<>();
                        params.put("password",pass.getText().toString());
                        params.put("type","1");
                        HttpClient.getInstance().posts("/api/user/setTeenagerPassword", params, new TradeHttpCallback<JsonBean<String>>() {

                            @Override
                            public void onSuccess(JsonBean<String> jsonBean) {
                                ToastUtil.initToast(jsonBean.getMsg());
                                // The cached user is read, changed and stored back, so later reads
                                // through UserUtil see is_teenager as "1".
                                UserBean userBean = UserUtil.getUserBean();
                                userBean.setIs_teenager("1");
                                UserUtil.setUserBean(userBean);
                                // finish is called only here, on success, so any other outcome
                                // leaves the entered passwords on screen.
                                finish();
                            }

                            @Override
                            public boolean showLoadingDialog() {
                                return true;
                            }
                        });
                    }else {
                        ToastUtil.initToast("两次密码不一致");
                    }

                }else {
                    ToastUtil.initToast("请设置密码");
                }
                break;
        }
    }
}
