/*
 * Shows shop orders in five pages under sliding tabs, one OrderFragment per order type. Each page
 * keeps its own list, page counter and adapter, asks for 10 orders at a time and appends or
 * replaces by page number. All pages stay created, so each loads once at start and then only on
 * pull-to-refresh, load-more or event 9006 naming its index.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.FragmentAdapter;
import come.best.my.wawa.adapter.OrderAdapter;
import come.best.my.wawa.bean.OrderBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单: one OrderFragment page per tab; extra "index" picks the tab shown first (PayOk opens
 * 2 = 待发货). Tab i is the page that order actions refresh with event 9006 / i.
 */
public class Order extends BaseActivity {

    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Tab titles and the list "type" each page asks the server for, index for index.
     */
    private static final String[] TITLES = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * TYPES[i] is the server type for tab TITLES[i]; a new tab needs an entry in both.
     */
    private static final String[] TYPES = new String[]{"all", "nopay", "nosend", "noget", "nocomment"};

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            // The index travels in the fragment arguments and later selects both the type and the
            // 9006 filter.
            fragments.add(OrderFragment.newInstance(i));
        }
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, TITLES));
        // Keeps every page alive, so none is rebuilt on switching and all stay subscribed to
        // events.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setViewPager(mViewPager);
        int index = getIntent().getIntExtra("index", 0);
        // An out-of-range index is ignored and the first tab stays selected.
        if (index >= 0 && index < TITLES.length) {
            mTabLayout.setCurrentTab(index);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * One page of shop orders: POST /api/shopro.order.order/index {type, page, list_rows} ->
     * OrderBean, shown with OrderAdapter (its rows open OrderDetail). Reloads from page 1 on event
     * 9006 carrying this page's index.
     */
    public static class OrderFragment extends BaseFragment {
        SmartRefreshLayout mRefreshLayout;
        ListView listview;

        /**
         * Read from the arguments in initData; 0 if none were set.
         */
        private int index;
        private int pageNum = 1;
        /**
         * The adapter holds this same list, so changes become visible only through
         * notifyDataSetChanged.
         */
        private List<OrderBean.DataBean> listBeans = new ArrayList<>();
        private OrderAdapter adapter;

        public static OrderFragment newInstance(int index) {
            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_order;
        }

        @Override
        protected boolean useEventBus() {
            return true;
        }

        @Override
        protected void onEventComing(MessageEvent event) {
            super.onEventComing(event);
            // The payload is unboxed as an int; only events whose value equals this page's index
            // reload it.
            if (event.getCode() == 9006 && event.getData() != null && (int) event.getData() == index) {
                pageNum = 1;
                getData();
            }
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            mRefreshLayout = view.findViewById(R.id.refresh_layout);
            listview = view.findViewById(R.id.listview);
            listview.setEmptyView(view.findViewById(R.id.not));
            adapter = new OrderAdapter(getActivity(), listBeans);
            listview.setAdapter(adapter);

            mRefreshLayout.setEnableAutoLoadMore(true);
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    getData();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh restarts at page 1; onLoadMore keeps pageNum so the next page is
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
                // index has to be set before getData, since TYPES[index] picks what is requested.
                index = getArguments().getInt("index", 0);
            }
            getData();
        }

        private void getData() {
            Map<String, String> map = new HashMap<>();
            map.put("type", TYPES[index]);
            map.put("page", String.valueOf(pageNum));
            map.put("list_rows", "10");
            HttpClient.getInstance().posts("/api/shopro.order.order/index", map, new TradeHttpCallback<JsonBean<OrderBean>>() {
                @Override
                public void onSuccess(JsonBean<OrderBean> result) {
                    // The page may be gone by the time the answer arrives.
                    if (getView() == null) {
                        return;
                    }
                    if (result != null && result.getData() != null && result.getData().getData() != null) {
                        List<OrderBean.DataBean> data = result.getData().getData();
                        // pageNum is read when the answer arrives: page 1 clears the rows and
                        // reopens load-more before the new ones are added.
                        if (pageNum == 1) {
                            mRefreshLayout.setLoadmoreFinished(false);
                            listBeans.clear();
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        // A short page (fewer than list_rows) is the last one.
                        if (data.size() < 10) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        listBeans.addAll(data);
                        adapter.notifyDataSetChanged();
                        // Advances only after a successful answer with a list.
                        pageNum++;
                    } else {
                        // With no list in the answer the rows stay as they were and loading is
                        // closed.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                @Override
                public void onError(Response<JsonBean<OrderBean>> response) {
                    super.onError(response);
                    if (getView() == null) {
                        return;
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        }
    }
}
