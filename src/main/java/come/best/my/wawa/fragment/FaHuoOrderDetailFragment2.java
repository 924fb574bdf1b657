/*
 * Lists contact log entries a page at a time. initData loads page 1, pull-to-refresh sets pageNum
 * back to 1 and reloads, and reaching the list end fetches the next page. All three go through
 * getData, which sends the page number as a GET to /api/source/contactLog. pageNum is shared by
 * the listener and the reply callback, and it advances only after a page arrives with data; the
 * callbacks return early when mRefreshLayout is null.
 */
package come.best.my.wawa.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.SiJiAdapter;
import come.best.my.wawa.bean.ContactBean;
import come.best.my.wawa.bean.FaHuoBean;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class FaHuoOrderDetailFragment2 extends BaseFragment {
    FaHuoBean alldata;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Page to request next, starting at 1; raised after each page that arrives with data, and
     * reset to 1 on refresh.
     */
    private int pageNum = 1;
    SiJiAdapter mAdapter = new SiJiAdapter();

    public static FaHuoOrderDetailFragment2 newInstance() {
        return new FaHuoOrderDetailFragment2();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Load-more starts on its own as the list nears its end, with no pull needed.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });

        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        // A null animator lets replaced and appended rows show at once.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // This layout appears whenever the adapter is empty, for example after an empty first
        // page.
        mAdapter.setEmptyView(R.layout.notview);
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    public void setData(FaHuoBean data) {
        alldata = data;
    }

    private void getData() {
        Map<String, String> para = new HashMap<>();
        para.put("page", String.valueOf(pageNum));
        HttpClient.getInstance().gets("/api/source/contactLog", para, new TradeHttpCallback<JsonBean<ContactBean>>() {
            @Override
            public void onSuccess(JsonBean<ContactBean> response) {

              // mRefreshLayout is nulled when the views are unbound, so a late reply returns here
              // without touching views.
              if(mRefreshLayout==null){
                  return;
              }
                if (response != null&&response.getData()!=null) {
                    // Page 1 replaces every row and reopens load-more that a short page may have
                    // closed earlier; any later page is appended.
                    if (1 == pageNum) {
                        mAdapter.replaceAll(response.getData().getData());
                        mRefreshLayout.setLoadmoreFinished(false);
                        mRefreshLayout.finishRefresh();
                    } else {
                        // Fewer than 10 rows marks the last page: 4 rows on page 2 ends load-more,
                        // while exactly 10 keeps it open.
                        if (response.getData().getData().size() < 10) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.addData(response.getData().getData());
                        mRefreshLayout.finishLoadMore();
                    }
                    pageNum++;
                }else {
                    // A null response or null data ends refresh and load-more and reports no more
                    // data, without moving pageNum.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<JsonBean<ContactBean>> response) {
                super.onError(response);
                if (mRefreshLayout == null) {
                    return;
                }
                // On error only the spinners stop; pageNum stays put, so the next pull or scroll
                // requests the same page again.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fahuoorderdetail_fragment2;
    }

}
