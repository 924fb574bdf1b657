/*
 * Bottom sheet that lists the service entries it was constructed with and closes when either of
 * two cancel views is tapped.
 */
package come.best.my.wawa.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.FuWuPopAdapter;
import come.best.my.wawa.bean.GoodBean;

import java.util.List;

public class ServicePop extends BottomPopupView {
    private ListView listView;
    private Activity context;
    List<GoodBean.ServiceBean> service;

    public ServicePop(Activity context, List<GoodBean.ServiceBean> service) {
        super(context);
        this.context = context;
        this.service = service;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        listView = findViewById(R.id.listview);
        // The list is read once when the popup is created; the adapter gets the caller's list
        // object itself, not a copy made here.
        listView.setAdapter(new FuWuPopAdapter(context, service));
        // tv_cancel and quxiao both only dismiss, with no callback to the caller.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_service;
    }
}
