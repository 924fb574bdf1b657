/*
 * Shows a paged list of notes. With isMy set it shows the current user's own notes; otherwise it
 * shows the general list with type 2. pageNum is shared by refresh, load-more, the empty-view
 * retry and the response handler. Page 1 replaces the list and later pages are appended, and the
 * counter moves on only after a successful response. Nothing loads until one of those triggers
 * fires or the parent calls getFristData.
 */
package come.best.my.wawa.fragment;

import android.content.res.Configuration;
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
import come.best.my.wawa.adapter.ShaiDanGuanZhuAdapter;
import come.best.my.wawa.bean.NotesBean;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注
 */

public class ShaiDanGuanZhuFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ShaiDanGuanZhuAdapter adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The next page to request. It starts at 1 and grows by one after each successful response.
     */
    private int pageNum = 1;
    /**
     * Read from the arguments in initData. It chooses the endpoint and whether the request sends a
     * type or a user id.
     */
    boolean isMy;

    public static ShaiDanGuanZhuFragment newInstance(boolean isMy) {
        ShaiDanGuanZhuFragment fragment = new ShaiDanGuanZhuFragment();
        Bundle args = new Bundle();
        args.putBoolean("isMy", isMy);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more does not touch the counter and requests whatever page it currently
                // points at.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to page 1, so the response replaces the list instead of being
                // appended.
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            isMy = getArguments().getBoolean("isMy", false);
        }
        // The adapter gets the display width minus 40 dp. For example, a 1080 px display where 40
        // dp comes to 120 px gives 960.
        adapter = new ShaiDanGuanZhuAdapter(getActivity().getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(getActivity(), 40));
        recyclerView.setAdapter(adapter);
        adapter.setMy(isMy);
        // The empty view is inflated without a parent. Tapping descText1 restarts loading from
        // page 1.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.nobtview, null);
        view.findViewById(R.id.descText1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNum = 1;
                getData();
            }
        });
        adapter.setEmptyView(view);
    }

    public void getFristData() {
        if (!isDetached() && adapter != null) {
            // Returns early when rows already exist, so selecting the tab again does not refetch.
            if (adapter.getData().size() > 0) {
                return;
            }
            getData();
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        // The page size of 20 must match the short-page check in the success handler.
        map.put("list_rows", "20");
        if (!isMy) {
            map.put("type", "2");
        } else {
            // For the user's own notes, the id comes from the stored user bean instead of the type
            // filter.
            map.put("userid", UserUtil.getUserBean().getId());
        }
        HttpClient.getInstance().posts(isMy ? "/api/share.notes/getMyNotes" : "/api/share.notes/getNotesList",
                map, new TradeHttpCallback<JsonBean<NotesBean>>() {
                    @Override
                    public void onSuccess(JsonBean<NotesBean> response) {
                        if (mRefreshLayout == null) return;
                        if (response != null && response.getData() != null) {
                            if (1 == pageNum) {
                                // Re-enables load-more in case an earlier short page marked the
                                // list as finished.
                                mRefreshLayout.setLoadmoreFinished(false);
                                adapter.replaceAll(response.getData().getData());
                                mRefreshLayout.finishRefresh();
                            } else {
                                // A page shorter than 20 means the end. For example, 7 rows on
                                // page 3 are appended and load-more is switched off.
                                if (response.getData().getData().size() < 20) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                adapter.addData(response.getData().getData());
                                mRefreshLayout.finishLoadMore();
                            }
                            // After page 1 succeeds the counter becomes 2, so the next load-more
                            // asks for page 2.
                            pageNum++;
                        } else {
                            // A null body ends both spinners and marks the list as finished
                            // without changing pageNum.
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<JsonBean<NotesBean>> response) {
                        super.onError(response);
                        // An error leaves pageNum unchanged, so the next attempt requests the same
                        // page.
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) { //监听横竖屏
        super.onConfigurationChanged(newConfig);
        // Recomputes the width after rotation, then redraws every row with it.
        adapter.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(getActivity(), 40));
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shaidanguanzhuitem;
    }
}
