/*
 * Bottom sheet grid that lists the items a user has grabbed. onCreate sets up the grid with an
 * empty placeholder view and creates WaWaMyAdapter over the shared listBeans list, sized from the
 * screen width. It then calls getData, which fetches the list for user_id and refills listBeans in
 * place before notifying the adapter.
 */
package come.best.my.wawa.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.WaWaMyAdapter;
import come.best.my.wawa.bean.ExpressAddressBean;
import come.best.my.wawa.bean.MyGrabOk;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我夹中的列表
public class WaWaMyPop extends BottomPopupView {

    private Activity context;
    SelectListener listener;
    /**
     * The adapter was built on this exact list object, so it is refilled in place and never
     * reassigned.
     */
    private List<MyGrabOk.DataBean> listBeans = new ArrayList<>(); //全部都显示出来的
    private WaWaMyAdapter adapter;
    GridView listview;
    String user_id;

    public WaWaMyPop(Activity context, String user_id, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.user_id = user_id;
    }

    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        listview = findViewById(R.id.listview);
        // The not view shows while the adapter is empty, including before the request returns.
        listview.setEmptyView(findViewById(R.id.not));

        // The adapter gets the screen width less AllUtils.dip2px(context, 80). For example, if
        // that call returns 240 on a 1080-pixel-wide screen, the adapter receives 840.
        adapter = new WaWaMyAdapter(context, listBeans, context.getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(context, 80));
        listview.setAdapter(adapter);
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // Only page 1 is requested with list_rows 100, so at most 100 entries can appear.
        params.put("page", "1");//分页加载
        params.put("list_rows", "100");
        params.put("user_id", user_id);

        HttpClient.getInstance().posts("/api/doll.grab/getMyGrabOkList", params, new TradeHttpCallback<JsonBean<MyGrabOk>>() {
            @Override
            public void onSuccess(JsonBean<MyGrabOk> data) {
                // A missing or empty response returns early and leaves the current list, and with
                // it the empty view, as they were.
                if (data == null || data.getData() == null || data.getData().getData() == null || data.getData().getData().size() <= 0) {
                    return;
                }
                // Clearing before addAll replaces the list rather than appending a duplicate set
                // if getData runs again.
                listBeans.clear();
                listBeans.addAll(data.getData().getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_wawaqiang;
    }

    public interface SelectListener {
        void setAddressListener(ExpressAddressBean address);
    }
}
