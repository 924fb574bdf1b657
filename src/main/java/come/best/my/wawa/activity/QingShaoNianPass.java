/*
 * Resets the teenager-mode password using an SMS code sent to the logged-in user's phone number.
 * One button requests the code and starts a countdown that keeps the button disabled; the other
 * checks the three inputs locally and posts them. The countdown timer is shared by the send
 * callback, its own ticks and onDestroy, which stops it when the screen goes away.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import come.best.my.wawa.R;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/*
 * 青少年忘记密码
 * */
public class QingShaoNianPass extends BaseActivity {
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.iv_yanzhengma)
    TextView iv_yanzhengma;
    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.pass1)
    EditText pass1;
    @BindView(R.id.phoneedit)
    TextView phoneedit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingshaonianpass;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        // The number comes from the stored user bean; the user cannot edit it here.
        phoneedit.setText(AllUtils.hidePhone(UserUtil.getUserBean().getMobile()));
    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.iv_yanzhengma, R.id.buok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yanzhengma:

                Map<String, String> params3 = new HashMap<>();
                // The request uses the user bean's number, not any text from this screen, with
                // event "teenager".
                params3.put("mobile", UserUtil.getUserBean().getMobile());
                params3.put("event", "teenager");
                HttpClient.getInstance().posts("/api/sms/send", params3, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        ToastUtil.initToast(bean.getMsg());
                        // The button is disabled and the old code is cleared only after the server
                        // accepts the send; the timer's onFinish enables it again.
                        iv_yanzhengma.setEnabled(false);
                        code.setText("");
                        countDownTimer.start();
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });


                break;
            case R.id.buok:
                // Checks run in order: code, password, then the match. The first failure shows a
                // toast and returns, so no request is sent.
                if (TextUtils.isEmpty(code.getText().toString())) {
                    ToastUtil.initToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pass.getText().toString())) {
                    ToastUtil.initToast("请设置密码");
                    return;
                }
                // Exact string comparison: with pass "1234" and an empty confirmation the check
                // fails and no request is sent.
                if (!pass.getText().toString().equals(pass1.getText().toString())) {
                    ToastUtil.initToast("两次密码不一致");
                    return;
                }

                Map<String, String> params2 = new HashMap<>();
                params2.put("mobile", UserUtil.getUserBean().getMobile());
                params2.put("code", code.getText().toString());
                params2.put("password", pass.getText().toString());
                HttpClient.getInstance().posts("/api/user/changeTeenagerPassword", params2, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        ToastUtil.initToast(bean.getMsg());
                        finish();
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep updating the button after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Runs 60000 ms with a tick about every 1000 ms; integer division truncates, so 42300 ms left
     * shows "42后重新获取".
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            iv_yanzhengma.setText(millisUntilFinished / 1000 + "后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the original label and enables the button, so a new code can be requested.
            iv_yanzhengma.setText("获取验证码");
            iv_yanzhengma.setEnabled(true);
        }
    };

}
