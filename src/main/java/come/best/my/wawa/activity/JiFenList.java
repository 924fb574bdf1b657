/*
 * Shows the user's money log as a paged list with pull-to-refresh and automatic load-more,
 * fetching pages of 30 rows from /api/user.money_log/getMoneyLogList. The refresh handler, the
 * load-more handler and initData all funnel into getBaseData, which sends the current pageNum. The
 * success callback either replaces the list (page 1) or appends to it, then advances pageNum.
 * pageNum is the only paging state, so refresh must reset it before fetching.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.JiFenListAdapter;
import come.best.my.wawa.bean.JiFenLogListBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class JiFenList extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    JiFenListAdapter mAdapter = new JiFenListAdapter();

    /**
     * Page to request next; a refresh resets it to 1 and it moves forward only after a response
     * with data, so a failed page is asked for again on the next load-more.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifenlist;
    }

    @Override
    protected void initData() {
        request(mRefreshLayout);

        getBaseData();

    }
    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getBaseData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting first makes the success handler take the replace branch instead of
                // appending to the old list.
                pageNum = 1;
                getBaseData();
            }
        });
        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.notview);
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        // Rows per page asked of the server.
        params.put("list_rows", "30");
        HttpClient.getInstance().posts("/api/user.money_log/getMoneyLogList", params, new TradeHttpCallback<JsonBean<JiFenLogListBean>>() {
            @Override
            public void onSuccess(JsonBean<JiFenLogListBean> jiFenLogListBeanJsonBean) {
                loadingController.dismissLoading();
                // The bound views are nulled when the activity is unbound, so a late answer stops
                // here before touching them.
                if (mRefreshLayout == null) return;

                // A missing body or data ends both refresh and load-more and marks the list as
                // complete; pageNum stays as it was.
                if (jiFenLogListBeanJsonBean == null || jiFenLogListBeanJsonBean.getData() == null){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();

                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                    return;
                }

                // On the first page the list is replaced wholesale, and the no-more-data state
                // left by an earlier short page is cleared so load-more works again.
                if (1 == pageNum){
                    mRefreshLayout.setLoadmoreFinished(false);
                    mAdapter.replaceAll(jiFenLogListBeanJsonBean.getData().getData());
                    mRefreshLayout.finishRefresh();
                }else {
                    // A later page shorter than 10 entries, e.g. 7, marks the end of data; those 7
                    // entries are still appended below.
                    if (jiFenLogListBeanJsonBean.getData().getData().size() < 10){
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mAdapter.addData(jiFenLogListBeanJsonBean.getData().getData());
                    mRefreshLayout.finishLoadMore();
                }
                // Advanced after either branch, e.g. after page 1 loads pageNum becomes 2, so the
                // next load-more asks for page 2.
                pageNum++;

            }

            @Override
            public void onError(Response<JsonBean<JiFenLogListBean>> response) {
                super.onError(response);
                // Only the spinners are stopped on failure; the list keeps its current contents.
                loadingController.showError();
                if (mRefreshLayout == null) return;

                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
