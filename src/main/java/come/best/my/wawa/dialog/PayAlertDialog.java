/*
 * Centered confirmation shown before a recharge. It renders a notice in which two bracketed
 * agreement titles are clickable spans. Each span fetches an agreement from the server by name and
 * opens it in the Web activity. The cancel and confirm buttons call the listener's cancel or
 * selectOK, when a listener is set, and then dismiss the popup.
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

public class PayAlertDialog extends CenterPopupView {
    SelectListener listener;
    private Context mContext;
    TextView gouxuan;

    public PayAlertDialog(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        gouxuan=findViewById(R.id.gouxuan);
        // The span offsets below are counted on this exact text, so changing the wording means
        // recomputing them.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("充值即代表您同意《用户协议》和《会员服务协议》");
        // Requests the agreement named "agreement" and opens the returned data in a web page
        // titled 用户协议. Nothing opens until the response succeeds.
        ClickableSpan yongHuXieYi = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Map<String, String> paramers = new HashMap<>();
                paramers.put("name", "agreement");
                HttpClient.getInstance().posts("/api/config/agreement", paramers, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> response) {
                        Web.startWebActivity(mContext, "用户协议", "", response.getData());
                    }

                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in color_64B7FF without an underline, overriding the default link
                // look.
                ds.setColor(getResources().getColor(R.color.color_64B7FF));    //设置文字颜色
                ds.setUnderlineText(false);
            }
        };
        // Same flow as the first span, but requests "vip" and titles the page 会员说明.
        ClickableSpan huiYuanFuWu = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Map<String, String> paramers = new HashMap<>();
                paramers.put("name", "vip");
                HttpClient.getInstance().posts("/api/config/agreement", paramers, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> response) {
                        // This span starts the page from getActivity() while the first span uses
                        // the stored context.
                        Web.startWebActivity(getActivity(), "会员说明", "", response.getData());
                    }

                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_64B7FF));    //设置文字颜色
                ds.setUnderlineText(false);
            }
        };
        // The text is 23 chars. Index 8 is the first 《 and index 13 its closing 》, so the end
        // offset 14 (exclusive) covers 《用户协议》 with both brackets. The flags value 0 is passed as
        // is.
        builder.setSpan(yongHuXieYi, 8, 14, 0);
        // Index 14 is 和, which stays plain. Offsets 15 to 23 cover 《会员服务协议》 up to the end of the
        // text.
        builder.setSpan(huiYuanFuWu, 15, 23, 0);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans.
        gouxuan.setMovementMethod(LinkMovementMethod.getInstance());
        gouxuan.setText(builder, TextView.BufferType.SPANNABLE);

        // Both buttons check the listener for null, so the dialog also works without one and
        // simply closes.
        findViewById(R.id.tv_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.cancel();
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.selectOK();
                }
                dismiss();
            }
        });
    }

    public interface SelectListener {
        void selectOK();
        void cancel();
    }
        @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay;
    }
}
