/*
 * Lists the notes of the user whose id was given to newInstance as a paged list with
 * pull-to-refresh. It uses the same getMyNotes endpoint as the own-notes list, but sends the id
 * under "user_id". initView wires pull refresh, load more and the loading overlay. initData reads
 * the id, builds the adapter and the empty view, and sends the first request. Pull refresh, the
 * overlay's retry and a tap on the empty view reset the shared pageNum to 1, while load more keeps
 * it. Each successful response advances pageNum.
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
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.interfaces.LoadingInterface;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.widget.LoadingController;

import java.util.HashMap;
import java.util.Map;

public class ShaiDanUserDetailFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private LoadingController loadingController;

    private String user_id;

    /**
     * The id is stored under "user_id", the key initData reads; a null id is kept as is and sent
     * as the "user_id" value.
     */
    public static ShaiDanUserDetailFragment newInstance(String user_id) {
        ShaiDanUserDetailFragment shaiDanUserDetailFragment = new ShaiDanUserDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", user_id);
        shaiDanUserDetailFragment.setArguments(bundle);
        return shaiDanUserDetailFragment;
    }

    @Override
    protected void initView(View root, Bundle saveInstanceState) {
        // Load more keeps pageNum, which the previous success already advanced; refresh rewinds to
        // 1 so that the response replaces the rows.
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

        // The overlay covers mRefreshLayout and its retry reloads from page 1. It must exist
        // before any response arrives, because both callbacks call it.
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
        return R.layout.fragment_shaidanuserdetailitem;
    }

    private ShaiDanItemAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            user_id = getArguments().getString("user_id");
        }

        // The width is the display width in pixels minus AllUtils.dip2px(activity, 40); for
        // example, 1440 minus a result of 160 gives 1280. onConfigurationChanged repeats this
        // calculation.
        adapter = new ShaiDanItemAdapter(getActivity().getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(getActivity(), 40));
        recyclerView.setAdapter(adapter);

        // The view is inflated without a parent and shown when the adapter has no rows; tapping
        // descText1 reloads from page 1.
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
     * Holds the next page to request; it starts at 1 and rises by one with each successful
     * response.
     */
    private int pageNum = 1;

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        // user_id is the value read from the arguments in initData. If initData has not run, it is
        // still null.
        map.put("user_id", user_id);
        map.put("list_rows", "20");
        HttpClient.getInstance().posts("/api/share.notes/getMyNotes", map, new TradeHttpCallback<JsonBean<NotesBean>>() {
                    @Override
                    public void onSuccess(JsonBean<NotesBean> notesBeanJsonBean) {
                        loadingController.dismissLoading();
                        // unbind nulls the view fields when the view goes away before the response
                        // arrives; returning skips every list update.
                        if (mRefreshLayout == null)
                            return;
                        // A missing body or data closes refresh and load more and marks that there
                        // is no more data; pageNum stays where it was.
                        if (notesBeanJsonBean == null || notesBeanJsonBean.getData() == null) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            return;
                        }
                        // Page 1 clears any earlier no-more-data state and replaces the rows,
                        // while later pages append. A later page with fewer than 20 rows, for
                        // example 19 on page 2, closes load more, and pageNum becomes 3.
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
                        // pageNum is left unchanged, so the next load more asks for the same page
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
        // Recomputes the width after a configuration change and redraws all rows; this requires
        // the adapter from initData.
        super.onConfigurationChanged(newConfig);
        adapter.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(getActivity(), 40));
        adapter.notifyDataSetChanged();
    }
}
