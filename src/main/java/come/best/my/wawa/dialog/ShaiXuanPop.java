/*
 * Drop-down sort menu with a partial shadow; each of four options sends a ShaiXuanBean holding a
 * sort key and its display label to the listener, then dismisses. The listener is called without a
 * null check, so the constructor must be given one or a tap throws a NullPointerException.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.PartShadowPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ShaiXuanBean;

public class ShaiXuanPop extends PartShadowPopupView {
    OnListener listener;

    public ShaiXuanPop(Context context, OnListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This option and shijian both carry the label 价格排序 but with different keys.
        findViewById(R.id.time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm(new ShaiXuanBean("", "价格排序"));
                dismiss();
            }
        });
        findViewById(R.id.shijian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm(new ShaiXuanBean("price", "价格排序"));
                dismiss();
            }
        });
        // A new bean is built on each tap, so the listener may keep the one it receives.
        findViewById(R.id.juli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm(new ShaiXuanBean("range", "距离排序"));
                dismiss();
            }
        });
        findViewById(R.id.jiage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm(new ShaiXuanBean("transaction", "单量排序"));
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.shaixuan_pop;
    }

    public interface OnListener {
        void onConfirm(ShaiXuanBean bean);
    }
}
