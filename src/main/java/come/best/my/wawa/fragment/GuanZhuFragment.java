/*
 * Shows a paged list of followed users or fans in a pull-to-refresh list, chosen by the type
 * argument. initData reads the type, builds the adapter and the empty view, and loads page 1.
 * Pull-down, the empty view's reload text and the adapter's callback each reset pageNum to 1 and
 * reload. Pull-up loads the next page. getData posts the current page; its success callback
 * replaces or appends rows and then advances pageNum.
 */
package come.best.my.wawa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.GuanZhuAdapter;
import come.best.my.wawa.bean.ConcernBean;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注 / 粉丝: type "1" lists the users I follow (unfollow removes the row), "2" my fans (follow
 * back). Pages of 20.
 */
public class GuanZhuFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private GuanZhuAdapter adapter;
    private String type;
    /**
     * One-based page to request next. It is reset to 1 by every reload and advanced only after a
     * successful answer that carries a list.
     */
    private int pageNum = 1;

    /**
     * The type travels in the arguments Bundle, so it is kept when the fragment is recreated.
     * initData reads it back.
     */
    public static Fragment newInstance(String type) {
        GuanZhuFragment fragment = new GuanZhuFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guanzhu;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves pageNum as the last success set it, so it asks for the page
                // after the last one shown.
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
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // type stays null when no arguments were set; the adapter and the request then receive
        // null.
        adapter = new GuanZhuAdapter(type);
        // Called after an unfollow removed a row: reload so the pages stay in step with the server.
        adapter.setRecyclerViewOnItemClickListener(new GuanZhuAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick() {
                pageNum = 1;
                getData();
            }
        });
        recyclerView.setAdapter(adapter);
        // Set as the adapter's empty view. Tapping its descText1 reloads from page 1.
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

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        map.put("list_rows", "20");
        map.put("type", type);
        HttpClient.getInstance().posts("/api/share.concern/myConcernList", map, new TradeHttpCallback<JsonBean<ConcernBean>>() {
            @Override
            public void onSuccess(JsonBean<ConcernBean> response) {
                // mRefreshLayout is null once GuanZhuFragment_ViewBinding.unbind has run, so an
                // answer that arrives after the view is gone is dropped.
                if (mRefreshLayout == null) return;
                // A missing body or list ends both refresh and load-more and marks no more data.
                // pageNum is not advanced, so a later load-more asks for the same page.
                if (response == null || response.getData() == null || response.getData().getData() == null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                if (1 == pageNum) {
                    // A first page turns load-more back on in case an earlier short page had
                    // switched it off.
                    mRefreshLayout.setLoadmoreFinished(false);
                    adapter.replaceAll(response.getData().getData());
                    mRefreshLayout.finishRefresh();
                } else {
                    adapter.addData(response.getData().getData());
                    mRefreshLayout.finishLoadMore();
                }
                // A page shorter than 20 is the last one.
                if (response.getData().getData().size() < 20) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // For example, page 1 returns 20 rows and pageNum becomes 2. Page 2 then returns 7
                // rows, which are appended; load-more is marked finished and pageNum becomes 3.
                pageNum++;
            }

            @Override
            public void onError(Response<JsonBean<ConcernBean>> response) {
                super.onError(response);
                // An error leaves pageNum and the rows unchanged, so the next pull repeats the
                // same page.
                if (mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
