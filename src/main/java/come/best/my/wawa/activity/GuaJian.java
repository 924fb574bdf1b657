/*
 * Lists the available decorations and lets the user pick one. getBaseData fetches them by pageNum
 * with a GET request, replaces the list on page 1 or appends later pages, and advances pageNum
 * after each non-null reply; refresh resets it to 1. initData installs the adapter's select
 * listener before the first load. Picking a decoration posts its id, and on success saves the new
 * decoration id and image into the stored user record and redraws the list.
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
import come.best.my.wawa.adapter.GuaJianAdapter;
import come.best.my.wawa.bean.DecorateBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 装扮-挂件
 */
public class GuaJian extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created with the activity and attached to the recycler in initView.
     */
    GuaJianAdapter mAdapter = new GuaJianAdapter();

    /**
     * The next page to request, starting at 1. It advances after each non-null reply.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guajian;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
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

        // Load more is turned off, so the layout only triggers refresh, which always starts from
        // page 1.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.notview);
    }

    @Override
    protected void initData() {
        // Installed before the first load, so rows already have a listener when they appear.
        mAdapter.setSelectListener(new GuaJianAdapter.SelectListener() {
            @Override
            public void select(DecorateBean bean) {
                Map<String, String> map = new HashMap<>();
                // Only the id of the chosen decoration is sent.
                map.put("id", bean.getId());
                // No onError override here, so a failure gets TradeHttpCallback's default handling
                // and the stored user record stays unchanged.
                HttpClient.getInstance().posts("/api/user/changeDecorate", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> data) {
                        ToastUtil.initToast("更换成功!");

                        // Reads the saved user, sets the chosen id and color image, and writes the
                        // record back.
                        UserBean ub = UserUtil.getUserBean();
                        ub.setDecorate_id(bean.getId());
                        ub.setDecorate_image(bean.getColor_image());
                        UserUtil.setUserBean(ub);

                        // Redraws every row; the list data itself does not change.
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        request(mRefreshLayout);
        getBaseData();
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        // This list is fetched with GET, while changing the decoration uses POST.
        HttpClient.getInstance().gets("/api/decorate/getDecorateList", map, new TradeHttpCallback<JsonBean<List<DecorateBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<DecorateBean>> datas) {
                loadingController.dismissLoading();
                if (mRefreshLayout == null) {
                    return;
                }

                if (datas != null && datas.getData() != null) {
                    if (1 == pageNum) {
                        // Page 1 turns load more back on, in case an earlier end-of-list reply
                        // turned it off, then replaces the list.
                        mRefreshLayout.setLoadmoreFinished(false);
                        mAdapter.replaceAll(datas.getData());
                        mRefreshLayout.finishRefresh();
                    } else {
                        // A later page with fewer than 10 items is treated as the last. For
                        // example, 4 items on page 2 marks no more data and appends the 4 rows.
                        if (datas.getData().size() < 10) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.addData(datas.getData());
                        mRefreshLayout.finishLoadMore();
                    }
                    // This runs for every non-null reply, so the next page request asks for the
                    // following page.
                    pageNum++;
                } else {
                    // A null reply is treated as the end of the list. Both animations stop and
                    // pageNum stays the same.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<JsonBean<List<DecorateBean>>> response) {
                super.onError(response);
                loadingController.showError();
                if (mRefreshLayout == null) {
                    return;
                }
                // Stops whichever animation is running; pageNum is unchanged, so a retry asks for
                // the same page.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
