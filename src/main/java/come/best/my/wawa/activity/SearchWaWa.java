/*
 * Runs the keyword search screen: it shows saved search history as tappable labels, sends the
 * keyword and a sort type to the search endpoint, and shows the results in a staggered grid with a
 * recommendation footer. A search can start from the Enter key, the search button, a history
 * label, a sort tab or a "name" extra in the launch intent, and every path ends in getNewData. The
 * fields name and typestr hold the current query, and every request reads them. History is stored
 * in ACache under "SearchWaWa" as a JSON string list, newest first, and is read back only in
 * setHistoryView.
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

import androidx.annotation.NonNull;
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
import come.best.my.wawa.adapter.ShouYeItemAdapter;
import come.best.my.wawa.adapter.WaWaFooterAdapter;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.SoftKeyboardUtils;
import come.best.my.wawa.common.widget.NoScrollGridView;
import come.best.my.wawa.utils.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchWaWa extends BaseActivity {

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
    /**
     * Keyword sent as the "name" parameter. It is set just before each getNewData call and kept
     * untrimmed, while history stores the trimmed form.
     */
    private String name;
    /**
     * Sort type sent as the "type" parameter. Only "1", "2" or "3" are assigned, each by the
     * matching tab, and it resets to "1" on a button search.
     */
    String typestr = "1";
    /**
     * Results adapter. It is created in initView, so setHistoryView and getNewData must not run
     * before initView.
     */
    private ShouYeItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchwawa;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // Pushes the top bar down by the status bar height so its content sits below the status
        // bar.
        topview.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        // Toggles the back-to-top button by scroll position.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManagers = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // Sized for two spans. findFirstVisibleItemPositions fills one first-visible index
                // per span, and only span 0 is checked.
                int[] positions = new int[2];
                layoutManagers.findFirstVisibleItemPositions(positions);
                // Hidden while span 0's first visible item is index 0 or 1. For example, index 5
                // shows the button.
                if (positions[0] < 2) {
                    ivTop.setVisibility(View.INVISIBLE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        et_keyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // 66 is KeyEvent.KEYCODE_ENTER. Enter sends both ACTION_DOWN and ACTION_UP, so
                // only the UP event acts, giving one search per press.
                if (i == 66) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        // The Handler is bound to the current thread's looper, which here is the
                        // UI thread. The keyboard closes 600 ms later, and any exception from the
                        // close is ignored.
                        Handler handlerQq = new Handler();
                        handlerQq.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    SoftKeyboardUtils.closeInoutDecorView(SearchWaWa.this);
                                } catch (Exception e) {

                                }
                            }
                        }, 600);
                        // Keeps history to at most ten entries: drop index 9 before prepending.
                        // For example, with 10 saved entries, searching "bear" removes the tenth
                        // and puts "bear" first, leaving 10.
                        List<String> list = labels.getLabels();
                        if (list != null) {
                            if (list.size() > 9)
                                list.remove(9);
                        }

                        // Blank or whitespace-only keywords leave history unchanged but still
                        // trigger a search below.
                        if (!TextUtils.isEmpty(et_keyword.getText().toString().trim())) {
                            int ssize = list.size();
                            // Moves a repeated keyword to the front instead of adding it twice.
                            // The loop stops after the first match, so the index shift caused by
                            // remove is harmless.
                            for (int in = 0; in < ssize; in++) {
                                if (list.get(in).equals(et_keyword.getText().toString().trim())) {
                                    list.remove(in);
                                    break;
                                }
                            }
                            list.add(0, et_keyword.getText().toString().trim());
                            // Saves the whole list as JSON. The next setHistoryView reads it back
                            // under the same key.
                            ACache.get(SearchWaWa.this).put("SearchWaWa", JsonUtil.toString(list));
                        }
                        name = et_keyword.getText().toString();
                        getNewData();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it as usual.
                return false;
            }
        });
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is shown only while the trimmed text is non-empty.
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_keyword.setText("");
                ivClear.setVisibility(View.GONE);
            }
        });

        // Load-more is turned off, so in practice only pull-to-refresh fires. Both callbacks
        // re-run the same full query.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getNewData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNewData();
            }
        });
        // Item width is the screen width minus 40 dp. For example, a 1080 px display at density 3
        // gives 1080 - 120 = 960 px.
        int width = getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(this, 2 * 20);
        adapter = new ShouYeItemAdapter(width);
        recycler_view.setAdapter(adapter);
        adapter.addView(this);
        // Tapping a history label copies its text into the box and searches with the current
        // typestr. History order is not changed here.
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView textView, Object o, int i) {
                et_keyword.setText(o.toString());
                name = et_keyword.getText().toString();
                getNewData();
            }
        });


    }

    @Override
    protected void initData() {
        // Shows history first and loads the footer, then searches at once only if the intent
        // carried a non-empty "name".
        setHistoryView();
        getFooter();
        name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            getNewData();
        }
    }

    /**
     * Fetches the recommendation list and attaches a footer grid only when that list is non-empty.
     * On an empty or failed response, no footer is added.
     */
    private void getFooter() {
        HttpClient.getInstance().posts("/api/doll.product/getRecommendList", null, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> jsonBean) {
                if (jsonBean != null && jsonBean.getData() != null && jsonBean.getData().size() > 0) {
                    // Uses the same 40 dp side margin for the footer grid width as for the main
                    // list.
                    View inflate = LayoutInflater.from(SearchWaWa.this).inflate(R.layout.footerviewnew, null, false);
                    adapter.addFooterView(inflate);
                    NoScrollGridView recycler_view_footer = inflate.findViewById(R.id.recycler_view_footer);
                    int width = getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(SearchWaWa.this, 2 * 20);
                    recycler_view_footer.setAdapter(new WaWaFooterAdapter(SearchWaWa.this, jsonBean.getData(), width));
                }
            }
        });
    }

    /**
     * Clears the results and hides both panels, then shows the history panel only when the cache
     * holds a non-empty list. Any read or parse error leaves both panels hidden.
     */
    private void setHistoryView() {
        adapter.replaceAll(null);
        searchview.setVisibility(View.GONE);
        history_view.setVisibility(View.GONE);
        try {
            String as = ACache.get(this).getAsString("SearchWaWa");
            if (!TextUtils.isEmpty(as)) {
                List<String> list = JsonUtil.toList(as, String.class);
                if (list != null && list.size() > 0) {
                    history_view.setVisibility(View.VISIBLE);
                    labels.setLabels(list, new LabelsView.LabelTextProvider<String>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, String label_str) {
                            return label_str;
                        }
                    });
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Posts the current name and typestr and replaces the whole result list. There is no paging,
     * so each call starts over from the first item.
     */
    private void getNewData() {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("type", typestr);
        HttpClient.getInstance().posts("/api/doll.product/getSearchList", map, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> jsonBean) {
                history_view.setVisibility(View.GONE);
                searchview.setVisibility(View.VISIBLE);
                // All three finish calls run, so the refresh layout stops its indicator whichever
                // action started the request.
                refresh_layout.finishLoadMoreWithNoMoreData();
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                // A non-empty result hides the adapter's head view. An empty or null result clears
                // the list and shows the head view instead.
                if (jsonBean != null && jsonBean.getData() != null && jsonBean.getData().size() != 0) {
                    adapter.getHeadView().setVisibility(View.GONE);
                    adapter.replaceAll(jsonBean.getData());
                    recycler_view.scrollToPosition(0);
                } else {
                    adapter.replaceAll(null);
                    adapter.getHeadView().setVisibility(View.VISIBLE);
                    recycler_view.scrollToPosition(0);
                }

            }

            @Override
            public void onError(Response<JsonBean<List<GoodsListBean.DataBean>>> response) {
                super.onError(response);
                history_view.setVisibility(View.GONE);
                searchview.setVisibility(View.VISIBLE);
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                adapter.getHeadView().setVisibility(View.VISIBLE);
                adapter.replaceAll(null);
                recycler_view.scrollToPosition(0);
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
            // Repeats the Enter-key flow: delayed keyboard close, capped and de-duplicated
            // history, then a search. In addition, it resets the sort to tab "type".
            case R.id.tv_search:
                Handler handlerQq = new Handler();
                handlerQq.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SoftKeyboardUtils.closeInoutDecorView(SearchWaWa.this);
                        } catch (Exception e) {

                        }
                    }
                }, 600);
                // Same trimming as the Enter path: history ends with at most ten entries, and the
                // new keyword goes first.
                List<String> list = labels.getLabels();
                if (list != null) {
                    if (list.size() > 9)
                        list.remove(9);
                }
                if (!TextUtils.isEmpty(et_keyword.getText().toString().trim())) {
                    int ssize = list.size();
                    for (int i = 0; i < ssize; i++) {
                        if (list.get(i).equals(et_keyword.getText().toString().trim())) {
                            list.remove(i);
                            break;
                        }
                    }
                    list.add(0, et_keyword.getText().toString().trim());
                    ACache.get(SearchWaWa.this).put("SearchWaWa", JsonUtil.toString(list));
                }
                typestr = "1";
                name = et_keyword.getText().toString();
                clear();
                type.setTextColor(getResources().getColor(R.color.color_D98658));
                type.setBackgroundResource(R.drawable.r_hui50_xuan);
                getNewData();
                break;
            // Each tab sets its own typestr, re-reads the box text, and highlights only itself
            // before searching.
            case R.id.type:
                typestr = "1";
                name = et_keyword.getText().toString();
                clear();
                type.setTextColor(getResources().getColor(R.color.color_D98658));
                type.setBackgroundResource(R.drawable.r_hui50_xuan);
                getNewData();
                break;
            case R.id.type1:
                typestr = "2";
                name = et_keyword.getText().toString();
                clear();
                type1.setTextColor(getResources().getColor(R.color.color_D98658));
                type1.setBackgroundResource(R.drawable.r_hui50_xuan);
                getNewData();
                break;
            case R.id.type2:
                typestr = "3";
                name = et_keyword.getText().toString();
                clear();
                type2.setTextColor(getResources().getColor(R.color.color_D98658));
                type2.setBackgroundResource(R.drawable.r_hui50_xuan);
                getNewData();
                break;

        }
    }

    /**
     * Resets all three sort tabs to the unselected colour and background. Callers then restyle the
     * chosen tab, so exactly one tab looks selected.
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
