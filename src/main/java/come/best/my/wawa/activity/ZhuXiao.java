/*
 * First step of account cancellation: the user must tick an agreement checkbox before moving on to
 * ZhuXiaoTo. initData builds a sentence containing two tappable links, and each link fetches an
 * agreement text from /api/config/agreement and opens it in Web. Tapping the sentence toggles
 * register_agree. Each link also toggles it, but the first link does so only after its request
 * succeeds. If the box is unticked when the user submits, the checkbox row shakes and a toast
 * appears instead of moving on.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import come.best.my.wawa.R;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ZhuXiao extends BaseActivity {
    @BindView(R.id.gouxuan)
    TextView gouxuan;
    @BindView(R.id.register_agree)
    CheckBox register_agree;
    @BindView(R.id.ll_shake)
    LinearLayout ll_shake;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuxiao;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle arguments) {

    }

    @Override
    protected void initData() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The sentence is 20 characters long. The span indices below point into it, so any change
        // to the text means recomputing them.
        spannableString.append("我已阅读并同意《注销协议》和《隐私政策》");
        // Requests the agreement named logout. The checkbox is toggled only in onSuccess, so a
        // failed request leaves it as it was.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("name", "logout");
                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> data) {
                        register_agree.setChecked(!register_agree.isChecked());
                        Web.startWebActivity(ZhuXiao.this, "注销协议", "", data.getData());
                    }

                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Calls super first to apply the default link style, then sets the colour from a
                // resource and turns off the underline.
                ds.setColor(getResources().getColor(R.color.color_64B7FF));
                ds.setUnderlineText(false);
            }
        }, 7, 13, 0);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Unlike the first link, this one toggles the box before sending the request, so
                // the box changes even if the request fails.
                register_agree.setChecked(!register_agree.isChecked());
                Map<String, String> map = new HashMap<>();
                map.put("name", "policy");
                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> data) {
                        Web.startWebActivity(ZhuXiao.this, "隐私政策", "", data.getData());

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
        // LinkMovementMethod is what lets the ClickableSpans receive taps. Without it the spans
        // are only drawn.
        gouxuan.setMovementMethod(LinkMovementMethod.getInstance());
        gouxuan.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @OnClick({R.id.tijiao, R.id.gouxuan})
    public void onClick(View v) {
        if (v.getId() == R.id.tijiao) {
            // Stops the user from moving on until the box is ticked, and plays the shake animation
            // on ll_shake.
            if (!register_agree.isChecked()) {
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                ll_shake.startAnimation(shake);
                ToastUtil.initToast("请先勾选同意《注销协议》和《隐私政策》");
                return;
            }
            startActivity(new Intent(this, ZhuXiaoTo.class));
            // Calling finish removes this page, so pressing back on the next step does not return
            // here.
            finish();
        } else if (v.getId() == R.id.gouxuan) {
            register_agree.setChecked(!register_agree.isChecked());
        }
    }


}
