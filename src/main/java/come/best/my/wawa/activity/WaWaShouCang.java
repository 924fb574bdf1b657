/*
 * Shows a paged list of collected items fetched from the server, with a grid of recommended
 * products added as a footer once. initData asks for the first page and the footer.
 * Pull-to-refresh and the bus event reset pageNum to 1 before calling getBaseData, while load-more
 * calls it with the current pageNum. The response callback advances pageNum after each successful
 * response that has data, and shows the adapter's head view when the list ends up empty.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.WaWaFooterAdapter;
import come.best.my.wawa.adapter.WaWaShouCangAdapter;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.bean.WaWaShouCangBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.widget.NoScrollGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaWaShouCang extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Page number of the next request. It starts at 1, is set back to 1 on refresh or the matching
     * event, and grows by one after each successful response with data.
     */
    private int pageNum = 1;
    WaWaShouCangAdapter mAdapter;

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Reload the list from the first page when event 9007 carries 5
        if (event.getCode() == 9007 && ((int) event.getData() == 5)) {
            pageNum = 1;
            getBaseData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is left as is here, because the last successful response has already
                // moved it to the next page.
                getBaseData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getBaseData();
            }
        });
        // Item width is the screen width minus 40dp in pixels. For example, a 1080px screen at
        // density 3 gives 1080 - 120 = 960.
        mAdapter = new WaWaShouCangAdapter(getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(this, 40.0F));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addView(this);
    }

    @Override
    protected void initData() {
        request(mRefreshLayout);
        getBaseData();
        getFooter();
    }

    private void getFooter() {
        HttpClient.getInstance().posts("/api/doll.product/getRecommendList", null, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> listJsonBean) {
                // The footer is added only when the recommend list is non-empty; otherwise nothing
                // changes.
                if (listJsonBean == null || listJsonBean.getData() == null || listJsonBean.getData().size() <= 0) {
                    return;
                }
                View view = LayoutInflater.from(WaWaShouCang.this).inflate(R.layout.footerviewnew, null, false);
                mAdapter.addFooterView(view);

                NoScrollGridView recyclerFooter = view.findViewById(R.id.recycler_view_footer);
                // The grid gets the same screen-minus-40dp width as the main list's adapter.
                recyclerFooter.setAdapter(new WaWaFooterAdapter(WaWaShouCang.this, listJsonBean.getData(), getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(WaWaShouCang.this, 40.0F)));
            }
        });
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        HttpClient.getInstance().posts("/api/doll.collect/dollCollectList", map, new TradeHttpCallback<JsonBean<List<WaWaShouCangBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<WaWaShouCangBean>> listJsonBean) {
                // Loading is dismissed before the null check, so it is dismissed even when the
                // views are already unbound.
                loadingController.dismissLoading();
                // mRefreshLayout is null once the view binding has been cleared, so the callback
                // stops before touching any view.
                if (mRefreshLayout == null) {
                    return;
                }
                if (listJsonBean != null && listJsonBean.getData() != null) {
                    // The first page replaces the whole list and clears the no-more-data state;
                    // later pages are appended.
                    if (1 == pageNum) {
                        mRefreshLayout.setLoadmoreFinished(false);
                        mAdapter.replaceAll(listJsonBean.getData());
                        mRefreshLayout.finishRefresh();
                    } else {
                        // A page with fewer than 10 items is taken as the last one. For example, 7
                        // items on page 3 are still appended, but load-more is closed.
                        if (listJsonBean.getData().size() < 10) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.addData(listJsonBean.getData());
                        mRefreshLayout.finishLoadMore();
                    }
                    // The head view is shown only when the adapter holds no items after this
                    // update.
                    if (mAdapter.getData().size() == 0) {
                        mAdapter.getHeadView().setVisibility(View.VISIBLE);
                    } else {
                        mAdapter.getHeadView().setVisibility(View.GONE);
                    }
                    // Both branches reach this line, so after page 1 loads, pageNum is 2.
                    pageNum++;
                } else {
                    // With no data, every refresh and load state is ended and pageNum stays the
                    // same.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<JsonBean<List<WaWaShouCangBean>>> response) {
                super.onError(response);
                // On failure the error state is shown and both refresh animations are stopped, but
                // pageNum is unchanged, so a retry asks for the same page.
                loadingController.showError();
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wawashoucang;
    }
    @Override
    protected boolean useEventBus() {
        return true;
    }
}
