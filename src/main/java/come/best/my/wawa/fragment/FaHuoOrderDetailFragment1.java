/*
 * Lists contact log entries a page at a time. initData loads page 1, pull-to-refresh resets
 * pageNum to 1 and reloads, and reaching the list end loads the next page; all three go through
 * getData, which posts the page number to /api/source/contactLog. pageNum is shared by the
 * listener and the callback, and it moves forward only after a page arrives with data. The
 * callbacks check mRefreshLayout for null because the views can be unbound before a reply comes
 * back.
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

public class FaHuoOrderDetailFragment1 extends BaseFragment {
    FaHuoBean alldata;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Next page to request, starting at 1; raised after each page that arrives with data, and
     * reset to 1 on refresh.
     */
    private int pageNum = 1;
    SiJiAdapter mAdapter = new SiJiAdapter();

    public static FaHuoOrderDetailFragment1 newInstance() {
        return new FaHuoOrderDetailFragment1();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Load-more fires as the list nears its end, without a pull gesture.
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
        // Without an animator, replaced or appended rows appear at once.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Shown whenever the adapter holds no rows, including after a page 1 that came back empty.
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
        HttpClient.getInstance().posts("/api/source/contactLog", para, new TradeHttpCallback<JsonBean<ContactBean>>() {
            @Override
            public void onSuccess(JsonBean<ContactBean> response) {

              // A reply that arrives after the views were unbound is dropped, so it never touches
              // a null layout.
              if(mRefreshLayout==null){
                  return;
              }
                if (response != null&&response.getData()!=null) {
                    // Page 1 replaces every row and reopens load-more, which an earlier short page
                    // may have closed; later pages are appended.
                    if (1 == pageNum) {
                        mRefreshLayout.setLoadmoreFinished(false);
                        mAdapter.replaceAll(response.getData().getData());
                        mRefreshLayout.finishRefresh();
                    } else {
                        // A page of fewer than 10 rows is treated as the last: 7 rows on page 3
                        // stops further load-more, while a full 10 leaves it open.
                        if (response.getData().getData().size() < 10) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.addData(response.getData().getData());
                        mRefreshLayout.finishLoadMore();
                    }
                    pageNum++;
                }else {
                    // A null response or null data stops both spinners and marks no more data,
                    // leaving pageNum unchanged.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<JsonBean<ContactBean>> response) {
                super.onError(response);
                // Errors stop the spinners but leave pageNum as it was, so the next pull or scroll
                // asks for the same page again.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fahuoorderdetail_fragment1;
    }

}
