/*
 * Opens a bottom sheet, then fetches one doll's details by product id and fills the image, name
 * and description views when the answer arrives. The three views are looked up in onCreate before
 * the request goes out, so the callback writes to fields that are already set. The cancel button
 * only dismisses the sheet.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 娃娃详情: bottom sheet with picture, name and description of one doll, loaded by its product id.
 * The listener is kept for the callers' shape; the sheet reports nothing.
 */
public class WaWaPop extends BottomPopupView {
    private Context context;
    private String productId;
    SelectListener listener;
    ImageView img;
    TextView title;
    TextView remark;

    public WaWaPop(Context context, String productId, SelectListener listener) {
        super(context);
        this.context = context;
        this.productId = productId;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        img = findViewById(R.id.img);
        title = findViewById(R.id.title);
        remark = findViewById(R.id.remark);
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Map<String, String> map = new HashMap<>();
        // The constructor's productId is the only input to the lookup and is sent unchanged.
        map.put("product_id", productId);
        // The request is sent on each onCreate. Until onSuccess runs, the three views show
        // whatever the layout holds.
        HttpClient.getInstance().posts("/api/doll.product/getDollDetail", map, new TradeHttpCallback<JsonBean<GoodsListBean.DataBean>>() {
            @Override
            public void onSuccess(JsonBean<GoodsListBean.DataBean> bean) {
                GoodsListBean.DataBean data = bean.getData();
                // The image is loaded through GlideUtil with the popup's context, into the view
                // found in onCreate.
                GlideUtil.showImg(context, data.getImage(), img);
                title.setText(data.getName());
                remark.setText(data.getRemark());
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_wawa;
    }

    public interface SelectListener {
        void setAddressListener(String address);
    }
}
