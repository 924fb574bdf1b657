/*
 * Lists, page by page, the grab records of one product. newInstance stores the product id in the
 * arguments, and initView wires refresh, load-more and an empty view with a retry link. initData
 * reads the id and requests page 1. Each reload sets pageNum to 1 first; load-more reuses the
 * value that the previous successful reply left behind.
 */
package come.best.my.wawa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.WaWaZhuaListAdapter;
import come.best.my.wawa.bean.ZhuaListBean;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 抓中记录, page 1 of XiangQingPop: who caught this doll and when, paged; the doll id comes as
 * "product_id".
 */
public class XiangQingFragment1 extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created with the fragment, before any view exists; initView attaches it to the list.
     */
    WaWaZhuaListAdapter mAdapter = new WaWaZhuaListAdapter();
    /**
     * Set in initData before the first request; without arguments it stays null.
     */
    private String product_id;
    private int pageNum = 1;

    public static XiangQingFragment1 newInstance(String product_id) {
        XiangQingFragment1 fragment = new XiangQingFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("product_id", product_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiangqing_fragment1;
    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.nobtview, null);
        TextView textView = view.findViewById(R.id.descText);
        textView.setText("还没有人抓中哦~");
        view.findViewById(R.id.descText1).setOnClickListener(v -> {
            pageNum = 1;
            getData();
        });
        mAdapter.setEmptyView(view);
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            product_id = getArguments().getString("product_id");
        }
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        map.put("product_id", product_id);
        // Replies are applied in the order they arrive, each using the pageNum current at that
        // moment.
        HttpClient.getInstance().posts("/api/doll.grab/getGrabListV2", map, new TradeHttpCallback<JsonBean<ZhuaListBean>>() {
            @Override
            public void onSuccess(JsonBean<ZhuaListBean> result) {
                // mRefreshLayout is null once the views are unbound, so a late reply is dropped.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Unlike ShopFragment, an empty envelope here also switches off load-more. It
                // stays off until a later page-1 reply with data re-enables it.
                if (result == null || result.getData() == null || result.getData().getData() == null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Page 1 replaces the records; later pages append to them.
                if (1 == pageNum) {
                    mRefreshLayout.resetNoMoreData();
                    mAdapter.replaceAll(result.getData().getData());
                } else {
                    mAdapter.addData(result.getData().getData());
                }
                // A page with fewer than 10 records is the last one.
                if (result.getData().getData().size() < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Example: 14 records give a full page 1 and 4 records on page 2, which ends
                // paging and leaves pageNum at 3.
                pageNum++;
            }

            @Override
            public void onError(Response<JsonBean<ZhuaListBean>> response) {
                super.onError(response);
                // pageNum is not advanced on failure, so load-more asks for the same page again.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
