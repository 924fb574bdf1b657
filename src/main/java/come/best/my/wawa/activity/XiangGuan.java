/*
 * Lists the dolls of one category: initData reads the categories_id extra and closes the screen
 * when it is null or empty, otherwise it hands the refresh layout to request and calls
 * getBaseData. getBaseData posts doll_category_id to the product list endpoint and, on success,
 * swaps the adapter's contents; pull-to-refresh and the retry text in the empty view call it
 * again. Both callbacks stop the refresh layout's animations and update the shared
 * loadingController.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiangGuan extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private ShouYeItemAdapter adapter;
    /**
     * Overwritten in initData by the intent extra, which may be null.
     */
    private String categories_id = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiangguan;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, Bundle mBundle) {
        View topview = findViewById(R.id.topview);
        topview.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        // Load-more is off; the request sends no page number, so a load-more would only repeat the
        // same query.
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


        // The item width handed to the adapter is the display width in pixels less the value
        // AllUtils.dip2px gives for 40.
        adapter = new ShouYeItemAdapter(getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(this, 40));
        mRecyclerView.setAdapter(adapter);


        // Inflated without a parent; the adapter shows it when the list is empty, and its
        // descText1 text retries the request.
        View view = LayoutInflater.from(this).inflate(R.layout.nobtview, null);
        view.findViewById(R.id.descText1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseData();
            }
        });

        adapter.setEmptyView(view);


    }

    @Override
    protected void initData() {
        categories_id = getIntent().getStringExtra("categories_id");

        // TextUtils.isEmpty covers both a missing extra (null) and an empty string; the return
        // keeps the request from running while the screen finishes.
        if (TextUtils.isEmpty(categories_id)) {
            finish();
            return;
        }
        request(mRefreshLayout);
        getBaseData();
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        Map<String, String> map = new HashMap<>();
        map.put("doll_category_id", categories_id);
        HttpClient.getInstance().posts("/api/doll.product/getDollList", map, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> response) {
                loadingController.dismissLoading();
                // The binding sets this field to null on unbind, so a reply arriving after the
                // screen is torn down returns here instead of throwing.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                if (response != null && response.getData() != null) {
                    // An empty list leaves the current items in place instead of clearing them.
                    if (response.getData().size() > 0) {
                        adapter.replaceAll(response.getData());
                    }
                }
            }

            @Override
            public void onError(Response<JsonBean<List<GoodsListBean.DataBean>>> response) {
                super.onError(response);
                loadingController.showError();
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
