/*
 * Bottom sheet that shows the entries of listBeans in a ListView through WuLiuAdapter, with a
 * cancel button that dismisses it. onCreate attaches the adapter before calling getData. Entries
 * added to listBeans later appear only after notifyDataSetChanged is called on wuLiuAdapter.
 */
package come.best.my.wawa.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.WuLiuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息
 */
public class WuLiuPop extends BottomPopupView {
    private Activity context;
    private OnListener onListener;
    private ListView listView;
    /**
     * The adapter holds this list object, so it must be filled in place.
     */
    List<String> listBeans = new ArrayList<>();
    WuLiuAdapter wuLiuAdapter;

    public WuLiuPop(Activity context, String comName, SelectListener onListener) {
        super(context);
        this.context = context;
    }

    protected void onCreate() {
        super.onCreate();
        listView = (ListView) findViewById(R.id.listview);
        // An empty string is passed as the adapter's third argument.
        wuLiuAdapter = new WuLiuAdapter(context, listBeans, "");
        listView.setAdapter(wuLiuAdapter);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getData();
    }

    private void getData() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_wuliu;
    }


    public interface OnListener {
        void setListener(String id);
    }

    public interface SelectListener {
        void setAddressListener(String address);
    }
}
