/*
 * Runs a login screen that accepts a phone number plus SMS code, QQ authorization or WeChat
 * authorization, then stores the user and closes. initView enables the code button only for an
 * 11-character number. initData pre-fills the number from the intent or from the "ZHANGHAO" cache
 * entry and builds the two agreement links. onClick routes each button: the three login paths
 * first require the agreement box, or else they shake its row and offer a popup whose confirm runs
 * the same login. toPhone, toWX and toQQ each post to the server and end the same way: cache the
 * mobile, set the user, open MainActivity if absent, and finish.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.LoginBean;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.common.utils.AppManager;
import come.best.my.wawa.common.utils.ChannelUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.widget.EditTextWithDel;
import come.best.my.wawa.dialog.BindPhonePopup;
import come.best.my.wawa.dialog.DescPopup1;
import come.best.my.wawa.qqapi.QQLogin;
import come.best.my.wawa.view.XieYiDescPopup;
import come.best.my.wawa.wx.WxLogin;
import come.best.my.wawa.wx.interfaces.WxLoginResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户手机登陆
 */
public class LoginPhone extends BaseActivity {
    /**
     * Shows the agreement sentence built in initData, with two clickable spans.
     */
    @BindView(R.id.gouxuan)
    TextView gouxuan;
    /**
     * Row that is shaken to draw attention when a login is tried without ticking the agreement
     * box.
     */
    @BindView(R.id.ll_shake)
    LinearLayout ll_shake;
    /**
     * Agreement checkbox; the login paths tick it themselves once they proceed.
     */
    @BindView(R.id.register_agree)
    CheckBox register_agree;

    /**
     * Button that requests an SMS code. Its enabled state is set by the phone text watcher, by the
     * send-success callback and by the countdown's onFinish.
     */
    @BindView(R.id.iv_yanzhengma)
    TextView iv_yanzhengma;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.phoneedit)
    EditTextWithDel phoneedit;
    @BindView(R.id.shilingimg)
    ImageView shilingimg;
    /**
     * Only assigned in initData when no phone extra is given; the login callbacks call ACache.get
     * directly instead.
     */
    ACache aCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginphone;
    }


    /**
     * Counts down 60 seconds in one-second ticks. The label shows whole seconds left, for example
     * 59999 ms / 1000 = 59. onFinish restores the label and re-enables the button that the
     * send-success callback disabled.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {

        @Override
        public void onTick(long millisUntilFinished) {
            iv_yanzhengma.setText(millisUntilFinished / 1000 + "后重新获取");
        }

        @Override
        public void onFinish() {
            iv_yanzhengma.setText("获取验证码");
            iv_yanzhengma.setEnabled(true);
        }
    };

    /**
     * Finishes only for code 9001 when that event carries non-null data; any other code gets just
     * the base handling.
     */
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        switch (event.getCode()) {
            case 9001:
                if (event.getData() != null) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {

        // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        phoneedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked: exactly 11 characters enables the code button, and
                // 10 or 12 disable it. The characters themselves are not validated here.
                if (s.toString().length() == 11) {
                    iv_yanzhengma.setEnabled(true);
                } else {
                    iv_yanzhengma.setEnabled(false);
                }
            }
        });

        // Shows the age-rating image only for one specific channel name. If reading the channel
        // throws, the image keeps its layout default.
        try {
            if ("baidu".equals(ChannelUtil.getInstance(CommonAppContext.getContext()).getChannel())) {
                shilingimg.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
        // A phone number passed in the intent takes precedence over the cached last-login number;
        // either way the cursor goes to the end.
        String phone = getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(phone)) {
            aCache = ACache.get(this);
            String acache = aCache.getAsString("ZHANGHAO");
            if (!TextUtils.isEmpty(acache)) {
                phoneedit.setText(acache);
                phoneedit.setSelection(acache.length());
            }
        } else {
            phoneedit.setText(phone);
            phoneedit.setSelection(phone.length());
        }
        // The span offsets depend on exact character positions in this sentence. 7 to 13 covers
        // the first bracketed title including its brackets, and 14 to 20 covers the second, ending
        // at length 20. Changing the text means changing both ranges.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意《用户协议》和《隐私政策》");

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Requests the document by name on each tap and opens Web only from onSuccess, so
                // nothing opens unless the request succeeds.
                Map<String, String> map = new HashMap<>();
                map.put("name", "agreement");
                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> dataBean) {
                        Web.startWebActivity(LoginPhone.this, "用户协议", "", dataBean.getData());
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link color with the default underline removed; super is called first so the
                // other paint settings still apply.
                ds.setColor(LoginPhone.this.getResources().getColor(R.color.color_64B7FF));
                ds.setUnderlineText(false);
            }
        }, 7, 13, 0);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Map<String, String> map = new HashMap<>();
                // Same endpoint as the user agreement; only the name value differs.
                map.put("name", "policy");
                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> dataBean) {
                        Web.startWebActivity(LoginPhone.this, "隐私政策", "", dataBean.getData());
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(LoginPhone.this.getResources().getColor(R.color.color_64B7FF));
                ds.setUnderlineText(false);
            }
        }, 14, 20, 0);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan onClick
        // handlers.
        gouxuan.setMovementMethod(LinkMovementMethod.getInstance());
        gouxuan.setText(builder, TextView.BufferType.SPANNABLE);
    }


    @Override
    protected boolean isNeedLogin() {
        return false;
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onTitleListener(View v, int tag, String text) {
        // Tag 2 from the title bar closes the screen; other tags are ignored.
        if (tag == 2) {
            finish();
        }
    }

    @OnClick({R.id.shouquan, R.id.weixinlogin, R.id.qqlogin, R.id.iv_yanzhengma, R.id.shilingimg})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.shouquan:
                // Only emptiness is checked here; the 11-character rule applies only to enabling
                // the code button.
                if (TextUtils.isEmpty(phoneedit.getText().toString())) {
                    ToastUtil.initToast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code.getText().toString())) {
                    ToastUtil.initToast("请输入验证码");
                    return;
                }
                // When the box is unticked: shake the row, show the agreement popup, and return.
                // Confirming the popup calls toPhone, which ticks the box. Declining does nothing.
                if (!register_agree.isChecked()) {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                    ll_shake.startAnimation(shakeAnimation);
                    new XPopup.Builder(this).asCustom(new XieYiDescPopup(this, new XieYiDescPopup.SelectListener() {
                        @Override
                        public void selectOK() {
                            toPhone();
                        }

                        @Override
                        public void clearOK() {

                        }
                    })).show();
                    return;
                }
                toPhone();
                break;
            case R.id.weixinlogin:
                // Same agreement gate as the phone path, but with no field checks, because
                // credentials come from the WeChat authorization.
                if (!register_agree.isChecked()) {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                    ll_shake.startAnimation(shakeAnimation);
                    new XPopup.Builder(this).asCustom(new XieYiDescPopup(this, new XieYiDescPopup.SelectListener() {
                        @Override
                        public void selectOK() {
                            toWX();
                        }

                        @Override
                        public void clearOK() {

                        }
                    })).show();
                    return;
                }
                toWX();
                break;
            case R.id.qqlogin:
                // Same agreement gate again, leading to toQQ when confirmed.
                if (!register_agree.isChecked()) {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                    ll_shake.startAnimation(shakeAnimation);
                    new XPopup.Builder(this).asCustom(new XieYiDescPopup(this, new XieYiDescPopup.SelectListener() {
                        @Override
                        public void selectOK() {
                            toQQ();
                        }

                        @Override
                        public void clearOK() {
                        }
                    })).show();
                    return;
                }
                toQQ();
                break;
            case R.id.iv_yanzhengma:
                // Posts the number with event "mobilelogin". On success the button is disabled,
                // the code field is cleared and the 60-second countdown starts. The loading dialog
                // shows while the request runs.
                if (TextUtils.isEmpty(phoneedit.getText().toString())) {
                    ToastUtil.initToast("请输入手机号码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phoneedit.getText().toString());
                map.put("event", "mobilelogin");

                HttpClient.getInstance().posts("/api/sms/send", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public void onSuccess(JsonBean<String> dataBean) {
                        ToastUtil.initToast(dataBean.getMsg());
                        iv_yanzhengma.setEnabled(false);
                        code.setText("");
                        countDownTimer.start();
                    }
                });
                break;
            case R.id.shilingimg:

                // Informational popup only; both listener methods are empty, so closing it has no
                // further effect.
                new XPopup.Builder(this)
                        .asCustom(new DescPopup1(this, "适龄提示", "1)本软件是一款在线商城，适用于年满(16周岁)及以上的用户，建议未成年人在家长监护下使用此产品。\n" +
                                "2)本软件使用物联网技术实时投屏到手机，摆脱了传统需要线下挑选商品的的局限，给用户真实的抓娃娃体验。\n" +
                                "3)本产品中有用户实名认证防沉迷系统，认证为未成年人的用户将接受以下管理：\n应用中部分玩法和功能需要付费。本游戏未满18周岁没有实名的用户无法充值。", "", "我知道了", new DescPopup1.SelectListener() {
                            @Override
                            public void selectOK() {

                            }

                            @Override
                            public void clearOK() {
                            }
                        })).show();
                break;
        }
    }

    /**
     * Ticks the agreement box, since it may be reached from the popup. It then starts QQ
     * authorization and exchanges the returned auth code at /api/user/third with platform "qq".
     */
    private void toQQ() {
        register_agree.setChecked(true);
        QQLogin.getInstance(this).login(new WxLoginResultListener() {

            @Override
            public void onSuccess(String authCode) {

                Map<String, String> map = new HashMap<>();
                map.put("code", authCode);
                map.put("platform", "qq");

                HttpClient.getInstance().posts("/api/user/third", map, new TradeHttpCallback<JsonBean<LoginBean>>() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public void onSuccess(JsonBean<LoginBean> data) {
                        // A user with no mobile must bind one first. The popup cannot be closed by
                        // back, by an outside touch or by dragging, and its confirmation runs the
                        // same completion steps with the bound UserBean. A user who has a mobile
                        // completes at once.
                        if (TextUtils.isEmpty(data.getData().getUserinfo().getMobile())) {
                            new XPopup.Builder(LoginPhone.this)
                                    .autoOpenSoftInput(true)
                                    .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                                    .enableDrag(false)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(new BindPhonePopup(LoginPhone.this, data.getData().getUserinfo(), new BindPhonePopup.SelectListener() {
                                        @Override
                                        public void selectOK(UserBean obj) {
                                            ToastUtil.initToast("登陆成功");
                                            // The "ZHANGHAO" entry is what initData reads to
                                            // pre-fill the number next time.
                                            ACache.get(LoginPhone.this).put("ZHANGHAO",obj.getMobile());
                                            UserUtil.setUserBean(obj);
                                            // Starts MainActivity only when AppManager holds no
                                            // MainActivity instance; otherwise finishing this
                                            // screen returns to the existing one.
                                            if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
                                                ActivityRouter.toPoint(LoginPhone.this, "come.best.my.wawa.activity.MainActivity");
                                            }
                                            finish();
                                        }
                                    }))
                                    .show();
                        } else {
                            ToastUtil.initToast(data.getMsg());
                            ACache.get(LoginPhone.this).put("ZHANGHAO",data.getData().getUserinfo().getMobile());
                            UserUtil.setUserBean(data.getData().getUserinfo());
                            if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
                                ActivityRouter.toPoint(LoginPhone.this, "come.best.my.wawa.activity.MainActivity");
                            }
                            finish();
                        }
                    }

                });
            }

            // Cancelling authorization does nothing. onError shows the message only when it is
            // non-empty.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(final String errorMes) {
                if (!TextUtils.isEmpty(errorMes)) {
                    ToastUtil.initToast(errorMes);
                }
            }
        });
    }

    /**
     * Same flow as toQQ but uses WeChat authorization and platform "wechat". The bind-phone and
     * completion handling is identical.
     */
    private void toWX() {
        register_agree.setChecked(true);
        WxLogin.getInstance().login(new WxLoginResultListener() {

            @Override
            public void onSuccess(String authCode) {
                Log.i("zmh666", "--");
                Map<String, String> map = new HashMap<>();
                map.put("code", authCode);
                map.put("platform", "wechat");
                HttpClient.getInstance().posts("/api/user/third", map, new TradeHttpCallback<JsonBean<LoginBean>>() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public void onSuccess(JsonBean<LoginBean> data) {
                        if (TextUtils.isEmpty(data.getData().getUserinfo().getMobile())) {
                            new XPopup.Builder(LoginPhone.this)
                                    .autoOpenSoftInput(true)
                                    .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                                    .enableDrag(false)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(new BindPhonePopup(LoginPhone.this, data.getData().getUserinfo(), new BindPhonePopup.SelectListener() {
                                        @Override
                                        public void selectOK(UserBean obj) {
                                            ToastUtil.initToast("登陆成功");
                                            ACache.get(LoginPhone.this).put("ZHANGHAO",obj.getMobile());
                                            UserUtil.setUserBean(obj);
                                            if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
                                                ActivityRouter.toPoint(LoginPhone.this, "come.best.my.wawa.activity.MainActivity");
                                            }
                                            finish();
                                        }
                                    }))
                                    .show();
                        } else {
                            ToastUtil.initToast(data.getMsg());
                            ACache.get(LoginPhone.this).put("ZHANGHAO",data.getData().getUserinfo().getMobile());
                            UserUtil.setUserBean(data.getData().getUserinfo());
                            if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
                                ActivityRouter.toPoint(LoginPhone.this, "come.best.my.wawa.activity.MainActivity");
                            }
                            finish();
                        }
                    }

                });
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(final String errorMes) {
                if (!TextUtils.isEmpty(errorMes)) {
                    ToastUtil.initToast(errorMes);
                }
            }
        });
    }

    /**
     * Ticks the box, then posts the number and captcha to /api/user/mobilelogin. The fields are
     * read at call time, so the popup path uses whatever is typed when the user confirms.
     */
    private void toPhone() {
        register_agree.setChecked(true);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneedit.getText().toString());
        map.put("captcha", code.getText().toString());
        HttpClient.getInstance().posts("/api/user/mobilelogin", map, new TradeHttpCallback<JsonBean<LoginBean>>() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<LoginBean> dataBean) {
                ToastUtil.initToast(dataBean.getMsg());
                // Caches the typed number, whereas the third-party paths cache the mobile returned
                // by the server.
                ACache.get(LoginPhone.this).put("ZHANGHAO",phoneedit.getText().toString());
                UserUtil.setUserBean(dataBean.getData().getUserinfo());
                if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
                    ActivityRouter.toPoint(LoginPhone.this, "come.best.my.wawa.activity.MainActivity");
                }
                finish();
            }

            // Failure only gets the base callback handling; the screen stays open for another try.
            @Override
            public void onError(Response<JsonBean<LoginBean>> response) {
                super.onError(response);

            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching the views after the
        // activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Passes every activity result to the QQ login object's handler so its login listener receives
     * the authorization result. Any exception is swallowed, so results unrelated to QQ cannot
     * crash the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            QQLogin.getInstance(this).mTencent.handleLoginData(data, QQLogin.getInstance(this).loginListener);
        } catch (Exception e) {
        }
    }
}
