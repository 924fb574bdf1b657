/*
 * Consent dialog whose body text carries two tappable links. The constructor hands the title, text
 * and button labels to DescPopup1; onCreate then replaces the text of R.id.desc with a spannable
 * copy that has a ClickableSpan over each bracketed name. It also sets LinkMovementMethod, which
 * is what routes taps on the text to those spans.
 */
package come.best.my.wawa.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.Web;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.dialog.DescPopup1;

import java.util.HashMap;
import java.util.Map;

/**
 * Agreement consent asked on the login screens when the box is not ticked: DescPopup1 with the
 * 《用户协议》 and 《隐私政策》 links in its text. selectOK = agreed, clearOK = declined.
 */
public class XieYiDescPopup extends DescPopup1 {

    private static final String TEXT = "请您务必审慎阅读、充分理解《用户协议》和《隐私政策》各条款。如您同意，请点击“同意并继续”开始使用我们的服务。";

    public XieYiDescPopup(Context context, SelectListener listener) {
        super(context, "用户协议和隐私政策", TEXT, "不同意", "同意并继续", listener);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SpannableStringBuilder builder = new SpannableStringBuilder(TEXT);
        setLink(builder, "《用户协议》", "agreement", "用户协议");
        setLink(builder, "《隐私政策》", "policy", "隐私政策");
        TextView desc = findViewById(R.id.desc);
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the clickable spans on the text the view stores.
        desc.setText(builder, TextView.BufferType.SPANNABLE);
    }

    // The link opens the document from /api/config/agreement, as the login screens' own links do.
    private void setLink(SpannableStringBuilder builder, String link, final String name, final String title) {
        // Searched in TEXT rather than in the builder; both hold the same characters, so the index
        // is valid for the span, and each link passed in occurs in TEXT.
        int start = TEXT.indexOf(link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("name", name);
                // name selects which agreement the request asks for; on success the response data
                // is passed to Web.startWebActivity together with the title and an empty second
                // argument.
                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        Web.startWebActivity(getContext(), title, "", bean.getData());
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link styling first; these two lines then override its
                // colour with R.color.color_64B7FF and remove the underline.
                ds.setColor(getResources().getColor(R.color.color_64B7FF));
                ds.setUnderlineText(false);
            }
        }, start, start + link.length(), 0);
    }
}
