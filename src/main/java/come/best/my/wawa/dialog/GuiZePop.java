package come.best.my.wawa.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏规则 of the rooms: the "help" document from /api/config/agreement shown as text. The listener
 * is kept for the callers' shape; the popup reports nothing.
 */
public class GuiZePop extends BottomPopupView {
    SelectListener listener;
    TextView desc;

    public GuiZePop(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Looked up before the request, so the callback has a view to fill.
        desc = findViewById(R.id.desc);
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("name", "help");
        // Requested each time the popup is created; nothing is cached. Only success is handled, so
        // on failure the text stays as the layout set it.
        HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
            @Override
            public void onSuccess(JsonBean<String> bean) {
                // The document is HTML, so it is rendered rather than shown with its tags.
                desc.setText(Html.fromHtml(bean.getData() == null ? "" : bean.getData()));
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_guize;
    }

    public interface SelectListener {
        void setAddressListener(String address);
    }
}
