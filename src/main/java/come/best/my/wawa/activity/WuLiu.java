/*
 * Shows a shipment log screen: initData reads the orders_id extra, attaches a WuLiuLogAdapter over
 * the listBeans list to the list view, and calls getData, which the refresh button also calls. The
 * copy button puts the text of the danhao view on the system clipboard and shows a toast.
 */
package come.best.my.wawa.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.WuLiuLogAdapter;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class WuLiu extends BaseActivity {
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.wuliu)
    TextView wuliu;
    @BindView(R.id.danhao)
    TextView danhao;
    private WuLiuLogAdapter adapter;
    /**
     * Starts empty, and while the adapter has no rows the list view shows the view with id not,
     * set as its empty view in initView.
     */
    private List<String> listBeans = new ArrayList<>();
    private String orders_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wuliu;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, Bundle mBundle) {
        View not = findViewById(R.id.not);
        listview.setEmptyView(not);
    }

    @Override
    protected void initData() {
        // Null if the starting intent carried no orders_id extra; nothing here checks it.
        orders_id = getIntent().getStringExtra("orders_id");

        adapter = new WuLiuLogAdapter(this, listBeans);

        listview.setAdapter(adapter);

        getData();
    }

    @OnClick({R.id.shuaxin, R.id.fuzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shuaxin:

                getData();
                break;
            case R.id.fuzhi:
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever danhao currently displays, even an empty string, as plain text.
                ClipData data = ClipData.newPlainText("Label", danhao.getText().toString());
                manager.setPrimaryClip(data);
                ToastUtil.initToast("复制成功");

                break;
        }
    }

    private void getData() {
    }


}
