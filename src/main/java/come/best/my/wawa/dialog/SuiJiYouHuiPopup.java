package come.best.my.wawa.dialog;

import android.content.Context;

import come.best.my.wawa.R;

//随机优惠
/**
 * One-time card offer in the rooms: XianShiYouHuiPopup without a given card (it loads the offered
 * card and pays for it itself) on its own layout. SuiJiYouHuiPopup.SelectListener is the parent's.
 */
public class SuiJiYouHuiPopup extends XianShiYouHuiPopup {

    /**
     * Only the listener is passed on; apart from the layout, all behaviour comes from
     * XianShiYouHuiPopup.
     */
    public SuiJiYouHuiPopup(Context context, SelectListener the) {
        super(context, the);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_suijiyouhui;
    }
}
