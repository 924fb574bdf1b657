/*
 * Shows one shop order: getData fetches it by the id passed in the intent, fills the header,
 * totals and item list, then picks which info rows and action buttons to show from the order's
 * status text. The click handlers act on that order (pay, apply for refund, confirm receipt,
 * delete, copy numbers, open express or support web pages). Each successful action posts
 * MessageEvent(9006, n) events on EventBus and calls getData again, so the screen redraws from
 * fresh server data. The field alldata is the state they share: getData sets it, and most handlers
 * return early while it is still null, that is, before the first successful response.
 */
package come.best.my.wawa.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.OrderDetailAdapter;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.OrderBean;
import come.best.my.wawa.bean.OrdersInsertBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.widget.DescPopup;
import come.best.my.wawa.common.widget.NoScrollListView;
import come.best.my.wawa.dialog.PayPop;
import come.best.my.wawa.view.DecimalTextView;
import come.best.my.wawa.view.MyTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderDetail extends BaseActivity {


    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.dizhiname)
    TextView dizhiname;
    @BindView(R.id.dizhitel)
    TextView dizhitel;
    @BindView(R.id.dizhidesc)
    TextView dizhidesc;
    @BindView(R.id.dizhiview)
    LinearLayout dizhiview;
    @BindView(R.id.paisongtext)
    TextView paisongtext;
    @BindView(R.id.paisongview)
    LinearLayout paisongview;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.zongjia)
    DecimalTextView zongjia;
    @BindView(R.id.shifukuan)
    DecimalTextView shifukuan;
    @BindView(R.id.bianhao)
    MyTextView bianhao;
    @BindView(R.id.time)
    MyTextView time;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.beizhuview)
    LinearLayout beizhuview;
    @BindView(R.id.paisongtype)
    TextView paisongtype;
    @BindView(R.id.paytime)
    TextView paytime;
    @BindView(R.id.paytimeview)
    LinearLayout paytimeview;
    @BindView(R.id.fahuotime)
    TextView fahuotime;
    @BindView(R.id.fahuotimeview)
    LinearLayout fahuotimeview;
    @BindView(R.id.shouhuo)
    TextView shouhuo;
    @BindView(R.id.shouhuoview)
    LinearLayout shouhuoview;
    @BindView(R.id.btTextView1)
    TextView btTextView1;
    @BindView(R.id.btTextView2)
    TextView btTextView2;
    @BindView(R.id.btTextView3)
    TextView btTextView3;
    @BindView(R.id.btTextView)
    TextView btTextView;
    @BindView(R.id.caozuoview)
    LinearLayout caozuoview;
    @BindView(R.id.express_fee)
    MyTextView express_fee;
    @BindView(R.id.btTextView4)
    TextView btTextView4;
    @BindView(R.id.btTextView5)
    TextView btTextView5;
    @BindView(R.id.guanbiview)
    LinearLayout guanbiview;


    /**
     * Order id read from the intent extra "id"; every getData call sends it as the "id" parameter,
     * so reloads always fetch the same order.
     */
    private String myid;


    /**
     * Returning true marks this screen as needing a logged-in user.
     */
    @Override
    protected boolean isNeedLogin() {
        return true;
    }

    /**
     * No events are handled here beyond what the base class does, even though this screen itself
     * posts 9006 events.
     */
    @Override
    protected void onEventComing(MessageEvent message) {
        super.onEventComing(message);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail;
    }


    @Override
    protected void initView(Bundle savedInstanceState, Bundle intent) {
        // Pads the top bar by the status bar height so its content starts below the system status
        // bar.
        findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
    }

    @Override
    protected void initData() {
        // myid must be set before getData runs, because the request map is built from it; with no
        // "id" extra the map carries a null value.
        myid = getIntent().getStringExtra("id");
        getData();
    }

    /**
     * Last order returned by the detail request; null until the first success and replaced on each
     * reload. setDiZhi and the action handlers read it.
     */
    OrderBean.DataBean alldata;

    /**
     * Only onSuccess is overridden, so a failed request leaves the current views and alldata as
     * they were.
     */
    protected void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", myid);
        HttpClient.getInstance().posts("/api/shopro.order.order/detail", map, new TradeHttpCallback<JsonBean<OrderBean.DataBean>>() {
            @Override
            public void onSuccess(JsonBean<OrderBean.DataBean> result) {
                alldata = result.getData();
                // A new adapter built from the whole order is set on each reload, so the item list
                // always matches the latest response.
                OrderDetailAdapter adapter = new OrderDetailAdapter(OrderDetail.this, result.getData());
                listview.setAdapter(adapter);
                // The "待评价" status is shown in the header as "已完成", while the branches below still
                // test the raw status text.
                if ("待评价".equals(alldata.getStatus_text())) {
                    status.setText("已完成");
                } else {
                    status.setText(alldata.getStatus_text());

                }
                zongjia.setDecimalValue(alldata.getOrder_amount());
                shifukuan.setDecimalValue(alldata.getPay_fee());
                bianhao.setText(alldata.getOrder_sn());
                time.setText(alldata.getCreatetime());
                // The dispatch amount is shown with the "积分" prefix, for example a value of 10
                // gives "积分10".
                express_fee.setText("积分" + alldata.getDispatch_amount());

                // TextUtils.isEmpty treats null and "" alike, so the remark row is hidden in both
                // cases.
                if (TextUtils.isEmpty(alldata.getRemark())) {
                    beizhuview.setVisibility(View.GONE);
                } else {
                    beizhuview.setVisibility(View.VISIBLE);
                    beizhu.setText(alldata.getRemark());

                }


                // Every optional row and button is hidden first, so a reload after a status change
                // does not keep rows from the old status. For example, after confirming receipt
                // the confirm and logistics buttons disappear before the new status's views are
                // shown.
                guanbiview.setVisibility(View.GONE);
                dizhiview.setVisibility(View.GONE);
                paisongview.setVisibility(View.GONE);
                shouhuoview.setVisibility(View.GONE);
                paytimeview.setVisibility(View.GONE);
                fahuotimeview.setVisibility(View.GONE);
                caozuoview.setVisibility(View.GONE);


                btTextView.setVisibility(View.GONE);
                btTextView1.setVisibility(View.GONE);
                btTextView2.setVisibility(View.GONE);
                btTextView3.setVisibility(View.GONE);
                btTextView4.setVisibility(View.GONE);
                btTextView5.setVisibility(View.GONE);


                // Only five status texts are recognised; any other text leaves the action bar and
                // all optional rows hidden, so only the header, totals, item list and remark
                // remain. Unpaid orders get the pay button (btTextView) and the support button
                // (btTextView5), plus the address card.
                if ("待付款".equals(alldata.getStatus_text())) {
                    caozuoview.setVisibility(View.VISIBLE);
                    btTextView.setVisibility(View.VISIBLE);
                    btTextView5.setVisibility(View.VISIBLE);


                    setDiZhi();
                } else if ("待发货".equals(alldata.getStatus_text())) {
                    caozuoview.setVisibility(View.VISIBLE);
                    btTextView3.setVisibility(View.VISIBLE);
                    paytimeview.setVisibility(View.VISIBLE);
                    paytime.setText(alldata.getPaid_time());
                    setDiZhi();
                } else if ("待收货".equals(alldata.getStatus_text())) {
                    caozuoview.setVisibility(View.VISIBLE);
                    btTextView1.setVisibility(View.VISIBLE);
                    btTextView2.setVisibility(View.VISIBLE);
                    paytimeview.setVisibility(View.VISIBLE);
                    paytime.setText(alldata.getPaid_time());
                    fahuotimeview.setVisibility(View.VISIBLE);
                    fahuotime.setText(alldata.getExt().getSend_data());

                    setDiZhi();

                    paisongview.setVisibility(View.VISIBLE);
                    paisongtype.setText("派送中");
                    paisongtext.setText("快递小哥正在加急派送中，请耐心等待哦~");
                } else if ("待评价".equals(alldata.getStatus_text())) {
                    caozuoview.setVisibility(View.VISIBLE);
                    shouhuoview.setVisibility(View.VISIBLE);
                    paytimeview.setVisibility(View.VISIBLE);
                    paytime.setText(alldata.getPaid_time());
                    fahuotimeview.setVisibility(View.VISIBLE);
                    fahuotime.setText(alldata.getExt().getSend_data());

                    // Builds "consignee:mobile," and then appends the space-separated region
                    // parts; consignee A, mobile 123, province P, city C, district D and street S
                    // give "A:123,P C D S".
                    String numold = alldata.getAddress().getConsignee() + ":" + alldata.getAddress().getMobile() + ",";
                    String numnew = numold + alldata.getAddress().getProvince_name() + " " + alldata.getAddress().getCity_name() + " " + alldata.getAddress().getDistrict_name() + " " + alldata.getAddress().getAddress();
                    shouhuo.setText(numnew);
                } else if ("已取消".equals(alldata.getStatus_text())) {
                    caozuoview.setVisibility(View.VISIBLE);
                    btTextView4.setVisibility(View.VISIBLE);
                    guanbiview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fills and shows the address card from alldata; it is called only from getData branches after
     * alldata is assigned, and assumes the order has an address.
     */
    private void setDiZhi() {
        dizhiview.setVisibility(View.VISIBLE);
        dizhidesc.setText(alldata.getAddress().getProvince_name() + " " + alldata.getAddress().getCity_name() + " " + alldata.getAddress().getDistrict_name() + " " + alldata.getAddress().getAddress());
        dizhiname.setText(alldata.getAddress().getConsignee());
        dizhitel.setText(alldata.getAddress().getMobile());
    }


    /**
     * One handler serves all these ids; handlers that need the order bail out while alldata is
     * null, except back, copy and the top support button.
     */
    @OnClick({R.id.back, R.id.fuzhi, R.id.chakanwuliu, R.id.kefu, R.id.btTextView, R.id.btTextView1, R.id.btTextView2, R.id.btTextView3, R.id.btTextView4, R.id.btTextView5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;

            case R.id.fuzhi:
                // Copies whatever bianhao currently shows, so before the first load it copies the
                // layout's default text rather than an order number.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", bianhao.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtil.initToast("复制成功");

                break;
            // Copies the express number and then opens the express-query page from AppConfigUtil;
            // btTextView2 repeats the same steps.
            case R.id.chakanwuliu:
                if (alldata == null) {
                    return;
                }

                ClipboardManager clip1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip2 = ClipData.newPlainText("Label", alldata.getExpress().getExpress_no());
                clip1.setPrimaryClip(clip2);
                ToastUtil.initToast("快递单号复制成功");
                Web.startWebActivity(this, "快递查询", AppConfigUtil.getInstance().getExpress_delivery(), "");

                break;
            // Fetches the "service" agreement config and passes the returned string as the last
            // argument of Web.startWebActivity, with an empty URL argument. Unlike btTextView5,
            // this path does not wait for the order to load.
            case R.id.kefu:
                Map<String, String> map1 = new HashMap<>();
                map1.put("name", "service");
                HttpClient.getInstance().posts("/api/config/agreement", map1, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> result) {
                        Web.startWebActivity(OrderDetail.this, "联系客服", "", result.getData());
                    }
                });

                break;
            case R.id.btTextView5:
                //客服

                if (alldata == null) {
                    return;
                }


                // Same request and page as the kefu case; the only difference is the alldata guard
                // above.
                Map<String, String> map2 = new HashMap<>();
                map2.put("name", "service");
                HttpClient.getInstance().posts("/api/config/agreement", map2, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> result) {
                        Web.startWebActivity(OrderDetail.this, "联系客服", "", result.getData());
                    }
                });


                break;
            case R.id.btTextView4:
                //删除已取消的订单

                if (alldata == null) {
                    return;
                }


                // The order is deleted only after the user confirms in the dialog; clearOK does
                // nothing, so cancelling leaves the order as it is. On success it toasts the
                // server message, posts event (9006, 0) and reloads this screen.
                new XPopup.Builder(OrderDetail.this).asCustom(new DescPopup(OrderDetail.this, "温馨提示", "确定删除当前订单？", "取消", "确定", new DescPopup.SelectListener() {
                    @Override
                    public void selectOK() {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", alldata.getId());
                        HttpClient.getInstance().posts("/api/shopro.order.order/delete", map, new TradeHttpCallback<JsonBean<String>>() {
                            @Override
                            public void onSuccess(JsonBean<String> result) {
                                ToastUtil.initToast(result.getMsg());
                                EventBus.getDefault().post(new MessageEvent(9006, 0));
                                getData();
                            }
                        });

                    }

                    @Override
                    public void clearOK() {

                    }
                })).show();


                break;
            case R.id.btTextView3:
                //申请退款
                if (alldata == null) {
                    return;
                }
                // Refund request runs after confirmation; on success it posts events (9006, 0) and
                // (9006, 2) and then reloads, so the status text, and with it the buttons, come
                // from the server's new state.
                new XPopup.Builder(OrderDetail.this).asCustom(new DescPopup(OrderDetail.this, "温馨提示", "确定申请退款当前订单？", "取消", "确定", new DescPopup.SelectListener() {
                    @Override
                    public void selectOK() {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", alldata.getId());
                        HttpClient.getInstance().posts("/api/shopro.order.order/applyRefund", map, new TradeHttpCallback<JsonBean<JsonObject>>() {
                            @Override
                            public void onSuccess(JsonBean<JsonObject> result) {
                                ToastUtil.initToast(result.getMsg());
                                EventBus.getDefault().post(new MessageEvent(9006, 0));
                                EventBus.getDefault().post(new MessageEvent(9006, 2));

                                getData();
                            }
                        });

                    }

                    @Override
                    public void clearOK() {

                    }
                })).show();


                break;
            case R.id.btTextView2:
                //查看物流
                if (alldata == null) {
                    return;
                }

                // Same copy-and-open flow as chakanwuliu; it needs express data on the order,
                // which this button is only shown for in the shipped state.
                ClipboardManager clip4 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip5 = ClipData.newPlainText("Label", alldata.getExpress().getExpress_no());
                clip4.setPrimaryClip(clip5);
                ToastUtil.initToast("快递单号复制成功");
                Web.startWebActivity(this, "快递查询", AppConfigUtil.getInstance().getExpress_delivery(), "");


                break;
            case R.id.btTextView1:
                //确认收货
                if (alldata == null) {
                    return;
                }
                // Confirm receipt sends the order id after the dialog's OK; on success it posts
                // (9006, 0), (9006, 3) and (9006, 4), then reloads so the screen switches to the
                // received layout.
                new XPopup.Builder(OrderDetail.this).asCustom(new DescPopup(OrderDetail.this, "温馨提示", "确定确认收货？", "取消", "确定", new DescPopup.SelectListener() {
                    @Override
                    public void selectOK() {

                        Map<String, String> map = new HashMap<>();
                        map.put("id", alldata.getId());
                        HttpClient.getInstance().posts("/api/shopro.order.order/confirm", map, new TradeHttpCallback<JsonBean<JsonObject>>() {
                            @Override
                            public void onSuccess(JsonBean<JsonObject> result) {
                                ToastUtil.initToast(result.getMsg());
                                EventBus.getDefault().post(new MessageEvent(9006, 0));
                                EventBus.getDefault().post(new MessageEvent(9006, 3));
                                EventBus.getDefault().post(new MessageEvent(9006, 4));

                                getData();
                            }
                        });


                    }

                    @Override
                    public void clearOK() {

                    }
                })).show();


                break;
            case R.id.btTextView:
                //付款
                if (alldata == null) {
                    return;
                }

                // The pay popup gets a fresh OrdersInsertBean with from "0", this order's number
                // and its pay fee, rather than alldata itself.
                OrdersInsertBean ordersInsertBean = new OrdersInsertBean();
                ordersInsertBean.setFrom("0");
                ordersInsertBean.setOrder_sn(alldata.getOrder_sn());
                ordersInsertBean.setPay_fee(alldata.getPay_fee());
                // isDestroyOnDismiss(true) means each tap builds a new PayPop. setOk posts (9006,
                // 0), (9006, 1) and (9006, 2) and reloads; setNo does nothing, so an abandoned
                // payment leaves the screen unchanged.
                new XPopup.Builder(OrderDetail.this).isDestroyOnDismiss(true).autoOpenSoftInput(false).autoFocusEditText(false).asCustom(new PayPop(OrderDetail.this, ordersInsertBean, new PayPop.SelectListener() {
                    @Override
                    public void setOk() {
                        EventBus.getDefault().post(new MessageEvent(9006, 0));
                        EventBus.getDefault().post(new MessageEvent(9006, 1));
                        EventBus.getDefault().post(new MessageEvent(9006, 2));
                        getData();
                    }

                    @Override
                    public void setNo() {

                    }
                })).show();
                break;


        }
    }


}
