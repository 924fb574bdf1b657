/*
 * Consent popup that shows a sign-in notice whose two bracketed titles are tappable links, and
 * reports the user's choice to a listener. Each link posts its name to the same agreement endpoint
 * and, on success, opens the returned text in the Web activity under that title. The butongyi
 * button reports cancel and the yes button reports selectOK; both then dismiss the popup, and a
 * null listener only skips the report.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.Web;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class QuanXianAlertDialog extends CenterPopupView {
    TextView gouxuan;
    SelectListener listener;
    private Context mContext;

    public QuanXianAlertDialog(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        gouxuan = findViewById(R.id.gouxuan);

        // The span offsets below index into this 21-character string, so any change to the text
        // must move them too.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("登录即代表您同意《用户协议》和《隐私政策》");
        // Covers indices 8 to 13, the six characters 《用户协议》 including both brackets; the end index
        // 14 is exclusive.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The text is fetched again on every tap, not cached.
                Map<String, String> map = new HashMap<>();
                map.put("name", "agreement");
                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        Web.startWebActivity(mContext, "用户协议", "", bean.getData());
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link text is drawn in the app's blue with no underline; super runs first so the
                // rest of the default link styling still applies.
                ds.setColor(getResources().getColor(R.color.color_64B7FF));
                ds.setUnderlineText(false);
            }
        }, 8, 14, 0);

        // Covers 《隐私政策》 at indices 15 to 20; index 14, the connecting 和, stays plain.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Map<String, String> map = new HashMap<>();
                map.put("name", "policy");
                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        Web.startWebActivity(mContext, "隐私政策", "", bean.getData());
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_64B7FF));
                ds.setUnderlineText(false);
            }
        }, 15, 21, 0);
        // Without the link movement method the TextView would not deliver taps to the clickable
        // spans.
        gouxuan.setMovementMethod(LinkMovementMethod.getInstance());
        gouxuan.setText(spannableString, TextView.BufferType.SPANNABLE);

        findViewById(R.id.butongyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.selectOK();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_quanxian;
    }

    public interface SelectListener {
        void selectOK();

        void cancel();
    }
}
