/*
 * Recharge screen that shows the user's gold coin balance, a grid of recharge cards, a list of
 * recharge packages and a vertically scrolling banner of recharging users. getBaseData fires four
 * independent requests, one per area, and it runs on start, after each successful payment and on
 * event 9008. Picking a card or a package builds an OrdersInsertBean and opens PayPop, which
 * differ only in the price, the id and the type value "3" or "1". When the SpUtil flag "PAYOK" is
 * set it is cleared first, and a PayAlertDialog must be confirmed before PayPop opens. The title
 * action loads the recharge instructions into a web page.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.ChongZhiAdapter;
import come.best.my.wawa.adapter.ChongZhiTopAdapter;
import come.best.my.wawa.adapter.UserChongZhiAdapter;
import come.best.my.wawa.bean.ChongZhiBean;
import come.best.my.wawa.bean.ChongZhiTopBean;
import come.best.my.wawa.bean.OrdersInsertBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.SpUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.widget.NoScrollGridView;
import come.best.my.wawa.dialog.PayAlertDialog;
import come.best.my.wawa.dialog.PayPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChongZhi extends BaseActivity {

    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.usermsg)
    Banner usermsg;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.myview)
    ScrollView myview;

    /**
     * Created in initData and filled by getBaseData, so getBaseData must not run before initData
     * has set it.
     */
    ChongZhiTopAdapter topadapter;
    /**
     * List handed to ChongZhiAdapter; getBaseData refills this same object in place instead of
     * assigning a new one.
     */
    private List<ChongZhiBean> listBeans = new ArrayList<>();
    private ChongZhiAdapter adapter;

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only code 9008 triggers a reload here.
        if (event.getCode() == 9008) {
            getBaseData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        // A marquee only scrolls while the TextView is selected, so setSelected(true) is needed; a
        // repeat limit of -1 scrolls forever.
        tv_content.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_content.setMarqueeRepeatLimit(-1);
        tv_content.requestFocus();
        tv_content.setSelected(true);
    }

    @Override
    protected void initData() {
        topadapter = new ChongZhiTopAdapter(this);
        topadapter.setSelectListener(new ChongZhiTopAdapter.SelectListener() {
            @Override
            public void select(ChongZhiTopBean position) {

                // The flag is read and then set to false, so the alert appears for just one
                // selection after it has been set, and later picks go straight to payment.
                if (SpUtil.getInstance().getBooleanValue("PAYOK")) {
                    SpUtil.getInstance().setBooleanValue("PAYOK", false);
                    new XPopup.Builder(ChongZhi.this)
                            .isDestroyOnDismiss(true)
                            .asCustom(new PayAlertDialog(ChongZhi.this, new PayAlertDialog.SelectListener() {
                                @Override
                                public void selectOK() {

                                    OrdersInsertBean paybean = new OrdersInsertBean();
                                    // Card purchases use type "3", while the package listener
                                    // below uses type "1"; both use from "1" and the item's own
                                    // price as pay_fee.
                                    paybean.setFrom("1");
                                    paybean.setPay_fee(position.getPrice());
                                    paybean.setType("3");
                                    paybean.setId(position.getId());
                                    new XPopup.Builder(ChongZhi.this)
                                            .isDestroyOnDismiss(true)
                                            .autoOpenSoftInput(false)
                                            .autoFocusEditText(false)
                                            .asCustom(new PayPop(ChongZhi.this, paybean, new PayPop.SelectListener() {
                                                @Override
                                                public void setOk() {
                                                    // After a successful payment everything is reloaded,
                                                    // so the balance shown here updates.
                                                    ToastUtil.initToast("主人，充值成功哦~");
                                                    getBaseData();
                                                }

                                                @Override
                                                public void setNo() {
                                                }

                                            }))
                                            .show();
                                }

                                // Cancelling the alert ends the flow with no payment window; the
                                // flag has already been cleared.
                                @Override
                                public void cancel() {

                                }
                            }))
                            .show();
                } else {

                    // Same order as in the confirmed branch above, opened without the alert.
                    OrdersInsertBean paybean = new OrdersInsertBean();
                    paybean.setFrom("1");
                    paybean.setPay_fee(position.getPrice());
                    paybean.setType("3");
                    paybean.setId(position.getId());
                    new XPopup.Builder(ChongZhi.this)
                            .isDestroyOnDismiss(true)
                            .autoOpenSoftInput(false)
                            .autoFocusEditText(false)
                            .asCustom(new PayPop(ChongZhi.this, paybean, new PayPop.SelectListener() {
                                @Override
                                public void setOk() {
                                    ToastUtil.initToast("主人，充值成功哦~");
                                    getBaseData();
                                }

                                @Override
                                public void setNo() {
                                }

                            }))
                            .show();
                }
            }
        });
        gridview.setAdapter(topadapter);

        adapter = new ChongZhiAdapter(this, listBeans);
        listview.setAdapter(adapter);
        // Package rows follow the same alert-then-pay path as cards, differing only in type "1".
        adapter.setOnNoticeListener(new ChongZhiAdapter.OnNoticeListener() {
            @Override
            public void setNoticeListener(ChongZhiBean data) {
                if (SpUtil.getInstance().getBooleanValue("PAYOK")) {
                    SpUtil.getInstance().setBooleanValue("PAYOK", false);
                    new XPopup.Builder(ChongZhi.this)
                            .isDestroyOnDismiss(true)
                            .asCustom(new PayAlertDialog(ChongZhi.this, new PayAlertDialog.SelectListener() {
                                @Override
                                public void selectOK() {

                                    OrdersInsertBean paybean = new OrdersInsertBean();
                                    paybean.setFrom("1");
                                    paybean.setPay_fee(data.getPrice());
                                    paybean.setType("1");
                                    paybean.setId(data.getId());
                                    new XPopup.Builder(ChongZhi.this)
                                            .isDestroyOnDismiss(true)
                                            .autoOpenSoftInput(false)
                                            .autoFocusEditText(false)
                                            .asCustom(new PayPop(ChongZhi.this, paybean, new PayPop.SelectListener() {
                                                @Override
                                                public void setOk() {
                                                    ToastUtil.initToast("主人，充值成功哦~");
                                                    getBaseData();
                                                }

                                                @Override
                                                public void setNo() {
                                                }

                                            }))
                                            .show();
                                }

                                @Override
                                public void cancel() {

                                }
                            }))
                            .show();
                } else {

                    OrdersInsertBean paybean = new OrdersInsertBean();
                    paybean.setFrom("1");
                    paybean.setPay_fee(data.getPrice());
                    paybean.setType("1");
                    paybean.setId(data.getId());
                    new XPopup.Builder(ChongZhi.this)
                            .isDestroyOnDismiss(true)
                            .autoOpenSoftInput(false)
                            .autoFocusEditText(false)
                            .asCustom(new PayPop(ChongZhi.this, paybean, new PayPop.SelectListener() {
                                @Override
                                public void setOk() {
                                    ToastUtil.initToast("主人，充值成功哦~");
                                    getBaseData();
                                }

                                @Override
                                public void setNo() {
                                }

                            }))
                            .show();
                }
            }
        });

        // Sets up the loading controller on the scroll view before the first load; only the
        // user-info request below dismisses it or shows its error.
        request(myview);
        getBaseData();
    }

    /**
     * The banner is configured only when at least one user is returned; an empty or failed
     * response leaves it as it was.
     */
    private void huanying() {
        HttpClient.getInstance().posts("/api/user/rechargeUser", null, new TradeHttpCallback<JsonBean<List<UserBean>>>() {

            @Override
            public void onSuccess(JsonBean<List<UserBean>> model) {
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    usermsg.setAdapter(new UserChongZhiAdapter(model.getData(), ChongZhi.this))
                            .addBannerLifecycleObserver(ChongZhi.this)//添加生命周期观察者
                            .setLoopTime(1000L)//轮播时间（单位：毫秒）
                            .setIntercept(false)//是否拦截事件
                            .setUserInputEnabled(false)//是否允许手动滑动
                            .setOrientation(1);//垂直轮播
                }
            }
        });
    }

    @Override
    protected void onTitleListener(View v, int checkId, String title) {
        super.onTitleListener(v, checkId, title);
        // For checkId 4 the text stored under the name "recharge_instructions" is fetched and
        // passed to the web screen titled "充值说明".
        if (checkId == 4) {
            Map<String, String> params = new HashMap<>();
            params.put("name", "recharge_instructions");
            HttpClient.getInstance().posts("/api/config/agreement", params, new TradeHttpCallback<JsonBean<String>>() {
                @Override
                public void onSuccess(JsonBean<String> model) {
                    Web.startWebActivity(ChongZhi.this, "充值说明", "", model.getData());
                }
            });
        }
    }

    @Override
    protected void getBaseData() {
        super.getBaseData();

        // The four requests are independent, and their responses may arrive in any order.
        huanying();

        HttpClient.getInstance().posts("/api/user/info", null, new TradeHttpCallback<JsonBean<UserBean>>() {

            @Override
            public void onSuccess(JsonBean<UserBean> model) {
                loadingController.dismissLoading();

                // The balance is the gold_coin field of the user info.
                yue.setText(model.getData().getGold_coin());

            }

            @Override
            public void onError(Response<JsonBean<UserBean>> response) {
                super.onError(response);
                // Only a user-info failure shows the error state; failures of the card or package
                // lists leave the old data on screen.
                loadingController.showError();
            }

        });


        HttpClient.getInstance().posts("/api/recharge.card/getAllCardList", null, new TradeHttpCallback<JsonBean<List<ChongZhiTopBean>>>() {

            @Override
            public void onSuccess(JsonBean<List<ChongZhiTopBean>> model) {
                // The card grid is replaced as a whole through the adapter's setRefresh.
                topadapter.setRefresh(model.getData());
            }
        });


        // The package list is the only one of the four requests sent with gets rather than posts.
        HttpClient.getInstance().gets("/api/recharge.package/getPackageList", null, new TradeHttpCallback<JsonBean<List<ChongZhiBean>>>() {

            @Override
            public void onSuccess(JsonBean<List<ChongZhiBean>> model) {
                // Clear and addAll keep the list object the adapter was built with, and
                // notifyDataSetChanged then redraws the rows.
                listBeans.clear();
                listBeans.addAll(model.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.mingxi)
    public void onClick(View v) {
        int selectid = v.getId();
        if (selectid == R.id.mingxi) {
            // The details button opens the recharge history screen ChongZhiList.
            startActivity(new Intent(this, ChongZhiList.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chongzhi;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
