/*
 * Shows one slice of the server's task list, picked by the "type" argument: 0 for the day list, 1
 * for week and 2 for beginner. newInstance stores the type in the arguments, and initData copies
 * it into the field. getData posts to /api/task/getTaskList with no parameters and swaps the
 * adapter's contents for the chosen slice. Pull-to-refresh, load-more and every onResume all run
 * that same full fetch. Picking a task posts an event and closes the host activity.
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
import come.best.my.wawa.adapter.RenWuAdapter;
import come.best.my.wawa.bean.TaskListBean;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务列表
 */

public class RenWuFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created with the fragment, so the adapter exists before the views are bound and before
     * initData attaches its listener.
     */
    RenWuAdapter mAdapter = new RenWuAdapter();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Stays 0 until initData reads the argument. Any value other than 0, 1 or 2 leaves the adapter
     * untouched on success.
     */
    private int type;

    public static RenWuFragment newInstance(int type) {
        RenWuFragment fragment = new RenWuFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The request sends no page number, so load-more fetches the same whole list that refresh
        // does.
        mRefreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        // With no item animator, replaceAll swaps the rows without change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // This layout is shown while the adapter holds no items, which includes before the first
        // response arrives.
        mAdapter.setEmptyView(R.layout.notview);
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        mAdapter.setSelectListener(new RenWuAdapter.SelectListener() {
            @Override
            public void select(TaskListBean.DataBean item) {
                // Sends event 9011 with value 0 on the default bus. The chosen item is not
                // included, so listeners only learn that a task was picked.
                EventBus.getDefault().post(new MessageEvent<Integer>(9011, 0));
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen always reloads the list.
        getData();
    }

    public void getData() {
        HttpClient.getInstance().posts("/api/task/getTaskList", null, new TradeHttpCallback<JsonBean<TaskListBean>>() {
            @Override
            public void onSuccess(JsonBean<TaskListBean> response) {
                // The binding nulls this field on unbind, so a response that arrives after the
                // view is gone is ignored.
                if (mRefreshLayout == null) return;
                // Both spinners are stopped whichever gesture started the request, because the
                // callback cannot tell refresh from load-more.
                if (response != null && response.getData() != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (type == 0) {
                        mAdapter.replaceAll(response.getData().getDay());
                    } else if (1 == type) {//周
                        mAdapter.replaceAll(response.getData().getWeek());
                    } else if (2 == type) {// 新手
                        mAdapter.replaceAll(response.getData().getBeginner());
                    }
                } else {
                    // A null body marks load-more as exhausted. Later successes here do not clear
                    // that mark.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(Response<JsonBean<TaskListBean>> response) {
                super.onError(response);
                // An error arriving after unbind finds the view null and is dropped.
                if (mRefreshLayout == null) return;
                // Ends both indicators so neither stays spinning after a failed request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_renwu;
    }


}
