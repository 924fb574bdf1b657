/*
 * Centered popup with a clickable image and a close button. Clicking the image creates a
 * WxShareInstance, opens its mini program through openXCX and then dismisses the popup; the close
 * button only dismisses. The listener passed in is stored but not called from this code.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.wx.WxShareInstance;

public class FuLiGuanPopup extends CenterPopupView {
    SelectListener listener;
    private Context context;
    @BindView(R.id.img)
    ImageView img;

    public FuLiGuanPopup(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds against the inflated implementation layout, which is the first child of the center
        // container, so the ids in getImplLayoutId's layout resolve.
        ButterKnife.bind(this, centerPopupContainer.getChildAt(0));
    }

    @OnClick({R.id.img, R.id.guanbi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                // A new share instance is built on each click and is used only for this one
                // openXCX call.
                WxShareInstance wxShareInstance = new WxShareInstance(context, "YOUR_WX_APP_ID");
                wxShareInstance.openXCX();
                dismiss();
                break;
            case R.id.guanbi:
                dismiss();
                break;
        }
    }

    public interface SelectListener {
        void selectOK();

        void clearOK();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_fuliguan;
    }
}
