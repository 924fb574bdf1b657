/*
 * Bottom sheet for picking one or more products. getData loads the product list with
 * doll_category_id "0" into listBeans, and WaWaCheckAdapter displays it. The select flag on each
 * bean records the user's choice. The OK button gathers the selected beans in list order and hands
 * them to listener, and cancel closes the sheet without calling it.
 */
package come.best.my.wawa.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.WaWaCheckAdapter;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择商品
public class WaWaSelectPop extends BottomPopupView {

    private Activity context;
    SelectListener listener;
    /**
     * The beans' select flags are the only record of what the user picked, and the OK handler
     * reads them.
     */
    private List<GoodsListBean.DataBean> listBeans = new ArrayList<>(); //全部都显示出来的
    private WaWaCheckAdapter adapter;
    ListView listview;

    public WaWaSelectPop(Activity context, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Beans are gathered in list order. For example, if entries 0 and 2 are selected,
                // the listener gets a two-element list in that order.
                List<GoodsListBean.DataBean> dataBeans = new ArrayList<>();
                for (int i = 0, size = listBeans.size(); i < size; i++) {
                    if (listBeans.get(i).isSelect()) {
                        dataBeans.add(listBeans.get(i));
                    }
                }
                // With nothing selected, a toast appears and the sheet stays open so the user can
                // still choose.
                if (dataBeans.size() == 0) {
                    ToastUtil.initToast("主人，请选择关联商品!");
                    return;
                }
                // The listener receives the same bean objects held in listBeans, not copies.
                listener.setListener(dataBeans);
                dismiss();
            }
        });

        listview = findViewById(R.id.listview);
        listview.setEmptyView(findViewById(R.id.not));

        adapter = new WaWaCheckAdapter(context, listBeans);
        listview.setAdapter(adapter);
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("doll_category_id", "0");
        HttpClient.getInstance().posts("/api/doll.product/getDollList", params, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> data) {

                // An empty or missing result keeps the previous list, so the not view stays
                // visible on the first load.
                if (data == null || data.getData() == null || data.getData().size() <= 0) {
                    return;
                }
                // The list is filled in place because the adapter was constructed on this list
                // object.
                listBeans.clear();
                listBeans.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_wawaselect;
    }

    public interface SelectListener {
        void setListener(List<GoodsListBean.DataBean> dataBeans);
    }
}
