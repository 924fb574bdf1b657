/*
 * Shows the logged-in user's shopping cart as a pull-to-refresh list with a footer that holds a
 * select-all box, a running total and a checkout or delete button. getBaseData loads the cart from
 * /api/shopro.cart/index into mAdapter, and every refresh, event or delete success calls it again.
 * The footer count and total are recomputed from the adapter's checked items whenever one item or
 * select-all changes. The isEdit flag, toggled from the title bar, decides whether the footer
 * offers checkout or delete. Checked items go to the delete request as a comma-joined id string,
 * or to ConfirmOrder as a JSON array.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.CartAdapter;
import come.best.my.wawa.bean.CartBean;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.Arith;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.view.DecimalTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field views are injected by Cart_ViewBinding, which also sets them back to null on unbind.
 */
public class Cart extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.yesview)
    LinearLayout yesview;
    @BindView(R.id.notview)
    LinearLayout notview;
    @BindView(R.id.btview)
    LinearLayout btview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.desc)
    LinearLayout desc;
    @BindView(R.id.del)
    Button del;
    @BindView(R.id.add)
    Button add;
    @BindView(R.id.all)
    CheckBox allCheck;
    @BindView(R.id.heji)
    DecimalTextView heji;

    /**
     * Only source of cart rows; each total, delete and checkout computation walks getMyData() and
     * reads each item's checked flag.
     */
    CartAdapter mAdapter = new CartAdapter();

    /**
     * Reloads the cart for code 9001, and for code 9007 only when the event data is 2; the data is
     * unboxed to int, so for 9007 it must be an Integer.
     */
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getCode() == 9001) {
            getBaseData();
        } else if (event.getCode() == 9007) {
            if (2 == (int) event.getData()) {
                getBaseData();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        // Keeping the list unfocusable stops it from taking focus away from the rest of the
        // layout.
        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        // No item animator, so rebinding rows after a check change does not animate.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Registers the cartnotview layout as the adapter's empty view, which stands apart from
        // the notview panel used when the user is logged out.
        mAdapter.setEmptyView(R.layout.cartnotview);
        // Load-more is turned off, so pull-to-refresh is the only gesture; both callbacks reload
        // the whole cart.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getBaseData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBaseData();
            }
        });
    }

    @Override
    protected void initData() {
        // Runs after an item's checked state changes and rebuilds the footer from all rows rather
        // than adjusting by one item.
        mAdapter.setSelectListener(new CartAdapter.SelectListener() {
            @Override
            public void select(CartBean pos) {
                int size = mAdapter.getMyData().size();
                int num = 0;
                String sumaccount = "0";
                // Select-all stays checked only if no row is unchecked; with an empty list the
                // loop never runs, so select-all ends up checked.
                boolean checkall = true;
                for (int i = 0; i < size; i++) {
                    if (!mAdapter.getMyData().get(i).isChecked()) {
                        checkall = false;
                    } else {
                        // goods_num is parsed as an int for the count, and Arith multiplies it by
                        // the snapshot price and adds the product to the running string total.
                        num += Integer.parseInt(mAdapter.getMyData().get(i).getGoods_num());
                        sumaccount = Arith.addtostring(Arith.mul(mAdapter.getMyData().get(i).getGoods_num(), mAdapter.getMyData().get(i).getSnapshot_price()), sumaccount);
                    }
                }
                // The count of checked units is appended to the button label; for example rows
                // with goods_num "2" and "1" both checked give num 3 and the label "结算(3)".
                if (num == 0) {
                    add.setText("结算");
                } else {
                    add.setText("结算(" + num + ")");
                }
                heji.setDecimalValue(sumaccount);
                allCheck.setChecked(checkall);
            }
        });
        request(mRefreshLayout);
        getBaseData();
    }

    /**
     * False while the footer offers checkout, true while it offers delete; only onTitleListener
     * changes it.
     */
    private boolean isEdit = false;

    @Override
    protected void onTitleListener(View v, int checkId, String title) {
        super.onTitleListener(v, checkId, title);
        // For checkId 4 the right title text and the footer swap between the two modes; the text
        // shown is the action that the next tap will take.
        if (checkId == 4) {
            if (isEdit) {
                mTitleBar.getRightTextView().setText("编辑");
                desc.setVisibility(View.VISIBLE);
                add.setVisibility(View.VISIBLE);
                del.setVisibility(View.GONE);
            } else {
                mTitleBar.getRightTextView().setText("完成");
                desc.setVisibility(View.GONE);
                add.setVisibility(View.GONE);
                del.setVisibility(View.VISIBLE);
            }
            isEdit = !isEdit;
        }
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();
        // Logged-out users see notview with the login button, and no request is made.
        if (isLogined()) {
            notview.setVisibility(View.GONE);
            yesview.setVisibility(View.VISIBLE);
            HttpClient.getInstance().posts("/api/shopro.cart/index", null, new TradeHttpCallback<JsonBean<List<CartBean>>>() {
                @Override
                public void onSuccess(JsonBean<List<CartBean>> model) {
                    loadingController.dismissLoading();
                    // mRefreshLayout is null once the binding has been unbound, so a response that
                    // arrives after that returns before it touches any view.
                    if (mRefreshLayout == null) {
                        return;
                    }
                    if (model != null && model.getData() != null) {
                        // The list is replaced as a whole, so the footer is reset below to no
                        // count, a zero total and an unchecked select-all.
                        mAdapter.replaceAll(model.getData());
                        if (mAdapter.getMyData().size() > 0) {
                            btview.setVisibility(View.VISIBLE);
                        } else {
                            btview.setVisibility(View.GONE);
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        add.setText("结算");
                        heji.setDecimalValue("0");
                        allCheck.setChecked(false);
                    } else {
                        // With a null body or null data the list is left as it was and only the
                        // refresh indicators are stopped.
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onError(Response<JsonBean<List<CartBean>>> response) {
                    super.onError(response);
                    // The error state is shown before the null check, while the refresh indicators
                    // are stopped only if the views are still bound.
                    loadingController.showError();
                    if (mRefreshLayout == null) {
                        return;
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        } else {
            notview.setVisibility(View.VISIBLE);
            yesview.setVisibility(View.GONE);
            btview.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.all, R.id.del, R.id.add, R.id.denglu})
    public void onClick(View v) {
        // The four ids come from the @OnClick binding; del and add are only visible in their own
        // mode.
        int selectid = v.getId();
        if (selectid == R.id.all) {
            int size = mAdapter.getMyData().size();
            int num = 0;
            String sumaccount = "0";
            for (int i = 0; i < size; i++) {
                // A CheckBox has already toggled when its click listener runs, so isChecked() is
                // the new state, which is copied to every row.
                mAdapter.getMyData().get(i).setChecked(allCheck.isChecked());
                if (allCheck.isChecked()) {
                    num += Integer.parseInt(mAdapter.getMyData().get(i).getGoods_num());
                    sumaccount = Arith.addtostring(Arith.mul(mAdapter.getMyData().get(i).getGoods_num(), mAdapter.getMyData().get(i).getSnapshot_price()), sumaccount);
                }
            }
            // Rows are changed directly on the beans, so the whole adapter is refreshed to redraw
            // their checkboxes.
            mAdapter.notifyDataSetChanged();
            // When select-all is cleared num stays 0 and the total stays "0", which resets the
            // footer.
            if (num == 0) {
                add.setText("结算");
            } else {
                add.setText("结算(" + num + ")");
            }
            heji.setDecimalValue(sumaccount);
        } else if (selectid == R.id.del) {
            int size = mAdapter.getMyData().size();
            String delid = "";
            for (int i = 0; i < size; i++) {
                if (mAdapter.getMyData().get(i).isChecked()) {
                    // Each checked id is followed by a comma; for example ids 5 and 8 give "5,8,",
                    // and the substring below trims it to "5,8".
                    delid += mAdapter.getMyData().get(i).getId() + ",";
                }
            }
            // An empty string means no row is checked, so a toast is shown and no request is sent.
            if (TextUtils.isEmpty(delid)) {
                ToastUtil.initToast("请选择商品");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("id", delid.substring(0, delid.length() - 1));
            HttpClient.getInstance().posts("/api/shopro.cart/delete", params, new TradeHttpCallback<JsonBean<String>>() {
                @Override
                public void onSuccess(JsonBean<String> model) {
                    // After a successful delete the whole cart is reloaded, which also resets the
                    // footer.
                    getBaseData();
                }
            });
        } else if (selectid == R.id.add) {
            // Builds one JSON object per checked row with goods_id, goods_num and
            // goods_sku_price_id; ConfirmOrder receives the array as the "goods_list" string
            // extra.
            JSONArray mArray = new JSONArray();
            try {
                int size = mAdapter.getMyData().size();
                for (int i = 0; i < size; i++) {
                    if (mAdapter.getMyData().get(i).isChecked()) {
                        JSONObject obj = new JSONObject();
                        obj.put("goods_id", mAdapter.getMyData().get(i).getGoods_id());
                        obj.put("goods_num", mAdapter.getMyData().get(i).getGoods_num());
                        obj.put("goods_sku_price_id", mAdapter.getMyData().get(i).getGoods_sku_price_id());
                        mArray.put(obj);
                    }
                }
            } catch (JSONException e) {
            }
            // No checked row means no checkout screen and the same prompt as delete.
            if (mArray.length() == 0) {
                ToastUtil.initToast("请选择商品");
                return;
            }
            Intent mIntent = new Intent(this, ConfirmOrder.class);
            mIntent.putExtra("goods_list", mArray.toString());
            startActivity(mIntent);
        } else if (selectid == R.id.denglu) {
            // Login is opened by its fully qualified class name through ActivityRouter.
            ActivityRouter.toPoint(this, "come.best.my.wawa.activity.Login");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected boolean isNeedLogin() {
        // The screen opens without a login, since getBaseData itself switches to the logged-out
        // panel.
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
