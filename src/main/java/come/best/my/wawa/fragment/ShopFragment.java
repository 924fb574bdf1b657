/*
 * Shows the shop's goods list with a category filter. initView wires pull-to-refresh and
 * load-more, sets up the grid adapter and its empty view, and draws the strip with only the 全部
 * tab; initData then fetches the categories and page 1. Each reload path (refresh, category tap,
 * empty-view retry) sets pageNum to 1 before calling getData. Load-more leaves pageNum alone,
 * because each successful page has already advanced it. getData stamps every request with
 * requestSeq, so only the newest reply touches the list or pageNum.
 */
package come.best.my.wawa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.Cart;
import come.best.my.wawa.activity.SearchShop;
import come.best.my.wawa.adapter.ShopItemAdapter;
import come.best.my.wawa.bean.CategorizeBean;
import come.best.my.wawa.bean.GoodBean;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.AllUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城 (MainActivity tab 3): search and cart entries, a category strip ("全部" first) and the goods
 * grid, paged 10 at a time. The search entry opens SearchShop, a goods cell opens ShopDetail.
 */
public class ShopFragment extends BaseFragment {
    @BindView(R.id.topview)
    LinearLayout topview;
    @BindView(R.id.categoryview)
    LinearLayout categoryview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recycler_view;

    private ShopItemAdapter adapter;
    //当前分类，空为全部
    private String category_id = "";
    /**
     * Next page to request. It grows by one only after a successful reply, so a failed load-more
     * asks for the same page again.
     */
    private int pageNum = 1;
    //最近一次商品请求的序号，只有它的回复会被采用
    private int requestSeq = 0;

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_fragment;
    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        // Pushes the search bar below the status bar by the status bar's height.
        topview.setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here: pageNum already names the page after the last one shown.
                getData();
            }
        });
        // Same cell width as SearchShop: the screen width less 40 dp of margins.
        adapter = new ShopItemAdapter(getActivity().getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(getActivity(), 40));
        recycler_view.setAdapter(adapter);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.nobtview, null);
        TextView textView = inflate.findViewById(R.id.descText);
        textView.setText("暂无商品");
        // The retry link in the empty view reloads page 1 with the current category.
        inflate.findViewById(R.id.descText1).setOnClickListener(v -> {
            pageNum = 1;
            getData();
        });
        adapter.setEmptyView(inflate);
        // Draws the strip before any network reply; with no category chosen yet, the lone 全部 tab
        // comes out selected.
        setCategory(null);
    }

    @Override
    public void initData() {
        super.initData();
        getCategory();
        getData();
    }

    /**
     * Loads the goods categories; on failure only "全部" stays.
     */
    private void getCategory() {
        HttpClient.getInstance().posts("/api/shopro.category/index", null, new TradeHttpCallback<JsonBean<List<CategorizeBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<CategorizeBean>> result) {
                // categoryview is null once the views are unbound. A null result leaves the
                // 全部-only strip from initView.
                if (categoryview == null || result == null) {
                    return;
                }
                setCategory(result.getData());
            }
        });
    }

    private void setCategory(List<CategorizeBean> list) {
        // Clearing first lets a second call rebuild the strip instead of appending a duplicate set
        // of tabs.
        categoryview.removeAllViews();
        addCategory("", "全部");
        if (list != null) {
            for (CategorizeBean bean : list) {
                addCategory(bean.getId(), bean.getName());
            }
        }
    }

    /**
     * One tab of the strip; a tap selects it and reloads the grid from page 1.
     */
    private void addCategory(final String id, String name) {
        TextView textView = new TextView(getActivity());
        textView.setText(name);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        int padding = AllUtils.dip2px(getActivity(), 8);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        // A null id gets the same tag as 全部, so such a tab is highlighted together with it and,
        // when tapped, reloads all goods.
        textView.setTag(id == null ? "" : id);
        // Selection follows category_id, so rebuilding the strip after a tab was chosen keeps that
        // tab highlighted.
        setSelect(textView, textView.getTag().equals(category_id));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category_id = (String) v.getTag();
                // Recolors every child by comparing it with the tapped view. The cast relies on
                // the strip holding only these TextViews.
                for (int i = 0; i < categoryview.getChildCount(); i++) {
                    setSelect((TextView) categoryview.getChildAt(i), categoryview.getChildAt(i) == v);
                }
                pageNum = 1;
                getData();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(padding, 0, 0, 0);
        categoryview.addView(textView, lp);
    }

    /**
     * Selected and unselected look as SearchShop's sort tabs.
     */
    private void setSelect(TextView textView, boolean select) {
        if (select) {
            textView.setTextColor(getResources().getColor(R.color.color_D98658));
            textView.setBackgroundResource(R.drawable.r_hui50_xuan);
        } else {
            textView.setTextColor(getResources().getColor(R.color.textxiao));
            textView.setBackgroundResource(R.drawable.r_hui40s);
        }
    }

    private void getData() {
        // Each call takes a new number, and replies carrying an older one are ignored. This way a
        // slow page from a previous category can't overwrite the list or advance pageNum.
        final int seq = ++requestSeq;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        if (!TextUtils.isEmpty(category_id)) {
            params.put("category_id", category_id);
        }
        params.put("sort", "weigh");
        params.put("order", "desc");
        HttpClient.getInstance().posts("/api/shopro.goods.goods/index", params, new TradeHttpCallback<JsonBean<GoodBean>>() {
            @Override
            public void onSuccess(JsonBean<GoodBean> bean) {
                // The answer can arrive after the views were unbound, or after a newer request.
                if (refresh_layout == null || seq != requestSeq) {
                    return;
                }
                // Both are stopped because the same callback serves refresh and load-more.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                // An empty envelope stops the spinners but leaves the list and pageNum as they
                // were.
                if (bean == null || bean.getData() == null || bean.getData().getData() == null) {
                    return;
                }
                // Page 1 replaces the list and re-enables load-more if an earlier short page had
                // switched it off.
                if (1 == pageNum) {
                    refresh_layout.resetNoMoreData();
                    adapter.replaceAll(bean.getData().getData());
                } else {
                    adapter.addData(bean.getData().getData());
                }
                // A page with fewer than 10 goods is the last one.
                if (bean.getData().getData().size() < 10) {
                    refresh_layout.finishLoadMoreWithNoMoreData();
                }
                // Example: with 25 goods, pages 1 and 2 bring 10 each and page 3 brings 5, which
                // ends paging; pageNum then stands at 4 until a refresh sets it to 1.
                pageNum++;
            }

            @Override
            public void onError(Response<JsonBean<GoodBean>> response) {
                super.onError(response);
                // On failure pageNum stays put, so the next load-more retries the same page.
                if (refresh_layout == null || seq != requestSeq) {
                    return;
                }
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.search, R.id.cart})
    public void onClick(View view) {
        // Only the search and cart ids bound to onClick in the view binding reach this switch.
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(getActivity(), SearchShop.class));
                break;
            case R.id.cart:
                startActivity(new Intent(getActivity(), Cart.class));
                break;
        }
    }
}
