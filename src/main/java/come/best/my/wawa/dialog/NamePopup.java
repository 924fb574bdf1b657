/*
 * Bottom sheet for picking a goods name from a grid. onCreate fills a GoodsNameAdapter with the
 * supplied list and preselects the name already stored in the FaHuoBean, if there is one. When the
 * adapter reports a selection, the chosen bean goes to the caller's listener and the popup closes.
 * faHuoBean must not be null, because onCreate reads it without a check.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.GoodsNameAdapter;
import come.best.my.wawa.bean.FaHuoBean;
import come.best.my.wawa.bean.GoodsNameBean;

import java.util.List;

public class NamePopup extends BottomPopupView {
    private Context context;
    List<GoodsNameBean> goodsgetName;
    SelectListener listener;
    FaHuoBean faHuoBean;
    GridView gridview;
    GoodsNameAdapter adapter;

    public NamePopup(Context context,FaHuoBean faHuoBean, List<GoodsNameBean> goodsgetName, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.goodsgetName = goodsgetName;
        this.faHuoBean=faHuoBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        gridview = (GridView) findViewById(R.id.gridview);
        adapter = new GoodsNameAdapter(context);
        // A single pick ends the interaction: the listener receives the bean, and then the popup
        // is dismissed.
        adapter.setSelectListener(new GoodsNameAdapter.SelectListener() {
            @Override
            public void select(GoodsNameBean goodsNameBean) {
                listener.selectOK(goodsNameBean);
                dismiss();
            }
        });
        gridview.setAdapter(adapter);
        // The list is loaded before the preselected id is applied.
        adapter.setRefresh(goodsgetName);
        //判断名字数据是否为空
        if (faHuoBean.getName()!=null&&!TextUtils.isEmpty(faHuoBean.getName().getName())) {
            // The preselection is matched by id, and only when the stored name object exists and
            // its name text is non-empty.
            adapter.setSelectList(faHuoBean.getName().getId());
        }
    }

    public interface SelectListener {
        void selectOK(GoodsNameBean goodsNameBean);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_name;
    }
}
