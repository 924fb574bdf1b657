/*
 * Shows the user's past appeals in a RecyclerView inside a pull-to-refresh layout, fetched page by
 * page from getAppealList. pageNum holds the next page to request: pull-to-refresh resets it to 1,
 * load-more keeps it, and each successful non-null response advances it by one. Page 1 replaces
 * the adapter's rows and re-enables loading more. Later pages are appended, and a page with fewer
 * than 10 rows marks the end of the list.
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
import come.best.my.wawa.adapter.ShenSuListAdapter;
import come.best.my.wawa.bean.ShenSuListBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

//申诉记录

public class ShenSuList extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    ShenSuListAdapter mAdapter = new ShenSuListAdapter();



    /**
     * Next page to request, starting at 1.
     */
    private int pageNum = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shensulist;
    }

    @Override
    protected void initView(Bundle view, Bundle savedInstanceState) {
        // Lets load-more fire on its own when the list is scrolled to the bottom.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getBaseData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getBaseData();
            }
        });
        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter shows this layout when it holds no rows.
        mAdapter.setEmptyView(R.layout.notview);
    }


    @Override
    protected void initData() {
        // The first load runs with pageNum still 1, so its result replaces the list.
        request(mRefreshLayout);
        getBaseData();
    }



    @Override
    protected void getBaseData() {
        super.getBaseData();
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));

        HttpClient.getInstance().posts("/api/doll.appeal/getAppealList", params, new TradeHttpCallback<JsonBean<ShenSuListBean>>() {
            @Override
            public void onSuccess(JsonBean<ShenSuListBean> data) {
                loadingController.dismissLoading();
                // Once unbind has cleared the view fields, a late response stops here instead of
                // touching the layout.
                if (mRefreshLayout == null)
                    return;

                // A null body or null payload ends both refresh and load-more and marks no more
                // data, without advancing pageNum.
                if(data==null  ||  data.getData()==null){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();  //没有更多的数据了
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }else{

                    // Page 1 also clears any earlier end-of-list state, so load-more works again
                    // after a refresh.
                    if (1 == pageNum) {
                        mRefreshLayout.setLoadmoreFinished(false);
                        mAdapter.replaceAll(data.getData().getData());
                        mRefreshLayout.finishRefresh();
                    } else {
                        // Fewer than 10 rows is taken as the last page; for example, 7 rows on
                        // page 3 append those 7 and stop further loads.
                        if (data.getData().getData().size() < 10) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();  //没有更多的数据了
                        }
                        mAdapter.addData(data.getData().getData());
                        mRefreshLayout.finishLoadMore();
                    }
                    // Advanced only after a successful response, so a failed page is requested
                    // again on the next load-more.
                    pageNum++;

                }
            }



            @Override
            public void onError(Response<JsonBean<ShenSuListBean>> response) {
                super.onError(response);
                // Both spinners are still stopped on error, so the user can pull or scroll to
                // retry the same page.
                loadingController.showError();
                if (mRefreshLayout == null)
                    return;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
