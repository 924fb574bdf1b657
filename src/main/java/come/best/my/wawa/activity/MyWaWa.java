/*
 * Lists the user's won dolls by status, 20 rows per request to dollOrderList, in one RecyclerView
 * that swaps between two adapters. Selecting a tab sets status and picks allAdapter (storage, with
 * the action bar) or orderAdapter (every other tab). Every load goes through getBaseData, which
 * reads the shared status and pageNum fields. Pull-to-refresh, a tab change, event 9010 and a
 * finished exchange all set pageNum back to 1 first, while load-more keeps it so the next page is
 * fetched. Check marks live on the row beans, and setXuanZhong recounts them from allAdapter after
 * each load or check change.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.WaWaOrderAdapter;
import come.best.my.wawa.adapter.WaWaOrderAllAdapter;
import come.best.my.wawa.bean.DollOrderBean;
import come.best.my.wawa.bean.ExpressAddressBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.widget.DescPopup;
import come.best.my.wawa.dialog.WaWaMyPop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 功能：我的娃娃
 * Won dolls as doll orders, one tab per status: 寄存中 (status 1, check, exchange for points or
 * ship via FaHuo), 待发货 (2), 已发货 (3), 已完成 (4). The title's right text shows my catches
 * (WaWaMyPop).
 */
public class MyWaWa extends BaseActivity {

    /**
     * MyWaWa_ViewBinding fills these views and sets them back to null in unbind, which is why the
     * HTTP callbacks test mRefreshLayout for null before touching any view.
     */
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Bar holding quanxuan, 兑换 and 发货; the tab listener makes it visible only on the storage tab.
     */
    @BindView(R.id.caozuoview)
    LinearLayout caozuoview;
    @BindView(R.id.quanxuan)
    TextView quanxuan;
    /**
     * Text rebuilt by setXuanZhong with the number of checked dolls and the points they are worth.
     */
    @BindView(R.id.xuanzhong)
    TextView xuanzhong;

    /**
     * The order here fixes the status numbers sent to the server: 寄存中 is 1 and 已完成 is 4.
     */
    private static final String[] TITLES = new String[]{"寄存中", "待发货", "已发货", "已完成"};

    /**
     * Status sent to dollOrderList: the tab index plus one.
     */
    private String status = "1";
    /**
     * Next page to request; a successful answer sets it to one past the page it answered.
     */
    private int pageNum = 1;
    /**
     * Both adapters live as long as the activity, so returning to a tab briefly shows its old rows
     * until the page-1 reload replaces them; getChecked reads only allAdapter.
     */
    WaWaOrderAllAdapter allAdapter = new WaWaOrderAllAdapter();
    WaWaOrderAdapter orderAdapter = new WaWaOrderAdapter();

    /**
     * 9010 is posted after shipping (FaHuo) and after confirming receipt; the dolls change tab,
     * so the list shown is reloaded whatever value it carries.
     */
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getCode() == 9010) {
            pageNum = 1;
            getBaseData();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // Scrolling to the end triggers onLoadMore, which fetches pageNum as it stands.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getBaseData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the answer replaces the rows instead of appending.
                pageNum = 1;
                getBaseData();
            }
        });
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Called when a row's check changes inside the adapter, so the summary text follows each
        // tap.
        allAdapter.setSelectListener(new WaWaOrderAllAdapter.SelectListener() {
            @Override
            public void select(DollOrderBean.DataBean bean) {
                setXuanZhong();
            }
        });
        mRecyclerView.setAdapter(allAdapter);
        // orderAdapter gets its empty view only on the first switch away from storage; the
        // hasEmptyView test keeps it from being set twice.
        allAdapter.setEmptyView(R.layout.notview);

        tabLayout.setTabData(TITLES);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, position 2 (已发货) sends status "3".
                status = String.valueOf(position + 1);
                // Only the storage tab can be checked, exchanged and shipped.
                if (position == 0) {
                    mRecyclerView.setAdapter(allAdapter);
                    caozuoview.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setAdapter(orderAdapter);
                    if (!orderAdapter.hasEmptyView()) {
                        orderAdapter.setEmptyView(R.layout.notview);
                    }
                    caozuoview.setVisibility(View.GONE);
                }
                // The new tab starts from page 1, so its first answer replaces the rows.
                pageNum = 1;
                getBaseData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        request(mRefreshLayout);
        getBaseData();
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        // Snapshots taken at request time: the callback drops an answer whose status no longer
        // matches the current tab, and uses mypage to choose replace or append even if pageNum
        // changed meanwhile.
        final String mystatus = status;
        final int mypage = pageNum;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNum));
        // Must match the 20 in the short-page test below.
        map.put("list_rows", "20");
        map.put("status", mystatus);
        HttpClient.getInstance().posts("/api/doll.order/dollOrderList", map, new TradeHttpCallback<JsonBean<DollOrderBean>>() {
            @Override
            public void onSuccess(JsonBean<DollOrderBean> result) {
                loadingController.dismissLoading();
                // Views gone, or the tab changed while this page was loading.
                if (mRefreshLayout == null || !mystatus.equals(status)) {
                    return;
                }
                if (result != null && result.getData() != null && result.getData().getData() != null) {
                    List<DollOrderBean.DataBean> data = result.getData().getData();
                    // Page 1 replaces the rows and reopens load-more, which an earlier short page
                    // may have closed.
                    if (1 == mypage) {
                        mRefreshLayout.setLoadmoreFinished(false);
                        // Status "1" rows belong to allAdapter, all others to orderAdapter,
                        // matching what the tab shows.
                        if ("1".equals(mystatus)) {
                            allAdapter.replaceAll(data);
                        } else {
                            orderAdapter.replaceAll(data);
                        }
                        mRefreshLayout.finishRefresh();
                    } else {
                        if ("1".equals(mystatus)) {
                            allAdapter.addData(data);
                        } else {
                            orderAdapter.addData(data);
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                    // A page shorter than list_rows is the last: for example, 20 rows then 7 rows
                    // ends loading after the second page.
                    if (data.size() < 20) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Set from mypage rather than incremented, so it follows the page this answer
                    // belongs to.
                    pageNum = mypage + 1;
                } else {
                    // With no list in the answer, both spinners stop and load-more is closed.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                // Recounted on every answer because allAdapter's rows may have been replaced or
                // extended.
                setXuanZhong();
            }

            @Override
            public void onError(Response<JsonBean<DollOrderBean>> response) {
                super.onError(response);
                // The error state is shown before the view check; the spinners are stopped only
                // while views are still bound.
                loadingController.showError();
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * The checked storage dolls (shard dolls can never be checked).
     */
    private List<DollOrderBean.DataBean> getChecked() {
        // Reads allAdapter whatever tab is showing; the buttons that call this sit in the bar
        // shown only on the storage tab.
        List<DollOrderBean.DataBean> checked = new ArrayList<>();
        for (DollOrderBean.DataBean bean : allAdapter.getMyData()) {
            if (bean.isCheck()) {
                checked.add(bean);
            }
        }
        return checked;
    }

    private boolean isShard(DollOrderBean.DataBean bean) {
        // is_shard "1" marks a shard doll, which quanxuan never checks or counts.
        return "1".equals(bean.getIs_shard());
    }

    private void setXuanZhong() {
        List<DollOrderBean.DataBean> checked = getChecked();
        // Sums the money strings of checked dolls, skipping empty ones: "12.5" and "30" give 42.5,
        // shown as 42 because the cast to long drops the fraction.
        double money = 0;
        for (DollOrderBean.DataBean bean : checked) {
            if (!TextUtils.isEmpty(bean.getMoney())) {
                money += Double.parseDouble(bean.getMoney());
            }
        }
        xuanzhong.setText("已选" + checked.size() + "件，可兑" + (long) money + "积分");
    }

    private String getIds(List<DollOrderBean.DataBean> checked) {
        // Joins ids with commas, for example 5, 8 and 13 give "5,8,13"; callers never pass an
        // empty list because they stop at zero checked first.
        StringBuilder ids = new StringBuilder();
        for (DollOrderBean.DataBean bean : checked) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(bean.getId());
        }
        return ids.toString();
    }

    @OnClick({R.id.quanxuan, R.id.duihuan, R.id.fahuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quanxuan://全选 / 取消全选
                // all stays true only if every non-shard doll is already checked; the second loop
                // then unchecks them all, otherwise it checks them all. An empty list leaves
                // nothing to change.
                boolean all = true;
                for (DollOrderBean.DataBean bean : allAdapter.getMyData()) {
                    if (!isShard(bean) && !bean.isCheck()) {
                        all = false;
                    }
                }
                for (DollOrderBean.DataBean bean : allAdapter.getMyData()) {
                    if (!isShard(bean)) {
                        bean.setCheck(!all);
                    }
                }
                // The check flags were changed on the beans directly, so the whole list is
                // redrawn.
                allAdapter.notifyDataSetChanged();
                setXuanZhong();
                break;
            case R.id.duihuan://兑换积分
                List<DollOrderBean.DataBean> duihuan = getChecked();
                if (duihuan.size() == 0) {
                    ToastUtil.initToast("请选择要兑换的娃娃");
                    return;
                }
                new XPopup.Builder(this)
                        .asCustom(new DescPopup(this, "温馨提示", "确定将选中的" + duihuan.size() + "个娃娃兑换成积分？", "取消", "确定", new DescPopup.SelectListener() {
                            @Override
                            public void clearOK() {

                            }

                            @Override
                            public void selectOK() {
                                Map<String, String> map = new HashMap<>();
                                // The server receives the comma-joined ids of the dolls checked
                                // when the button was pressed.
                                map.put("order_ids", getIds(duihuan));
                                HttpClient.getInstance().posts("/api/doll.order/dollExchange", map, new TradeHttpCallback<JsonBean<String>>() {
                                    @Override
                                    public boolean showLoadingDialog() {
                                        return true;
                                    }

                                    @Override
                                    public void onSuccess(JsonBean<String> jsonBean) {
                                        ToastUtil.initToast(jsonBean.getMsg());
                                        // Reloads the current tab from page 1 once the exchange
                                        // succeeds.
                                        pageNum = 1;
                                        getBaseData();
                                    }
                                });
                            }
                        })).show();
                break;
            case R.id.fahuo://申请发货
                List<DollOrderBean.DataBean> fahuo = getChecked();
                if (fahuo.size() == 0) {
                    ToastUtil.initToast("请选择要发货的娃娃");
                    return;
                }
                Intent intent = new Intent(this, FaHuo.class);
                // FaHuo receives the checked beans under "data"; the list from getChecked is an
                // ArrayList, so the cast holds.
                intent.putExtra("data", (Serializable) fahuo);
                startActivity(intent);
                break;
        }
    }

    /**
     * Right text 抓中记录: the dolls this user has caught.
     */
    @Override
    protected void onTitleListener(View v, int action, String title) {
        super.onTitleListener(v, action, title);
        // Only action 4 opens the popup; every action still goes to the base class first.
        if (action == 4) {
            // Each tap builds a new WaWaMyPop for the logged-in user's id, destroyed when
            // dismissed.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new WaWaMyPop(this, UserUtil.getUserBean().getId(), new WaWaMyPop.SelectListener() {
                        @Override
                        public void setAddressListener(ExpressAddressBean address) {

                        }
                    }))
                    .show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywawa;
    }
}
