/*
 * Login choice screen: it shows an agreement line with two tappable links and offers phone, WeChat
 * and QQ login. The WeChat and QQ buttons first check the agreement box; if it is unchecked, they
 * shake the row and show a popup whose confirm starts the login anyway. A third-party login yields
 * a code, which is posted to /api/user/third with the platform name. If the returned user has no
 * mobile number, a bind-phone popup must finish before the user is stored, the main screen is
 * opened if it is not already running, and this screen closes. QQ results come back through
 * onActivityResult, which forwards them to the QQ SDK.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.LoginBean;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.common.utils.AppManager;
import come.best.my.wawa.common.utils.ChannelUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.dialog.BindPhonePopup;
import come.best.my.wawa.dialog.DescPopup1;
import come.best.my.wawa.qqapi.QQLogin;
import come.best.my.wawa.view.XieYiDescPopup;
import come.best.my.wawa.wx.WxLogin;
import come.best.my.wawa.wx.interfaces.WxLoginResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 登陆选项页面
 */
public class Login extends BaseActivity {

    @BindView(R.id.gouxuan)
    TextView gouxuan;
    @BindView(R.id.register_agree)
    CheckBox register_agree;
    @BindView(R.id.ll_shake)
    LinearLayout ll_shake;
    @BindView(R.id.shilingimg)
    ImageView shilingimg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isNeedLogin() {
        // Returns false because this is the screen where logging in happens, so it must open
        // without a logged-in user.
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {

        // Any exception from the channel lookup is caught, which leaves the icon's visibility
        // unchanged, so a channel read failure never stops the screen from opening.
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

        // Span offsets count characters in the sentence below. The first 7 characters come before
        // the first title, so 《用户协议》 covers 7 to 13 (end exclusive). 和 sits at 13, and 《隐私政策》
        // covers 14 to 20, the full length. Editing the sentence means recomputing these offsets.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意《用户协议》和《隐私政策》");
        //我已阅读并同意 ==7
        //《用户协议》==6
        //《隐私政策》== 6
        //我已阅读并同意《用户协议》和《隐私政策》=20

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Asks the server for the agreement with name=agreement. The string it returns in
                // data is passed as the last argument of Web.startWebActivity, and the first two
                // arguments are the page title and an empty string. Only onSuccess is overridden,
                // so a failed request opens nothing.
                Map<String, String> map = new HashMap<>();
                map.put("name", "agreement");

                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        Web.startWebActivity(Login.this, "用户协议", "",  bean.getData() );
                    }
                });



            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Gives the link text the blue colour and removes the default underline that
                // ClickableSpan draws.
                ds.setColor(getResources().getColor(R.color.color_64B7FF));
                ds.setUnderlineText(false);
            }
        }, 7, 13, 0);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Same request as the first span, but name=policy selects the privacy policy and
                // the page gets that title.
                Map<String, String> map = new HashMap<>();
                map.put("name", "policy");

                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        Web.startWebActivity(Login.this, "隐私政策", "",  bean.getData() );
                    }
                });

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_64B7FF));
                ds.setUnderlineText(false);

            }
        }, 14, 20, 0);

        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        gouxuan.setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE keeps the spans attached to the text the view stores.
        gouxuan.setText(builder, TextView.BufferType.SPANNABLE);

    }

    @OnClick({R.id.shouji, R.id.shouquan, R.id.qq,R.id.shilingimg})
    public void onClick(View view) {
        // Phone login needs no agreement check. WeChat and QQ are gated on the checkbox, and the
        // age icon only shows information.
        switch (view.getId()) {
            case R.id.shouquan: {
                // When the box is unchecked, the row shakes and the agreement popup appears.
                // Confirming there counts as agreeing: it calls toWX, which also ticks the box.
                // Clearing does nothing.
                if (!register_agree .isChecked()){
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                    ll_shake.startAnimation(shake);

                    new XPopup.Builder(this)
                            .asCustom(new XieYiDescPopup(Login.this, new XieYiDescPopup.SelectListener() {
                                @Override
                                public void selectOK() {
                                    toWX();

                                }

                                @Override
                                public void clearOK() {

                                }
                            })).show();

                    // Returning here keeps the WeChat login from starting before the user has
                    // agreed.
                    return;
                }
                toWX();

                break;
            }
            case R.id.shouji : {
            // Phone login replaces this screen instead of stacking on it.
            startActivity(new Intent(this,LoginPhone.class));
            finish();
            break;
            }
            case R.id.qq: {
                // Same gate as the WeChat case, with toQQ as the action on confirm.
                if (!register_agree .isChecked()){
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                    ll_shake.startAnimation(shake);


                    new XPopup.Builder(this)
                            .asCustom(new XieYiDescPopup(Login.this, new XieYiDescPopup.SelectListener() {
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
            }
            case R.id.shilingimg: {

                // Age suitability notice. Both listener methods are empty, so the popup only
                // informs the user and then closes.
                new XPopup.Builder(this).asCustom(new DescPopup1(this,"适龄提示","" +
                        "1)本软件是一款在线商城，适用于年满(16周岁)及以上的用户，建议未成年人在家长监护下使用此产品。\n" +
                        "2)本软件使用物联网技术实时投屏到手机，摆脱了传统需要线下挑选商品的的局限，给用户真实的抓娃娃体验。\n" +
                        "3)本产品中有用户实名认证防沉迷系统，认证为未成年人的用户将接受以下管理：\n"+
                        "应用中部分玩法和功能需要付费。本游戏未满18周岁没有实名的用户无法充值。","","我知道了", new DescPopup1.SelectListener() {
                    @Override
                    public void selectOK() {

                    }

                    @Override
                    public void clearOK() {

                    }
                })).show();

                break;
            } default:
                break;

        }
    }

    private void toQQ() {
        // Ticks the agreement box so the UI matches the agreement just given through the popup.
        register_agree.setChecked(true);
        // On success the QQ login gives a code, which is exchanged below. onError shows the
        // message, and onCancel leaves the screen as it is.
        QQLogin.getInstance(this).login(new WxLoginResultListener() {
            @Override
            public void onSuccess(String code) {
                Log.i("logintag", "code received--");

                // The server exchanges the code; platform "qq" tells it which provider issued the
                // code.
                Map<String, String> value = new HashMap<>();
                value.put("code", code);
                value.put("platform", "qq");
                HttpClient.getInstance().posts("/api/user/third", value, new TradeHttpCallback<JsonBean<LoginBean>>() {
                    @Override
                    public void onSuccess(JsonBean<LoginBean> bean) {
                        //需要先绑定一下手机号码
                        if (TextUtils.isEmpty(bean.getData().getUserinfo().getMobile())){
                            // The bind popup cannot be closed by an outside touch or the back key,
                            // so selectOK is the only path in the shown code that completes this
                            // login.
                            new XPopup.Builder(Login.this)
                                    .autoOpenSoftInput(true)//输入框自动弹出键盘
                                    .autoFocusEditText(false)//防止键盘无法弹出
                                    .enableDrag(false)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(new BindPhonePopup(Login.this, bean.getData().getUserinfo(), new BindPhonePopup.SelectListener() {
                                        @Override
                                        public void selectOK(UserBean bean) {
                                            // Uses the UserBean passed back by the bind popup, not
                                            // the server reply, so the bound mobile is what gets
                                            // cached under "ZHANGHAO" and set as the current user.
                                            ToastUtil.initToast("登陆成功");
                                            ACache.get(Login.this).put("ZHANGHAO", bean.getMobile());
                                            UserUtil.setUserBean(bean);
                                            // Opens MainActivity only if AppManager has no
                                            // instance of it. This avoids a second copy when login
                                            // was reached from inside the app. The screen closes
                                            // in both cases.
                                            if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
                                                ActivityRouter.toPoint(Login.this, "come.best.my.wawa.activity.MainActivity");
                                            }
                                            finish();
                                        }
                                    })).show();

                        }else {
                            // The user already has a mobile, so the server's message is shown and
                            // the user is stored right away, in the same order as the bind path.
                            ToastUtil.initToast(bean.getMsg());
                            ACache.get(Login.this).put("ZHANGHAO", bean.getData().getUserinfo().getMobile());
                            UserUtil.setUserBean(bean.getData().getUserinfo());
                            if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
                                ActivityRouter.toPoint(Login.this, "come.best.my.wawa.activity.MainActivity");
                            }
                            finish();

                        }
                    }


                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
            }

            @Override
            public void onError(String message) {
                // Empty error messages are skipped, so a failure with no text shows no toast.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.initToast(message);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void toWX() {
        // Ticks the box for the same reason as in toQQ.
        register_agree.setChecked(true);
        // Same flow as toQQ, but uses the WeChat login singleton, which takes no activity.
        WxLogin.getInstance().login(new WxLoginResultListener() {
            @Override
            public void onSuccess(String code) {
                Log.i("logintag", "code received--");

                Map<String, String> value = new HashMap<>();
                // platform "wechat" tells the server the code came from WeChat. The rest of the
                // reply handling matches the QQ path.
                value.put("code", code);
                value.put("platform", "wechat");
                HttpClient.getInstance().posts("/api/user/third", value, new TradeHttpCallback<JsonBean<LoginBean>>() {
                    @Override
                    public void onSuccess(JsonBean<LoginBean> bean) {
                        //需要先绑定一下手机号码
                        if (TextUtils.isEmpty(bean.getData().getUserinfo().getMobile())){
                            new XPopup.Builder(Login.this)
                                    .autoOpenSoftInput(true)//输入框自动弹出键盘
                                    .autoFocusEditText(false)//防止键盘无法弹出
                                    .enableDrag(false)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(new BindPhonePopup(Login.this, bean.getData().getUserinfo(), new BindPhonePopup.SelectListener() {
                                        @Override
                                        public void selectOK(UserBean bean) {
                                            ToastUtil.initToast("登陆成功");
                                            ACache.get(Login.this).put("ZHANGHAO", bean.getMobile());
                                            UserUtil.setUserBean(bean);
                                            // As in the QQ path, the main screen opens only if it
                                            // is not already running.
                                            if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
                                                ActivityRouter.toPoint(Login.this, "come.best.my.wawa.activity.MainActivity");
                                            }
                                            finish();
                                        }
                                    })).show();

                        }else {
                            // Stores the user and its mobile straight from the server reply.
                            ToastUtil.initToast(bean.getMsg());
                            ACache.get(Login.this).put("ZHANGHAO", bean.getData().getUserinfo().getMobile());
                            UserUtil.setUserBean(bean.getData().getUserinfo());
                            if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
                                ActivityRouter.toPoint(Login.this, "come.best.my.wawa.activity.MainActivity");
                            }
                            finish();

                        }
                    }


                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
            }

            @Override
            public void onError(String message) {
                // Only non-empty error messages are shown.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.initToast(message);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Hands the returned intent to the Tencent object and login listener held by QQLogin,
            // which is how the QQ login result is delivered. The call runs for every activity
            // result, whatever the request code. Any exception is caught and ignored, so a bad or
            // unrelated result does not crash the screen.
            QQLogin.getInstance(this).mTencent.handleLoginData(data, QQLogin.getInstance(this).loginListener);
        }catch (Exception e){

        }
    }

}
