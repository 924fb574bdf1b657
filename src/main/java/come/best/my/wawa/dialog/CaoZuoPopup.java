/*
 * onCreate runs after the layout from getImplLayoutId is inflated and looks up both buttons in it,
 * so that layout must contain tv_delete and tv_cancel.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;

/**
 * 操作: bottom sheet on one's own post; 删除 reports selectOK (the caller deletes the post), 取消 only
 * closes.
 */
public class CaoZuoPopup extends BottomPopupView {
    /**
     * Given at construction and called without a null check, so it must not be null.
     */
    SelectListener listener;

    public CaoZuoPopup(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before selectOK, so the listener acts while the sheet is
                // already closing.
                dismiss();
                listener.selectOK();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_caozuo;
    }

    public interface SelectListener {
        void selectOK();
    }
}
