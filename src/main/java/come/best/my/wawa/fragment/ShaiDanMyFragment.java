/*
 * Shows the current user's own notes as a paged list with pull-to-refresh, loaded from the
 * getMyNotes endpoint. The user id is taken from UserUtil at each request. initView wires only
 * pull refresh and load more. initData builds the adapter with setMy(true), the empty view and the
 * loading overlay, then sends the first request. Pull refresh, a tap on the empty view and the
 * 9007 event reset the shared pageNum to 1, while load more and the overlay's retry reuse its
 * current value. Each successful response advances pageNum by one.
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
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.interfaces.LoadingInterface;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.widget.LoadingController;

import java.util.HashMap;
import java.util.Map;

public class ShaiDanMyFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private LoadingController loadingController;

    public static ShaiDanMyFragment newInstance(boolean isMy) {
        ShaiDanMyFragment shaiDanItemFragment = new ShaiDanMyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMy", isMy);
        shaiDanItemFragment.setArguments(bundle);
        return shaiDanItemFragment;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only code 9007 with data 7 reloads from page 1; the int cast needs the event data to be
        // an Integer whenever the code is 9007.
        if (event.getCode() == 9007 && (int)event.getData() == 7) {
            pageNum = 1;
            getData();
        }
    }

    @Override
    protected void initView(View root, Bundle saveInstanceState) {
        // Load more fetches whatever page pageNum points to after the last success; refresh
        // rewinds to 1 so that the response replaces the list.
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shaidanmy;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private ShaiDanGuanZhuAdapter adapter;

    @Override
    public void initData() {
        super.initData();

        // The width is the display width in pixels minus AllUtils.dip2px(activity, 40); for
        // example, 1080 minus a result of 120 gives 960.
        adapter = new ShaiDanGuanZhuAdapter(getActivity().getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(getActivity(), 40));
        recyclerView.setAdapter(adapter);
        adapter.setMy(true);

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

        // The overlay is built here, before the first getData, because both callbacks use it. Its
        // retry does not reset pageNum, so after an error it asks again for the page that failed.
        loadingController = new LoadingController.Builder(getActivity(), mRefreshLayout)
                .setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                })
                .setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        getData();
                    }
                }).build();
        loadingController.showLoading();
        getData();
    }

    /**
     * Holds the next page to request, starting at 1 and incremented by every successful response.
     */
    private int pageNum = 1;

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        map.put("list_rows", "20");
        // The id comes from UserUtil at the time of each request; getUserBean() must return a user
        // here, because getId is called on it directly.
        map.put("userid", UserUtil.getUserBean().getId());
        HttpClient.getInstance().posts("/api/share.notes/getMyNotes", map, new TradeHttpCallback<JsonBean<NotesBean>>() {
                    @Override
                    public void onSuccess(JsonBean<NotesBean> notesBeanJsonBean) {
                        loadingController.dismissLoading();
                        // unbind nulls the view fields if the view is gone before the response
                        // arrives; returning here skips every list update.
                        if (mRefreshLayout == null)
                            return;
                        // A missing body or data closes refresh and load more and marks that there
                        // is no more data, without advancing pageNum.
                        if (notesBeanJsonBean == null || notesBeanJsonBean.getData() == null) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            return;
                        }
                        // Page 1 clears any earlier no-more-data state and replaces the rows; only
                        // later pages are checked against 20. For example, 7 rows on page 2 close
                        // load more, and pageNum becomes 3.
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
                        // pageNum is left unchanged, so both the overlay's retry and load more
                        // repeat the page that failed.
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
        // Recomputes the width after a configuration change and redraws all rows; this requires
        // the adapter from initData.
        super.onConfigurationChanged(newConfig);
        adapter.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(getActivity(), 40));
        adapter.notifyDataSetChanged();
    }
}
