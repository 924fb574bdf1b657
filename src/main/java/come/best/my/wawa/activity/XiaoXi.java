/*
 * Shows the message list with paging: pageNum starts at 1, pull-to-refresh resets it to 1, and
 * load-more, which fires automatically when scrolled to the bottom, requests the current pageNum.
 * Each successful reply with data advances pageNum by one, so the next load-more fetches the
 * following page. Page 1 replaces the adapter's items and re-enables load-more; later pages
 * append. Errors leave pageNum unchanged, so the same page is asked for again.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.XiaoXiAdapter;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.XiaoXiBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class XiaoXi extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    XiaoXiAdapter mAdapter = new XiaoXiAdapter();
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiaoxi;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, Bundle mBundle) {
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
        map.put("page", String.valueOf(pageNum));
        HttpClient.getInstance().posts("/api/message/getMessageList", map, new TradeHttpCallback<JsonBean<XiaoXiBean>>() {
            @Override
            public void onSuccess(JsonBean<XiaoXiBean> response) {
                loadingController.dismissLoading();
                // The binding nulls this field on unbind, so a late reply after the screen closes
                // stops here.
                if (mRefreshLayout == null) {
                    return;
                }
                if (response != null && response.getData() != null) {

                    // Page 1 comes from a refresh or the first load, so it also clears any earlier
                    // no-more-data state.
                    if (1 == pageNum) {
                        mRefreshLayout.setLoadmoreFinished(false);
                        mAdapter.replaceAll(response.getData().getData());
                        mRefreshLayout.finishRefresh();
                    } else {
                        // A page shorter than 10 is taken as the last: after page 1, load-more
                        // gets page 2 with 7 items, so no further loads are offered and pageNum
                        // becomes 3.
                        if (response.getData().getData().size() < 10) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.addData(response.getData().getData());
                        mRefreshLayout.finishLoadMore();
                    }
                    // Advanced only on a reply with data; a null reply or an error leaves it, so
                    // the next request repeats the page.
                    pageNum++;
                } else {
                    // With no data the list is marked ended and both refresh and load-more
                    // animations stop, whichever one started the request.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(Response<JsonBean<XiaoXiBean>> response) {
                super.onError(response);
                loadingController.showError();
                if (mRefreshLayout == null) {
                    return;
                }
                // Stops both animations because either refresh or load-more may have started this
                // request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });

    }
}
