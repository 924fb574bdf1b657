/*
 * Shows one recharge package in a centered popup and, on purchase, hands the order to PayPop.
 * onCreate fills the image, name, description and price from the ChongZhiBean passed to the
 * constructor, so that bean must be set before the popup is shown. The close button reports
 * clearOK and dismisses. The buy button builds an OrdersInsertBean from the same bean, dismisses
 * this popup and opens PayPop. PayPop's success callback shows a toast and reports selectOK.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ChongZhiBean;
import come.best.my.wawa.bean.OrdersInsertBean;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;

//首充
/**
 * First-recharge offer: shows one recharge package; 立即充值 pays for it through PayPop as a package
 * order (from "1", type "1"), as the recharge screen does. selectOK = paid, clearOK = closed.
 */
public class ShouChongPopup extends CenterPopupView {
    ChongZhiBean chongzhidata;
    SelectListener listener;
    private Context context;

    public ShouChongPopup(Context context, ChongZhiBean data, SelectListener listener) {
        super(context);
        this.context = context;
        this.chongzhidata = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        GlideUtil.showImg(context, chongzhidata.getImage(), (ImageView) findViewById(R.id.img));
        ((TextView) findViewById(R.id.title)).setText(chongzhidata.getName());
        ((TextView) findViewById(R.id.remark)).setText(chongzhidata.getDescribe());
        ((TextView) findViewById(R.id.price)).setText(chongzhidata.getPrice());
        findViewById(R.id.guanbi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearOK runs before dismiss, so the listener hears it while the popup is still
                // on screen.
                listener.clearOK();
                dismiss();
            }
        });
        findViewById(R.id.qiandao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OrdersInsertBean paybean = new OrdersInsertBean();
                paybean.setFrom("1");
                paybean.setType("1");
                // The shown price and pay_fee come from the same getPrice string, so the order
                // carries the value the user saw.
                paybean.setPay_fee(chongzhidata.getPrice());
                paybean.setId(chongzhidata.getId());
                // This popup closes before PayPop opens on the same context. The listener stays
                // reachable from PayPop's callbacks because the anonymous class holds it.
                // isDestroyOnDismiss(true) frees PayPop once it closes.
                dismiss();
                new XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new PayPop(context, paybean, new PayPop.SelectListener() {
                            @Override
                            public void setOk() {
                                ToastUtil.initToast("主人，充值成功哦~");
                                listener.selectOK();
                            }

                            // A payment that does not succeed reports nothing, so the caller hears
                            // neither clearOK nor selectOK from this path.
                            @Override
                            public void setNo() {
                            }
                        }))
                        .show();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_shouchong;
    }

    public interface SelectListener {
        void clearOK();

        void selectOK();
    }
}
