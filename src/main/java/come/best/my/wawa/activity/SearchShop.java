/*
 * Runs the goods search screen: the user types a keyword or taps a saved history label, and the
 * screen fetches matching goods page by page from "/api/shopro.goods.goods/index". The fields
 * keyword, sort, order and pageNum hold the query state that getData sends. Every new search, sort
 * change or retry resets pageNum to 1 through getNewData. Successful searches save the trimmed
 * term to a history list cached as JSON under "SearchShop", and setHistoryView reads that list
 * back. The history panel and the result panel never show together: history shows on open, and any
 * response switches to the results.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.ShopItemAdapter;
import come.best.my.wawa.bean.GoodBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.SoftKeyboardUtils;
import come.best.my.wawa.utils.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *  商品搜索
 * */
public class SearchShop extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recycler_view;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.topview)
    RelativeLayout topview;
    @BindView(R.id.history_view)
    LinearLayout history_view;
    @BindView(R.id.searchview)
    LinearLayout searchview;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.ivTop)
    ImageView ivTop;


    private ShopItemAdapter adapter;
    /**
     * Query sent with every request. It is taken untrimmed from the input box, or from the
     * "keyword" intent extra, while the history list stores the trimmed text.
     */
    private String keyword;
    //排序的字段
    private String sort = "weigh";
    //排序方式
    private String order = "desc";
    /**
     * Page number for the next request. It is set back to 1 for each new search or refresh and
     * goes up by one only after a successful response.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchshop;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle mBundle) {
        // Pads the header by the status bar height so its content sits below the status bar.
        topview.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The grid is treated as having two spans, and the array receives the first
                // visible position of each span. Only span 0 is checked, so the back-to-top button
                // stays hidden until item index 2 has scrolled past.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] firstVisiblePositions = new int[2];
                layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);

                if (firstVisiblePositions[0] < 2) {
                    ivTop.setVisibility(View.INVISIBLE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        // Reacts only to the release of Enter, so the search and history update run once per key
        // press rather than on both press and release.
        et_keyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    // Closes the keyboard 600 ms later. Any exception from that call is ignored.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                SoftKeyboardUtils.closeInoutDecorView(SearchShop.this);
                            } catch (Exception e) {

                            }

                        }
                    }, 600);
                    // When there are more than nine history labels, the one at index 9 is dropped
                    // before the new term is put at the front.
                    List<String> labels = SearchShop.this.labels.getLabels();
                    if (labels != null && labels.size() > 9) {
                        labels.remove(9);
                    }
                    // Blank input is not added to history, but the search below still runs with
                    // it.
                    if (!TextUtils.isEmpty(et_keyword.getText().toString().trim())) {
                        int size = labels.size();
                        // Removes an existing copy so the term moves to the front instead of
                        // appearing twice, for example ["a","b"] searched with "b" becomes
                        // ["b","a"], and that list is written to the cache.
                        for (int i = 0; i < size; i++) {
                            if (labels.get(i).equals(et_keyword.getText().toString().trim())) {
                                labels.remove(i);
                                break;
                            }
                        }
                        labels.add(0, et_keyword.getText().toString().trim());
                        ACache.get(SearchShop.this).put("SearchShop", JsonUtil.toString(labels));
                    }
                    keyword = et_keyword.getText().toString();
                    getNewData();
                }
                // Returning false leaves the key event to the view's default handling.
                return false;
            }
        });
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the text has non-blank content.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_keyword.setText("");
                ivClear.setVisibility(View.GONE);
            }
        });
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh starts again from page 1. Load more requests pageNum, which the
                // last success has already moved forward.
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // The adapter gets the screen width minus 40dp, converted to pixels.
        adapter = new ShopItemAdapter(getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(this, 40));

        recycler_view.setAdapter(adapter);
        // Shown by the adapter when the list is empty. Tapping descText1 asks for page 1 again
        // with the current keyword and sort.
        View inflate = LayoutInflater.from(this).inflate(R.layout.nobtview, null);

        TextView textView = inflate.findViewById(R.id.descText);
        textView.setText("没有找到相关内容哦~");
        inflate.findViewById(R.id.descText1).setOnClickListener(v -> {
            pageNum = 1;
            getData();
        });
        adapter.setEmptyView(inflate);
        // Tapping a history label fills the box and searches, but does not reorder the stored
        // history.
        labels.setOnLabelClickListener((label, data, position) -> {
            et_keyword.setText(data.toString());
            keyword = et_keyword.getText().toString();
            getNewData();

        });
    }

    @Override
    protected void initData() {
        // History is shown first. If a "keyword" extra is present, a search starts at once and its
        // response hides the history.
        setHistoryView();
        keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            getNewData();
        }
    }

    private void setHistoryView() {
        // Clears results and hides both panels. History appears only when the cache holds a
        // non-empty list, and any exception while reading it leaves the panel hidden.
        adapter.replaceAll(null);
        searchview.setVisibility(View.GONE);
        history_view.setVisibility(View.GONE);
        try {
            String jsonStr = ACache.get(this).getAsString("SearchShop");
            if (!TextUtils.isEmpty(jsonStr)) {
                List<String> list = JsonUtil.toList(jsonStr, String.class);
                if (list != null && list.size() > 0) {
                    history_view.setVisibility(View.VISIBLE);
                    labels.setLabels(list, new LabelsView.LabelTextProvider<String>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, String data) {
                            return data;
                        }
                    });
                }
            }
        } catch (Exception e) {

        }
    }

    private void getNewData() {
        pageNum = 1;
        getData();
    }

    private void getData() {
        // Sends the current page, keyword and sort field and order, so any change to these fields
        // must happen before this call.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        params.put("keyword", keyword);
        params.put("sort", sort);
        params.put("order", order);
        HttpClient.getInstance().posts("/api/shopro.goods.goods/index", params, new TradeHttpCallback<JsonBean<GoodBean>>() {
            @Override
            public void onSuccess(JsonBean<GoodBean> bean) {
                // Every success switches to the result panel and stops both spinners, even when
                // the body is null.
                history_view.setVisibility(View.GONE);
                searchview.setVisibility(View.VISIBLE);
                // Clears any earlier no-more-data flag so a new search can page again.
                refresh_layout.setNoMoreData(false);
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // Page 1 replaces the list, and later pages are added to it. A later page with
                // fewer than 10 items ends paging. For example, page 1 succeeds and pageNum
                // becomes 2, then load more gets 7 items, marks no more data and sets pageNum to
                // 3.
                if (1 == pageNum) {

                    adapter.replaceAll(bean.getData().getData());
                    refresh_layout.finishRefresh();
                } else {
                    if (bean.getData().getData().size() < 10) {
                        refresh_layout.finishLoadMoreWithNoMoreData();
                    }
                    adapter.addData(bean.getData().getData());
                    refresh_layout.finishLoadMore();
                }
                pageNum++;
            }

            @Override
            public void onError(Response<JsonBean<GoodBean>> response) {
                // Shows the result panel with the current list and stops both spinners. pageNum is
                // not advanced, so the next load asks for the same page again.
                super.onError(response);
                history_view.setVisibility(View.GONE);
                searchview.setVisibility(View.VISIBLE);
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_search, R.id.type, R.id.type1, R.id.type2, R.id.ivTop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivTop:
                ivTop.setVisibility(View.INVISIBLE);
                recycler_view.scrollToPosition(0);
                break;
            // Same history update and search as the Enter key handler.
            case R.id.tv_search: {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {
                            SoftKeyboardUtils.closeInoutDecorView(SearchShop.this);
                        } catch (Exception e) {

                        }

                    }
                }, 600);
                List<String> labels = this.labels.getLabels();
                if (labels != null && labels.size() > 9) {
                    labels.remove(9);
                }
                if (!TextUtils.isEmpty(et_keyword.getText().toString().trim())) {
                    int size = labels.size();
                    for (int i = 0; i < size; i++) {
                        if (labels.get(i).equals(et_keyword.getText().toString().trim())) {
                            labels.remove(i);
                            break;
                        }
                    }
                    labels.add(0, et_keyword.getText().toString().trim());
                    ACache.get(SearchShop.this).put("SearchShop", JsonUtil.toString(labels));
                }
                keyword = et_keyword.getText().toString();
                getNewData();
                break;
            }
            // Each sort tab sets its sort and order pair, resets all tab styles, highlights itself
            // and searches from page 1 with the current text: type uses weigh desc, type1
            // total_sales desc, type2 price asc.
            case R.id.type:
                sort = "weigh";
                order = "desc";
                keyword = et_keyword.getText().toString();
                clear();
                type.setTextColor(getResources().getColor(R.color.color_D98658));
                type.setBackgroundResource(R.drawable.r_hui50_xuan);
                getNewData();
                break;
            case R.id.type1:
                sort = "total_sales";
                order = "desc";
                keyword = et_keyword.getText().toString();
                clear();
                type1.setTextColor(getResources().getColor(R.color.color_D98658));
                type1.setBackgroundResource(R.drawable.r_hui50_xuan);
                getNewData();
                break;
            case R.id.type2:
                sort = "price";
                order = "asc";
                keyword = et_keyword.getText().toString();
                clear();
                type2.setTextColor(getResources().getColor(R.color.color_D98658));
                type2.setBackgroundResource(R.drawable.r_hui50_xuan);
                getNewData();
                break;
        }
    }

    /**
     * Sets all three sort tabs back to the unselected colour and background. onClick calls it
     * before highlighting the chosen tab, so only one tab looks selected.
     */
    private void clear() {
        type.setTextColor(getResources().getColor(R.color.textxiao));
        type1.setTextColor(getResources().getColor(R.color.textxiao));
        type2.setTextColor(getResources().getColor(R.color.textxiao));
        type.setBackgroundResource(R.drawable.r_hui40s);
        type1.setBackgroundResource(R.drawable.r_hui40s);
        type2.setBackgroundResource(R.drawable.r_hui40s);
    }
}
