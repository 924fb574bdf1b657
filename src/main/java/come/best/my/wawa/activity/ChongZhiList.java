/*
 * Shows the user's gold log as a paged list with pull-to-refresh and load-more. pageNum is the
 * state shared between the two gestures: refresh sets it back to 1, load-more leaves it as is, and
 * every response with data moves it forward by one. Page 1 replaces what the adapter holds, and
 * later pages append to it. initData fetches the first page once initView has wired up the
 * listeners and the adapter.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.QianBaoListAdapter;
import come.best.my.wawa.bean.GoldLogListBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ChongZhiList extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds the next page to request. After the first page loads it is 2, so a load-more asks for
     * page 2.
     */
    private int pageNum = 1;
    QianBaoListAdapter mAdapter = new QianBaoListAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chongzhilist;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        mRefreshLayout.setEnableAutoLoadMore(true);
        // Refresh must reset pageNum before fetching, or it would append the following page
        // instead of reloading from the top.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getBaseData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getBaseData();
            }
        });

        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        // Without an item animator, replaceAll and addData update rows with no change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.notview);

    }

    @Override
    protected void initData() {
        request(mRefreshLayout);
        getBaseData();
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        Map<String, String> map = new HashMap<>();
        // Each request asks for 30 rows of the page held in pageNum.
        map.put("page", String.valueOf(pageNum));
        map.put("list_rows", "30");
        HttpClient.getInstance().posts("/api/user.gold_log/getGoldLogList", map, new TradeHttpCallback<JsonBean<GoldLogListBean>>() {
            @Override
            public void onSuccess(JsonBean<GoldLogListBean> result) {
                loadingController.dismissLoading();

                // unbind sets mRefreshLayout to null once views are released, so a late response
                // stops here instead of throwing.
                if (mRefreshLayout == null) {
                    return;
                }
                // With no data, both indicators stop and load-more is marked finished. pageNum is
                // not advanced, so the next attempt asks for the same page again.
                if (result == null || result.getData() == null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                } else {
                    if (1 == pageNum) {
                        // This clears a no-more-data flag left by an earlier load, so load-more
                        // works again after a refresh.
                        mRefreshLayout.setLoadmoreFinished(false);
                        mAdapter.replaceAll(result.getData().getData());
                        mRefreshLayout.finishRefresh();
                    } else {
                        // A later page with fewer than 10 rows ends load-more. For example, 7 rows
                        // are appended and no further page is requested.
                        if (result.getData().getData().size() < 10) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.addData(result.getData().getData());
                        mRefreshLayout.finishLoadMore();
                    }
                    ++pageNum;
                }
            }

            @Override
            public void onError(Response<JsonBean<GoldLogListBean>> response) {
                super.onError(response);
                // On failure both indicators stop and pageNum stays the same, so a retry asks for
                // the page that failed.
                loadingController.showError();
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
