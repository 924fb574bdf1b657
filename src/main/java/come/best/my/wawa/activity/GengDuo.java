/*
 * Shows the recommended goods for the type passed in the intent, with pull to refresh, an empty
 * view that retries when tapped, and a back-to-top button. initData reads "type", closing the
 * screen when it is empty, and calls getBaseData. getBaseData posts the type with all="1" and
 * replaces the whole adapter contents with the reply. The scroll listener and onClick share ivTop:
 * the button appears once the first visible item is past position 1, and tapping it jumps to the
 * top.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.ShouYeItemAdapter;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多推荐娃娃
 */
public class GengDuo extends BaseActivity {
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * initData overwrites this with the intent extra before any request is made.
     */
    private String type = "0";
    private ShouYeItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gengduo;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        // Only pull to refresh is available. No page parameter is sent, so both callbacks just
        // reload the same list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getBaseData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBaseData();
            }
        });

        //滚动条置顶
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // findFirstVisibleItemPositions needs an array with at least one entry per span of
                // the layout manager. ii[0] is the first visible position in the first span.
                int[] ii = new int[2];
                layoutManager.findFirstVisibleItemPositions(ii);
                // Positions 0 and 1 count as being at the top. For example, ii[0] = 1 hides the
                // button and ii[0] = 4 shows it.
                if (ii[0] < 2) {
                    ivTop.setVisibility(View.INVISIBLE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        int win_width = GengDuo.this.getWindowManager().getDefaultDisplay().getWidth();
        // The adapter receives the display width minus 40 dp in pixels. For example, on a display
        // 1080 px wide where 40 dp is 120 px, the adapter gets 960.
        adapter = new ShouYeItemAdapter(win_width - AllUtils.dip2px(GengDuo.this, 40));
        mRecyclerView.setAdapter(adapter);

        // Inflated with no parent because the adapter attaches it as its empty view.
        View notView = LayoutInflater.from(this).inflate(R.layout.nobtview, null);
        View btText = notView.findViewById(R.id.descText1);
        // Tapping descText1 in the empty view sends the request again.
        btText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBaseData();
            }
        });
        adapter.setEmptyView(notView);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // Without a type there is nothing to request, so the screen closes, and return skips the
        // request below.
        if (TextUtils.isEmpty(type)) {
            finish();
            return;
        }

        // The refresh layout is passed to request before the first load.
        request(mRefreshLayout);
        getBaseData();
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("all", "1");
        HttpClient.getInstance().posts("/api/doll.product/getRecommendList", map, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> datas) {
                // Loading is dismissed before the null check, so the loading state ends even if
                // the views are already unbound.
                loadingController.dismissLoading();
                // mRefreshLayout is null after unbind, so a reply that arrives after the screen
                // has closed stops here.
                if (mRefreshLayout == null) {
                    return;
                }

                // Both are stopped because either gesture may have started this request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // An empty or missing list clears the old items so the empty view shows.
                if (datas != null && datas.getData() != null && datas.getData().size() > 0) {
                    // The reply replaces the list rather than being appended, since every request
                    // fetches the same full list.
                    adapter.replaceAll(datas.getData());
                } else {
                    adapter.replaceAll(new ArrayList<GoodsListBean.DataBean>());
                }
            }

            @Override
            public void onError(Response<JsonBean<List<GoodsListBean.DataBean>>> response) {
                super.onError(response);
                // On failure the old items stay, and the loading controller shows its error state.
                loadingController.showError();
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.back, R.id.ivTop})
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.back == id) {
            finish();
        } else if (R.id.ivTop == id) {
            // Hides the button at once instead of waiting for the next scroll callback.
            ivTop.setVisibility(View.INVISIBLE);
            mRecyclerView.scrollToPosition(0);
        }
    }
}
