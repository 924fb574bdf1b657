/*
 * Binds a list of orders to rows that show the order number, a status label, a nested list of the
 * order's goods, the freight and total, and action buttons picked by the order's status text. Each
 * action opens a page, copies text, or asks for confirmation in a popup and then posts to the
 * server. Successful server calls show the server's message and post MessageEvent objects with
 * code 9006 on the default EventBus for other subscribers. The adapter itself only reads its list
 * and never changes it after such a call.
 */
package come.best.my.wawa.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.Web;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.OrderBean;
import come.best.my.wawa.bean.OrdersInsertBean;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.widget.DescPopup;
import come.best.my.wawa.common.widget.NoScrollListView;
import come.best.my.wawa.dialog.PayPop;
import come.best.my.wawa.view.DecimalTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. getCount and getView read it on every call, so the caller
     * must call notifyDataSetChanged after changing it.
     */
    private List<OrderBean.DataBean> list;
    private Context context;

    public OrderAdapter(Context context, List<OrderBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when orders are inserted or removed.
        return position;
    }

    private OnNoticeListener onNoticeListener;

    /**
     * Callback taking a category, a position and a content type. setOnNoticeListener keeps one
     * instance, replacing any earlier one, and the field may stay null.
     */
    public interface OnNoticeListener {
        public void setNoticeListener(int category, int position, String content_type);
    }

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderAdapter.ViewHolder holder = null;
        if (convertView == null) {
            holder = new OrderAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.order_item, parent, false);
            holder.listview = convertView.findViewById(R.id.listview);
            holder.order_sn = convertView.findViewById(R.id.order_sn);
            holder.status = convertView.findViewById(R.id.status);
            holder.shifukuan = convertView.findViewById(R.id.shifukuan);
            holder.fukuantext = convertView.findViewById(R.id.fukuantext);

            holder.btTextView = convertView.findViewById(R.id.btTextView);
            holder.btTextView1 = convertView.findViewById(R.id.btTextView1);
            holder.btTextView2 = convertView.findViewById(R.id.btTextView2);
            holder.btTextView3 = convertView.findViewById(R.id.btTextView3);
            holder.btTextView4 = convertView.findViewById(R.id.btTextView4);
            holder.btTextView5 = convertView.findViewById(R.id.btTextView5);
            holder.caozuoview = convertView.findViewById(R.id.caozuoview);
            convertView.setTag(holder);
        } else {
            holder = (OrderAdapter.ViewHolder) convertView.getTag();
        }
        OrderBean.DataBean item = list.get(position);
        holder.order_sn.setText("订单号：" + item.getOrder_sn());
        // Orders waiting for a review are labelled as finished. Every other status text is shown
        // exactly as received.
        if ("待评价".equals(item.getStatus_text())) {
            holder.status.setText("已完成");
        } else {
            holder.status.setText(item.getStatus_text());
        }
        // A fresh OrderItemAdapter is built on each bind so the nested list shows this order's
        // goods. Tapping any of them opens this order's detail page.
        holder.listview.setAdapter(new OrderItemAdapter(context, item));
        // Label and total are split. For a freight of 5 the label reads "运费：积分5 总金额：", and the
        // DecimalTextView next to it shows the order amount.
        holder.fukuantext.setText("运费：积分" + item.getDispatch_amount() + " 总金额：");
        holder.shifukuan.setDecimalValue(item.getOrder_amount());
        //View.GONE
        holder.caozuoview.setVisibility(View.GONE);
        // The bar and all six buttons are hidden first, and only those the status needs are shown
        // again. Without this reset a recycled row would keep buttons from the order it showed
        // before. Statuses with an empty branch, and any text matching no branch, leave everything
        // hidden.
        holder.btTextView.setVisibility(View.GONE);
        holder.btTextView1.setVisibility(View.GONE);
        holder.btTextView2.setVisibility(View.GONE);
        holder.btTextView3.setVisibility(View.GONE);
        holder.btTextView4.setVisibility(View.GONE);
        holder.btTextView5.setVisibility(View.GONE);
        //待付款   支付 联系客服
        if ("待付款".equals(item.getStatus_text())) {
            holder.caozuoview.setVisibility(View.VISIBLE);
            holder.btTextView.setVisibility(View.VISIBLE);
            holder.btTextView5.setVisibility(View.VISIBLE);
        } else if ("待发货".equals(item.getStatus_text())) {
            //待发货   无操作按钮
        } else if ("待收货".equals(item.getStatus_text())) {
            //待收货   确认收货 查看物流
            holder.caozuoview.setVisibility(View.VISIBLE);
            holder.btTextView1.setVisibility(View.VISIBLE);
            holder.btTextView2.setVisibility(View.VISIBLE);
        } else if ("待评价".equals(item.getStatus_text())) {
            //待评价   无操作按钮
        } else if ("已取消".equals(item.getStatus_text())) {
            holder.caozuoview.setVisibility(View.VISIBLE);
            holder.btTextView4.setVisibility(View.VISIBLE);
            //已取消   删除订单
        }

        holder.btTextView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the agreement endpoint for name=service on every tap. It then opens the web
                // page with the returned string as the last argument and an empty third argument.
                // Only the success path is handled here.
                Map<String, String> parmars = new HashMap<>();
                parmars.put("name", "service");
                HttpClient.getInstance().posts("/api/config/agreement", parmars, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> data) {
                        Web.startWebActivity(context, "联系客服", "", data.getData());
                    }
                });
            }
        });
        holder.btTextView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs confirmation. selectOK posts the order id to the delete endpoint,
                // while clearOK, the cancel choice, does nothing.
                new XPopup.Builder(context)
                        .asCustom(new DescPopup(context, "温馨提示", "确定删除当前订单？", "取消", "确定", new DescPopup.SelectListener() {
                            @Override
                            public void selectOK() {
                                //删除订单
                                Map<String, String> paras = new HashMap<>();
                                paras.put("id", item.getId());
                                HttpClient.getInstance().posts("/api/shopro.order.order/delete", paras, new TradeHttpCallback<JsonBean<String>>() {
                                    @Override
                                    public void onSuccess(JsonBean<String> data) {
                                        // The toast shows the server's own message. The adapter
                                        // does not remove the row itself; it only posts
                                        // MessageEvent(9006, 0).
                                        ToastUtil.initToast(data.getMsg());
                                        EventBus.getDefault().post(new MessageEvent(9006, 0));
                                    }
                                });
                            }

                            @Override
                            public void clearOK() {

                            }
                        })).show();
            }
        });
        holder.btTextView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refund request, also behind a confirmation popup. On success it shows the server
                // message and posts two 9006 events, with second values 0 and 2.
                new XPopup.Builder(context)
                        .asCustom(new DescPopup(context, "温馨提示", "确定申请退款当前订单？", "取消", "确定", new DescPopup.SelectListener() {
                            @Override
                            public void selectOK() {
                                //申请退款
                                Map<String, String> paras = new HashMap<>();
                                paras.put("id", item.getId());
                                HttpClient.getInstance().posts("/api/shopro.order.order/applyRefund", paras, new TradeHttpCallback<JsonBean<JsonObject>>() {
                                    @Override
                                    public void onSuccess(JsonBean<JsonObject> data) {
                                        ToastUtil.initToast(data.getMsg());
                                        EventBus.getDefault().post(new MessageEvent(9006, 0));
                                        EventBus.getDefault().post(new MessageEvent(9006, 2));
                                    }
                                });
                            }

                            @Override
                            public void clearOK() {

                            }
                        })).show();
            }
        });
        //复制快递单号并查询物流
        holder.btTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the express number on the clipboard, shows a toast, then opens the
                // express-delivery address from AppConfigUtil. The number is read through
                // item.getExpress(), so the order must carry express data; the button is only made
                // visible for orders awaiting receipt.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", item.getExpress().getExpress_no()));
                ToastUtil.initToast("快递单号复制成功");
                Web.startWebActivity(context, "快递查询", AppConfigUtil.getInstance().getExpress_delivery(), "");
            }
        });
        //待收货   确认收货
        holder.btTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms receipt after a popup. On success three 9006 events go out, with second
                // values 0, 3 and 4.
                new XPopup.Builder(context)
                        .asCustom(new DescPopup(context, "温馨提示", "确定确认收货？", "取消", "确定", new DescPopup.SelectListener() {
                            @Override
                            public void selectOK() {
                                //确认收货
                                Map<String, String> paras = new HashMap<>();
                                paras.put("id", item.getId());
                                HttpClient.getInstance().posts("/api/shopro.order.order/confirm", paras, new TradeHttpCallback<JsonBean<JsonObject>>() {
                                    @Override
                                    public void onSuccess(JsonBean<JsonObject> data) {
                                        ToastUtil.initToast(data.getMsg());
                                        EventBus.getDefault().post(new MessageEvent(9006, 0));
                                        EventBus.getDefault().post(new MessageEvent(9006, 3));
                                        EventBus.getDefault().post(new MessageEvent(9006, 4));
                                    }
                                });
                            }

                            @Override
                            public void clearOK() {

                            }
                        })).show();
            }
        });
        //待付款   支付
        holder.btTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the payment request from this order: from is "0", plus its order number
                // and pay fee.
                OrdersInsertBean ordersInsertBean = new OrdersInsertBean();
                ordersInsertBean.setFrom("0");
                ordersInsertBean.setOrder_sn(item.getOrder_sn());
                ordersInsertBean.setPay_fee(item.getPay_fee());
                // The pay popup is destroyed on dismiss and neither opens the keyboard nor focuses
                // its fields. setOk posts 9006 events 0, 1 and 2, and setNo does nothing.
                new XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new PayPop(context, ordersInsertBean, new PayPop.SelectListener() {
                            @Override
                            public void setOk() {
                                EventBus.getDefault().post(new MessageEvent(9006, 0));
                                EventBus.getDefault().post(new MessageEvent(9006, 1));
                                EventBus.getDefault().post(new MessageEvent(9006, 2));
                            }

                            @Override
                            public void setNo() {

                            }
                        }))
                        .show();
            }
        });
        return convertView;
    }

    /**
     * Views are found once per inflated row and kept in its tag, so later binds skip findViewById.
     */
    private class ViewHolder {
        NoScrollListView listview;
        private TextView order_sn;
        private TextView status;
        DecimalTextView shifukuan;
        private TextView fukuantext;

        private TextView btTextView;
        private TextView btTextView1;
        private TextView btTextView2;
        private TextView btTextView3;
        private TextView btTextView5;
        private TextView btTextView4;
        LinearLayout caozuoview;
    }
}
