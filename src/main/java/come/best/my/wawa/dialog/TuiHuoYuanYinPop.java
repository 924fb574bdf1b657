/*
 * Shows a bottom sheet with three fixed return reasons and reports the reason the user taps.
 * onCreate builds the list and marks the entry whose id equals reason_id as selected. It gives the
 * list to TuiKuanPopAdapter and wires the adapter's notice callback to call listener and then
 * dismiss. The cancel button only dismisses.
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

/**
 * 退货原因选择
 */
public class TuiHuoYuanYinPop extends BottomPopupView {

    private Activity context;
    private OnListener listener;
    private ListView listView; //List类表
    /**
     * May be null or empty; in that case no entry starts out selected.
     */
    String reason_id; //选择的id

    public TuiHuoYuanYinPop(Activity context, String reason_id, OnListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.reason_id = reason_id;
    }

    protected void onCreate() {
        super.onCreate();
        listView = (ListView) findViewById(R.id.listview);
        List<FeedbackBean> list = new ArrayList<>();
        list.add(new FeedbackBean(false, "0", "规格选错了"));
        list.add(new FeedbackBean(false, "1", "发货与实物不符"));
        list.add(new FeedbackBean(false, "2", "收到货物有破损"));

        // The ids are "0", "1" and "2". For example, reason_id "1" marks the second entry, while
        // an id that is not in the list marks none. break stops after the first match.
        if (!TextUtils.isEmpty(reason_id)) {
            for (int i = 0; i < list.size(); i++) {
                if (reason_id.equals(list.get(i).getId())) {
                    list.get(i).setSelect(true);
                    break;
                }
            }
        }

        TuiKuanPopAdapter adapter = new TuiKuanPopAdapter(context, list);
        adapter.setOnNoticeListener(new TuiKuanPopAdapter.OnNoticeListener() {
            @Override
            public void setNoticeListener(FeedbackBean feedbackBean) {
                // The caller is notified before the sheet closes. listener must be non-null, or
                // this throws.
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
        return R.layout.pop_tuihuoyuanyin;
    }

    public interface OnListener {
        void setListener(FeedbackBean feedbackBean);
    }

    public interface SelectListener {
        void setAddressListener(String address);
    }
}
