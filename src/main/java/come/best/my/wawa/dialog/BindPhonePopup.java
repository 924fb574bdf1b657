/*
 * Bottom sheet that binds a phone number to the given user: the user types a number, requests an
 * SMS code, types the code and confirms. The send-code button is enabled only while the number
 * field holds exactly 11 characters. After a successful send it stays disabled through a 60-second
 * countdown that re-enables it at the end. Confirm posts the number, the code and the user id, and
 * on success hands the returned user info to the listener and closes.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.LoginBean;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.widget.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePopup extends BottomPopupView {
  EditTextWithDel mobileNumber;
  EditTextWithDel codeedit;
  /**
   * The user whose id goes into the bind request; it is read only when confirming.
   */
  UserBean alldata;
  SelectListener listener;
  TextView iv_yanzhengma;
  Context context;

  public BindPhonePopup(Context context, UserBean userBean, SelectListener listener) {
    super(context);
    this.context = context;
    this.listener = listener;
    alldata = userBean;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    mobileNumber = findViewById(R.id.mobileNumber);
    codeedit = findViewById(R.id.codeedit);
    iv_yanzhengma = findViewById(R.id.iv_yanzhengma);
    mobileNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only the length is checked, not the digits: 10 characters disables the button, 11
        // enables it, 12 disables it again.
        if (s.toString().length() == 11) {
          iv_yanzhengma.setEnabled(true);
        } else {
          iv_yanzhengma.setEnabled(false);
        }
      }
    });
    iv_yanzhengma.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        sendCode();
      }
    });
    findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    findViewById(R.id.btok).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setData();
      }
    });
  }

  /**
   * Checks the number first and then the code, showing a toast and stopping at the first empty
   * field.
   */
  private void setData() {
    if (TextUtils.isEmpty(mobileNumber.getText().toString())) {
      ToastUtil.initToast("请输入手机号");
      return;
    }
    if (TextUtils.isEmpty(codeedit.getText().toString())) {
      ToastUtil.initToast("请输入验证码");
      return;
    }

    Map<String, String> hashMap = new HashMap<>();
    hashMap.put("mobile", mobileNumber.getText().toString());
    hashMap.put("captcha", codeedit.getText().toString());
    hashMap.put("user_id", alldata.getId());
    HttpClient.getInstance().posts("/api/user/bindMobile", hashMap, new TradeHttpCallback<JsonBean<LoginBean>>(){
      @Override
      public boolean showLoadingDialog() {
        return true;
      }

      @Override
      public void onSuccess(JsonBean<LoginBean> loginBeanJsonBean) {
        listener.selectOK(loginBeanJsonBean.getData().getUserinfo());
        dismiss();
      }
    });
  }

  /**
   * Counts down 60 s in 1 s ticks; it is created with the popup but started only after a code is
   * sent successfully.
   */
  CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

    @Override
    public void onTick(long millisUntilFinished) {
      // Integer division drops the fraction, e.g. 42,700 ms left shows 42S.
      iv_yanzhengma.setText("重新发送" + millisUntilFinished / 1000 + "S");
    }

    @Override
    public void onFinish() {
      iv_yanzhengma.setText("重新发送");
      // The button is re-enabled whatever the number field's length is now; the text watcher
      // re-checks it only on the next edit.
      iv_yanzhengma.setEnabled(true);
    }
  };

  /**
   * Only emptiness is checked here, because the button is enabled only while the length is 11.
   */
  private void sendCode() {
    if (TextUtils.isEmpty(mobileNumber.getText().toString())) {
      ToastUtil.initToast("请输入您的手机号");
      return;
    }

    Map<String, String> hashMap = new HashMap<>();
    hashMap.put("mobile", mobileNumber.getText().toString());
    hashMap.put("event", "bind");
    HttpClient.getInstance().posts("/api/sms/send", hashMap, new TradeHttpCallback<JsonBean<String>>(){
      @Override
      public boolean showLoadingDialog() {
        return true;
      }

      @Override
      public void onSuccess(JsonBean<String> loginBeanJsonBean) {
        ToastUtil.initToast(loginBeanJsonBean.getMsg());
        // Disabling before the timer starts blocks a second send until onFinish, and clearing the
        // code field removes any code typed earlier.
        iv_yanzhengma.setEnabled(false);
        codeedit.setText("");
        countDownTimer.start();
      }
    });
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.ephone_bottom_popup;
  }

  public interface SelectListener {
    void selectOK(UserBean userBean);
  }
}
