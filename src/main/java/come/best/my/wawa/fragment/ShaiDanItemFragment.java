/*
 * Shows one category of notes as a paged list with pull-to-refresh, loaded from the getNotesList
 * endpoint. newInstance stores the category id in the arguments. initData reads the id back,
 * builds the adapter and its empty view, and sends the first request. initView wires pull refresh,
 * load more and the loading overlay. Pull refresh, the overlay's retry, a tap on the empty view
 * and the 9007 event all reset the shared pageNum to 1 before calling getData; load more leaves it
 * as it is. Each successful response advances pageNum, so between requests it holds the next page
 * to ask for.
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
import come.best.my.wawa.adapter.ShaiDanItemAdapter;
import come.best.my.wawa.bean.NotesBean;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.interfaces.LoadingInterface;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.widget.LoadingController;

import java.util.HashMap;
import java.util.Map;

public class ShaiDanItemFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private LoadingController loadingController;
    private String category_id;

    /**
     * The id is stored under "category_id", the same key initData reads; a null id is kept as is
     * and later becomes the "type" value of the request.
     */
    public static ShaiDanItemFragment newInstance(String id) {
        ShaiDanItemFragment shaiDanItemFragment = new ShaiDanItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", id);
        shaiDanItemFragment.setArguments(bundle);
        return shaiDanItemFragment;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only code 9007 with data 7 reloads from page 1. The int cast needs the event data to be
        // an Integer whenever the code is 9007.
        if (event.getCode() == 9007 && (int)event.getData() == 7) {
            pageNum = 1;
            getData();
        }
    }

    @Override
    protected void initView(View root, Bundle saveInstanceState) {
        // Load more keeps pageNum, which the last success already advanced, so it fetches the
        // following page. Refresh rewinds to 1 so that the response replaces the whole list.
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

        // The overlay covers mRefreshLayout, and its retry reloads from page 1. Both callbacks in
        // getData call this field, so it must be built before any response arrives.
        loadingController = new LoadingController.Builder(getActivity(), mRefreshLayout)
                .setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        pageNum = 1;
                        getData();
                    }
                })
                .setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        pageNum = 1;
                        getData();
                    }
                }).build();
        loadingController.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shaidanitem;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private ShaiDanItemAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            category_id = getArguments().getString("category_id");
        }

        // The width passed is the display width in pixels minus AllUtils.dip2px(activity, 40). For
        // example, a 1080-pixel display with a dip2px result of 120 gives 960.
        // onConfigurationChanged recomputes the same value.
        adapter = new ShaiDanItemAdapter(getActivity().getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(getActivity(), 40));
        recyclerView.setAdapter(adapter);

        // The view is inflated without a parent and shown by the adapter when it has no rows;
        // tapping descText1 reloads from page 1.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.nobtview, null);
        view.findViewById(R.id.descText1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNum = 1;
                getData();
            }
        });
        adapter.setEmptyView(view);

        getData();
    }

    /**
     * Holds the next page to request, starting at 1; after the first page loads it is 2.
     */
    private int pageNum = 1;

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        // The category from the arguments is sent as "type". list_rows fixes the page size at 20,
        // the same number the short-page check in onSuccess compares against.
        map.put("type", category_id);
        map.put("list_rows", "20");
        HttpClient.getInstance().posts("/api/share.notes/getNotesList", map, new TradeHttpCallback<JsonBean<NotesBean>>() {
                    @Override
                    public void onSuccess(JsonBean<NotesBean> notesBeanJsonBean) {
                        loadingController.dismissLoading();
                        // unbind nulls the view fields when the view is torn down before the
                        // response arrives; returning here skips every list update.
                        if (mRefreshLayout == null)
                            return;
                        // A missing body or data closes both refresh and load more and marks that
                        // there is no more data; pageNum is not advanced.
                        if (notesBeanJsonBean == null || notesBeanJsonBean.getData() == null) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            return;
                        }
                        // Page 1 clears any earlier no-more-data state and replaces the rows,
                        // while later pages append. Only later pages are checked against 20. For
                        // example, with pageNum 3 and 13 rows returned, load more is closed and
                        // pageNum becomes 4.
                        if (1 == pageNum) {
                            mRefreshLayout.setLoadmoreFinished(false);
                            adapter.replaceAll(notesBeanJsonBean.getData().getData());
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (notesBeanJsonBean.getData().getData().size() < 20) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            adapter.addData(notesBeanJsonBean.getData().getData());
                            mRefreshLayout.finishLoadMore();
                        }
                        pageNum++;
                    }

                    @Override
                    public void onError(Response<JsonBean<NotesBean>> response) {
                        super.onError(response);
                        // pageNum is left unchanged, so a later load more asks for the same page
                        // again.
                        loadingController.showError();
                        if (mRefreshLayout == null)
                            return;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
        );
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Recomputes the width after a configuration change and redraws every row; adapter is
        // created in initData, so initData must have run first.
        super.onConfigurationChanged(newConfig);
        adapter.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(getActivity(), 40));
        adapter.notifyDataSetChanged();
    }
}
