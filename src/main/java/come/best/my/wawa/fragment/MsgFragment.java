/*
 * Sets up a pull-to-refresh list with a HomeOrderAdapter and an empty-state layout, and asks for
 * event delivery. Refresh, load-more, initData and setRefresh each call getData. Refresh and
 * setRefresh reset pageNum to 1 first, and setRefresh also stores the search text.
 */
package come.best.my.wawa.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.HomeOrderAdapter;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.bean.MessageEvent;

public class MsgFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Search text set through setRefresh; it starts as an empty string.
     */
    private String search = "";
    HomeOrderAdapter mAdapter = new HomeOrderAdapter();

    private int pageNum = 1;

    /**
     * Stores categories_id in the arguments Bundle, which persists with the fragment.
     */
    public static MsgFragment newInstance(String categories_id) {
        MsgFragment fragment = new MsgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categories_id", categories_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging restarts at the first page before the reload.
                pageNum = 1;
                getData();
            }
        });
        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Layout the adapter shows when it holds no items.
        mAdapter.setEmptyView(R.layout.notview);
    }

    @Override
    public void initData() {
        super.initData();
        getArguments();
        getData();
    }

    /**
     * Lets a caller start a new search: it keeps the text, restarts paging at 1 and calls getData.
     */
    public void setRefresh(String search) {
        this.search = search;
        pageNum = 1;
        getData();
    }

    private void getData() {

    }


}
