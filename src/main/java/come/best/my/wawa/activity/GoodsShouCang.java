/*
 * Pages through the user's favorited goods, fetched from the goods log endpoint with type
 * "favorite", into a vertical list with pull to refresh and automatic load more. pageNum is the
 * state shared by the refresh listener, the event handler and getBaseData. Refresh, and event 9007
 * carrying 1, reset it to 1, and each non-null reply advances it. A reply replaces the list on
 * page 1 and is appended on later pages. A later page with fewer than 10 items marks the end of
 * the list.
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
import come.best.my.wawa.adapter.GoodsShouCangAdapter;
import come.best.my.wawa.bean.ShouCangBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品收藏
 */
public class GoodsShouCang extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created with the activity and attached to the recycler in initView.
     */
    GoodsShouCangAdapter mAdapter = new GoodsShouCangAdapter();

    /**
     * The next page to request, starting at 1. It advances only after a non-null reply.
     */
    private int pageNum = 1;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getCode() == 9007) {
            // reload the first page when the event carries 1
            if (1 == ((Integer) event.getData()).intValue()) {
                // Resetting to page 1 makes the reply replace the list instead of being appended
                // to it.
                pageNum = 1;
                getBaseData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoucang;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        // Load more starts on its own when the list is scrolled near its end.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getBaseData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so the reply replaces the list rather than adding
                // to it.
                pageNum = 1;
                getBaseData();
            }
        });

        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        // With no item animator, replacing or appending rows happens without animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.notview);
    }

    @Override
    protected void initData() {
        // The refresh layout is passed to request before the first load.
        request(mRefreshLayout);
        getBaseData();
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        map.put("type", "favorite");
        HttpClient.getInstance().posts("/api/shopro.user.goods_log/index", map, new TradeHttpCallback<JsonBean<ShouCangBean>>() {
            @Override
            public void onSuccess(JsonBean<ShouCangBean> datas) {
                loadingController.dismissLoading();
                // mRefreshLayout is null once the views are unbound, so a late reply stops here.
                if (mRefreshLayout == null) {
                    return;
                }

                if (datas != null && datas.getData() != null) {
                    // Page 1 turns load more back on, in case an earlier end-of-list reply turned
                    // it off, then replaces the list.
                    if (1 == pageNum) {
                        mRefreshLayout.setLoadmoreFinished(false);
                        mAdapter.replaceAll(datas.getData().getData());
                        mRefreshLayout.finishRefresh();
                    } else {
                        // A page with fewer than 10 items is treated as the last. For example, 7
                        // items on page 3 marks no more data, appends the 7 rows, and moves
                        // pageNum to 4.
                        if (datas.getData().getData().size() < 10) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.addData(datas.getData().getData());
                        mRefreshLayout.finishLoadMore();
                    }
                    // This runs for every non-null reply, so the next load more asks for the page
                    // after this one.
                    pageNum++;
                } else {
                    // A null reply is treated as the end of the list and stops both animations.
                    // pageNum stays the same, so the next request asks for the same page.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<JsonBean<ShouCangBean>> response) {
                super.onError(response);
                loadingController.showError();
                if (mRefreshLayout == null) {
                    return;
                }
                // Both animations stop on failure, and pageNum is unchanged, so a retry asks for
                // the same page.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
