/*
 * Second step of account cancellation: the user requests an SMS code, types it in, confirms in a
 * popup, and the account is logged off. The code button posts /api/sms/send with event cancel. On
 * success the button disables itself while countDownTimer counts down 60 seconds. Submitting
 * requires a non-empty code and then shows a DescPopup, and only its selectOK callback posts
 * /api/user/logoff. On success the stored user is cleared and the login screen starts in a fresh
 * task.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.widget.DescPopup;

import java.util.HashMap;
import java.util.Map;

public class ZhuXiaoTo extends BaseActivity {
    @BindView(R.id.iv_yanzhengma)
    TextView iv_yanzhengma;
    @BindView(R.id.phoneedit)
    TextView phoneedit;
    @BindView(R.id.pass)
    EditText pass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuxiaozhuxiao;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle arguments) {
        // Shows whatever AllUtils.hidePhone returns for the stored mobile number. The requests
        // below send the raw stored number, not this displayed text.
        phoneedit.setText(AllUtils.hidePhone(UserUtil.getUserBean().getMobile()));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tijiao, R.id.iv_yanzhengma})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tijiao) {
            // Only checks that the code is not empty. Whether the code is correct is left to the
            // server.
            if (TextUtils.isEmpty(pass.getText().toString())) {
                ToastUtil.initToast("请输入验证码");
                return;
            }

            new XPopup.Builder(this)
                    .asCustom(new DescPopup(this, "温馨提示", "账号注销后将不能恢复，确认注销" + phoneedit.getText().toString() + "账号？", "再想想", "朕去意已决", new DescPopup.SelectListener() {
                        @Override
                        public void selectOK() {
                            Map<String, String> map = new HashMap<>();
                            map.put("mobile", UserUtil.getUserBean().getMobile());
                            map.put("code", pass.getText().toString());
                            HttpClient.getInstance().posts("/api/user/logoff", map, new TradeHttpCallback<JsonBean<String>>() {
                                @Override
                                public void onSuccess(JsonBean<String> data) {
                                    ToastUtil.initToast(data.getMsg());
                                    // The user bean is cleared before leaving. NEW_TASK together
                                    // with CLEAR_TASK then removes every activity in the task, so
                                    // back cannot return to the logged-in pages.
                                    UserUtil.setUserBean(null);
                                    // The Login screen is resolved by its class name through
                                    // ActivityRouter.
                                    Intent intent = ActivityRouter.getIntent(ZhuXiaoTo.this, "come.best.my.wawa.activity.Login");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public boolean showLoadingDialog() {
                                    return true;
                                }
                            });
                        }

                        @Override
                        public void clearOK() {

                        }
                    })).show();
        } else if (id == R.id.iv_yanzhengma) {
            // phoneedit is filled in initView, so it is empty only if the stored mobile number
            // produces empty text.
            if (TextUtils.isEmpty(phoneedit.getText().toString())) {
                ToastUtil.initToast("请输入手机号码");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("mobile", UserUtil.getUserBean().getMobile());
            map.put("event", "cancel");
            HttpClient.getInstance().posts("/api/sms/send", map, new TradeHttpCallback<JsonBean<String>>() {
                @Override
                public void onSuccess(JsonBean<String> data) {
                    ToastUtil.initToast(data.getMsg());
                    // The button stays disabled until onFinish turns it back on. Clearing pass
                    // removes any code left from an earlier send.
                    iv_yanzhengma.setEnabled(false);
                    pass.setText("");
                    countDownTimer.start();
                }

                @Override
                public boolean showLoadingDialog() {
                    return true;
                }
            });
        }

    }

    /**
     * Counts down 60000 ms in 1000 ms steps. onTick receives the remaining milliseconds, and
     * integer division turns 45300 into 45. The timer is created along with the activity but
     * touches the views only while it runs, which is after binding.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            iv_yanzhengma.setText((l / 1000) + "后重新获取");
        }

        @Override
        public void onFinish() {
            iv_yanzhengma.setText("获取验证码");
            iv_yanzhengma.setEnabled(true);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its ticks from writing to views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
