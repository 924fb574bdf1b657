/*
 * Shows a paged, pull-to-refresh list fetched from "/api/user.package/getList", filtered by a
 * status string passed in through the fragment arguments. initView wires the refresh layout and
 * the list, and initData reads the status and loads the first page. pageNum is shared by refresh,
 * load-more and the response callback: refresh resets it to 1, and each successful response
 * advances it, so the next load-more asks for the following page.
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
import come.best.my.wawa.adapter.KaQuanAdapter;
import come.best.my.wawa.bean.VouchersBean;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class KaQuanFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    KaQuanAdapter mAdapter = new KaQuanAdapter();

    /**
     * Page to request next; while it is 1, the response replaces the list instead of appending to
     * it.
     */
    private int pageNum = 1;
    /**
     * Sent as the "status" request parameter; it is null until initData reads it from the
     * arguments.
     */
    private String status;

    /**
     * The status goes into the arguments Bundle, so initData reads it back even when the system
     * recreates the fragment.
     */
    public static KaQuanFragment newInstance(String status) {
        KaQuanFragment fragment = new KaQuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kaquan;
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
                // Resetting before the request sends the response down the replace branch.
                pageNum = 1;
                getData();
            }
        });
        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnNoticeListener(new KaQuanAdapter.OnNoticeListener() {
            @Override
            public void setNoticeListener() {
                // Notifies EventBus subscribers with code 9011 and then closes the host activity.
                EventBus.getDefault().post(new MessageEvent<>(9011, 0));
                getActivity().finish();
            }
        });
        mAdapter.setEmptyView(R.layout.notview);
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, status stays null and is put into the request map as null.
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        getData();
    }


    /**
     * Requests page pageNum with 30 rows per page; the callback updates the adapter and ends
     * whichever refresh or load-more animation is running.
     */
    private void getData() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("page", String.valueOf(pageNum));
        parameter.put("list_rows", "30");
        parameter.put("status", status);
        HttpClient.getInstance().posts("/api/user.package/getList", parameter, new TradeHttpCallback<JsonBean<VouchersBean>>() {
            @Override
            public void onSuccess(JsonBean<VouchersBean> result) {
                // The binding's unbind sets this field to null, so a response that arrives after
                // the view is gone is dropped.
                if (mRefreshLayout == null) {
                    return;
                }
                if (null != result && null != result.getData()) {
                    if (1 == pageNum) {
                        // Turns load-more back on in case an earlier page reached the end.
                        mRefreshLayout.setLoadmoreFinished(false);
                        mAdapter.replaceAll(result.getData().getData());
                        mRefreshLayout.finishRefresh();
                    } else {
                        // A later page with fewer than 10 items turns load-more off; for example,
                        // page 3 returning 7 items appends them and stops further loading.
                        if (result.getData().getData().size() < 10) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.addData(result.getData().getData());
                        mRefreshLayout.finishLoadMore();
                    }
                    // Advanced only on usable data; for example, after page 1 succeeds pageNum is
                    // 2, so the next load-more fetches page 2.
                    pageNum++;
                } else {
                    // A null body or data ends both animations and blocks load-more until a page-1
                    // response turns it back on.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<JsonBean<VouchersBean>> response) {
                super.onError(response);
                if (mRefreshLayout == null) {
                    return;
                }
                // pageNum is left unchanged, so the next pull or load-more retries the same page.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

}
