/*
 * Bottom sheet with a text box whose content is checked by the server before it is handed back.
 * The send button, or releasing the back key, calls setData. setData rejects empty text with a
 * toast and otherwise posts the text to the check endpoint. Only on success does it pass the text
 * to listener.selectOK and dismiss.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

//输入框
public class WaWaEditTextBottomPopup extends BottomPopupView {

    Context context;
    SelectListener listener;
    EditText content;

    public WaWaEditTextBottomPopup(Context context, SelectListener the) {
        super(context);
        this.context = context;
        this.listener = the;
    }

    protected void onCreate() {
        super.onCreate();
        content = findViewById(R.id.content);

        findViewById(R.id.fasong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
            }
        });

        // Returning true consumes every key this listener sees, so releasing back submits the text
        // instead of simply closing the sheet.
        setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_UP means one back press submits once, not twice for the down and
                // up events.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    setData();
                }
                return true;
            }
        });

    }

    private void setData() {
        // isEmpty only tests length, so text made of spaces passes and is sent.
        if (TextUtils.isEmpty(content.getText().toString())) {
            ToastUtil.initToast("说说你的想法");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content.getText().toString());
        HttpClient.getInstance().posts("/api/share.comment/checkComment", params,
                new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> stringJsonBean) {
                        // The text is read again when the response arrives, so any edits made
                        // while the request was running are what the caller receives.
                        listener.selectOK(content.getText().toString());
                        dismiss();
                    }
                });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.edittext_wawa_popup;
    }

    public interface SelectListener {
        void selectOK(String content);
    }
}
