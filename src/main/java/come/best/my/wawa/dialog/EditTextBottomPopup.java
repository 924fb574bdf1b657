/*
 * Collects a comment on a note and posts it to the server. onCreate wires two triggers, the send
 * button and a back-key release, to the same setData method. setData validates the text, posts it
 * with the note's id, and only on a successful response notifies the caller through SelectListener
 * and closes the popup.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.NotesBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class EditTextBottomPopup extends BottomPopupView {
    Context context;
    NotesBean.DataBean alldata;
    SelectListener listener;
    EditText content;
    public EditTextBottomPopup(Context context, NotesBean.DataBean alldata,SelectListener listener ) {
        super(context);
        this.context = context;
        this.alldata=alldata;
        this.listener = listener;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        content = findViewById(R.id.content);
        findViewById(R.id.fasong).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
            }
        });
        // A released back key submits the comment rather than just closing the popup. The listener
        // returns true for every key event, so it consumes each key it receives.
        setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    setData();
                }
                return true;
            }
        });
    }
    /**
     * Shared by the send button and the back key. It reads the EditText bound in onCreate, so it
     * must only run after onCreate has run.
     */
    private void setData() {
      // TextUtils.isEmpty only rejects zero-length text, so a single space (length 1) passes the
      // check and is posted.
      if (TextUtils.isEmpty(content.getText().toString())){
          ToastUtil.initToast("说说你的想法");
          return;
      }
        Map<String, String> paramers = new HashMap<>();
        paramers.put("notes_id", alldata.getId());
        paramers.put("content", content.getText().toString());
        // Only the success path is handled here. The caller is notified, a toast is shown and the
        // popup is dismissed only when a response reaches onSuccess; otherwise the popup stays
        // open with the text intact.
        HttpClient.getInstance().posts("/api/share.comment/publishComment", paramers, new TradeHttpCallback<JsonBean<Object>>() {
            @Override
            public void onSuccess(JsonBean<Object> response) {
listener.selectOK();
ToastUtil.initToast("表评论成功!");
dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.edittext_bottom_popup;
    }

    public interface SelectListener {
        void  selectOK();
    }
}
