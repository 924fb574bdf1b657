/*
 * Shows the signed-in user's list from /api/doll.grab/getMyGrabList one page at a time, optionally
 * filtered by the "doll_id" intent extra. Pull-to-refresh and an event-bus message both reset
 * pageNum to 1, and auto load-more requests whatever page pageNum holds. getBaseData's callback is
 * the only place pageNum advances, so refresh, load-more and the event all share that counter. One
 * button opens ShenSuList.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.ZhuaQuListAdapter;
import come.best.my.wawa.bean.MyGrabListBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ZhuaQuList extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created with the activity so initView can attach it before any data arrives; page 1 replaces
     * its contents and later pages append.
     */
    ZhuaQuListAdapter mAdapter = new ZhuaQuListAdapter();
    /**
     * Next page to request: reset to 1 by refresh and by the 9007 event, and incremented only
     * after a successful response that carries a list, so it holds 2 once the first page has
     * loaded.
     */
    private int        pageNum = 1;
    /**
     * Read in initData before the first request; null when the extra is absent.
     */
    private String doll_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuaqu;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only code 9007 with data 3 reloads; the cast unboxes the payload, so it must be a
        // non-null Integer or this throws.
        if (event.getCode() == 9007) {
            int status = (int) event.getData();
            if (3 == status) {
                // Resetting first makes the response take the page-1 branch, replacing the list
                // instead of appending to it.
                pageNum = 1;
                getBaseData();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle bundle) {
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Leaves pageNum as the last success set it, so this fetches the following page.
                getBaseData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                getBaseData();
            }
        });
        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Layout the adapter shows while it holds no items, for example when page 1 comes back
        // empty.
        mAdapter.setEmptyView(R.layout.notview);
    }

    @Override
    protected void initData() {
        // Must be set before getBaseData, which puts it into the request.
        doll_id = getIntent().getStringExtra("doll_id");
        request(mRefreshLayout);
        getBaseData();
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(pageNum));
        // The key is always sent: with a null or empty doll_id, product_id goes out as an empty
        // string.
        if (!TextUtils.isEmpty(doll_id)){
            param.put("product_id",doll_id);
        }else {
            param.put("product_id","");
        }

        HttpClient.getInstance().posts("/api/doll.grab/getMyGrabList", param,
                new TradeHttpCallback<JsonBean<MyGrabListBean>>() {

            @Override
            public void onSuccess(JsonBean<MyGrabListBean> data) {
                // Dismissed before the null check so the indicator clears even when the views are
                // already unbound.
                loadingController.dismissLoading();
                if (mRefreshLayout == null) {
                    return;
                }
                // With no list in the response, every indicator stops and further loading is
                // disabled; pageNum stays the same.
                if (data == null || data.getData() == null || data.getData().getData() == null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                if (1 == pageNum) {
                    // Re-enables load-more, which an earlier short or empty page may have turned
                    // off.
                    mRefreshLayout.setLoadmoreFinished(false);
                    mAdapter.replaceAll(data.getData().getData());
                    mRefreshLayout.finishRefresh();
                } else {
                    // A short page is treated as the last one: 7 items on page 3 are appended and
                    // load-more stops, while exactly 10 keeps it on.
                    if (data.getData().getData().size() < 10) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mAdapter.addData(data.getData().getData());
                    mRefreshLayout.finishLoadMore();
                }
                pageNum++;
            }

            @Override
            public void onError(Response<JsonBean<MyGrabListBean>> response) {
                super.onError(response);
                // pageNum is left alone, so the next refresh or load-more asks for the same page
                // again.
                loadingController.showError();
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Opens ShenSuList with no extras.
     */
    @OnClick({R.id.shensulist})
    public void onClick(View v) {
        if (v.getId() == R.id.shensulist) {
            Intent intent = new Intent();
            intent.setClass(ZhuaQuList.this,ShenSuList.class);
            startActivity(intent);
        }
    }

}
