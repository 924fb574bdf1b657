/*
 * Bottom sheet with the same three return reasons as TuiHuoYuanYinPop, inflated from pop_tuikuan
 * instead. onCreate preselects the entry whose id matches reason_id and binds the list to
 * TuiKuanPopAdapter. A tap on an item goes through the adapter to listener and then dismisses the
 * sheet, and cancel only dismisses.
 */
package come.best.my.wawa.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.TuiKuanPopAdapter;
import come.best.my.wawa.bean.FeedbackBean;

import java.util.ArrayList;
import java.util.List;

public class TuiKuanPop extends BottomPopupView {

    private Activity context;
    private OnListener listener;
    private ListView listView;
    /**
     * Null or empty leaves every reason unselected.
     */
    String reason_id; //刚才选择的id

    public TuiKuanPop(Activity context, String reason_id, OnListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.reason_id = reason_id;
    }

    protected void onCreate() {
        super.onCreate();
        listView = (ListView) findViewById(R.id.listview);
        List<FeedbackBean> list = new ArrayList<>();
        list.add(new FeedbackBean(false,"0","规格选错了"));
        list.add(new FeedbackBean(false,"1","发货与实物不符"));
        list.add(new FeedbackBean(false,"2","收到货物有破损"));

        // Ids are compared as strings, so "1" selects the second reason and "01" selects nothing.
        if(!TextUtils.isEmpty(reason_id)){
            for(int i = 0; i < list.size();i++){
                if(reason_id.equals(list.get(i).getId())){
                    list.get(i).setSelect(true);
                    break;
                }
            }
        }

        TuiKuanPopAdapter adapter = new TuiKuanPopAdapter(context, list);
        adapter.setOnNoticeListener(new TuiKuanPopAdapter.OnNoticeListener() {
            @Override
            public void setNoticeListener(FeedbackBean feedbackBean) {
                // The chosen bean reaches the caller before dismiss runs, and a null listener
                // would throw here.
                listener.setListener(feedbackBean);
                dismiss();
            }
        });
        listView.setAdapter(adapter);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tuikuan;
    }

    public interface OnListener {
        void setListener(FeedbackBean feedbackBean);
    }

    public interface SelectListener {
        void setAddressListener(String address);
    }
}
