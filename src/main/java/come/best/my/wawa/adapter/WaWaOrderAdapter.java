/*
 * Renders doll orders through BaseQuickAdapter, with image, name and formatted create time. The
 * action buttons depend on status: "2" shows the service button, "3" shows the copy-express and
 * confirm-receipt buttons, and other values show none. Tapping a row opens a WaWaPop for the
 * order's product. The service button fetches agreement text and shows it in Web. Confirm receipt
 * asks first, then posts the order id and broadcasts three EventBus events. The adapter keeps its
 * own dataList, which replaceAll and addData fill before passing it to setNewData.
 */
package come.best.my.wawa.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.Web;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.DollOrderBean;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.widget.DescPopup;
import come.best.my.wawa.dialog.WaWaPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WaWaOrderAdapter extends BaseQuickAdapter<DollOrderBean.DataBean, BaseViewHolder> {

    SelectListener listener;

    public WaWaOrderAdapter() {
        super(R.layout.wawaorder_item);
    }

    public void setSelectListener(SelectListener listener){
        this.listener = listener;
    }

    public interface SelectListener{
        void select(DollOrderBean.DataBean bean);
    }

    /**
     * The adapter's own list. Callers' lists are copied into it, and it is passed to setNewData
     * after every change; getMyData returns it.
     */
    List<DollOrderBean.DataBean> dataList =new ArrayList<>();

    /**
     * Both branches clear dataList; a non-null list is copied in, while null just leaves the
     * adapter empty.
     */
    public void replaceAll( List<DollOrderBean.DataBean> list) {
        if(list!=null) {
            dataList.clear();
            dataList.addAll(list);
            setNewData(dataList);
            notifyDataSetChanged();
        }else {
            dataList.clear();
            setNewData(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to what is already shown and resubmits the whole list, so earlier pages stay at the
     * top.
     */
    public void addData( List<DollOrderBean.DataBean> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<DollOrderBean.DataBean> getMyData() { return dataList;  }

    protected void convert(BaseViewHolder helper, DollOrderBean.DataBean item) {
        GlideUtil.showImg(getContext(), item.getDoll_image(), (ImageView) helper.findView(R.id.imageView));
        helper.setText(R.id.productName,item.getDoll_name());
        helper.setText(R.id.tegong_tag, AllUtils.settimeNYRSFNM(item.getCreatetime()));
        // Everything starts hidden because rows are recycled; the status branches below then show
        // only what applies. Status "3" shows caozuoview, btTextView1 and btTextView; status "2"
        // shows caozuoview and btTextView2; any other status, null included, shows none.
        helper.setGone(R.id.btTextView2,true);
        helper.setGone(R.id.btTextView1,true);
        helper.setGone(R.id.btTextView,true);
        helper.setGone(R.id.caozuoview,true);
        if("2".equals(item.getStatus())){
            helper.setGone(R.id.btTextView2,false);
            helper.setGone(R.id.caozuoview,false);
        }else if("3".equals(item.getStatus())){
            helper.setGone(R.id.caozuoview,false);
            helper.setGone(R.id.btTextView1,false);
            helper.setGone(R.id.btTextView,false);
        }
        helper.findView(R.id.itemLinearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built again on every tap and is destroyed on dismiss, so no state
                // carries over between taps.
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new WaWaPop(getContext(), item.getDoll_product_id(),new WaWaPop.SelectListener() {
                            public void setAddressListener(final String returntoward) {

                            }
                        }))
                        .show();
            }
        });

        helper.findView(R.id.btTextView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends name=service to the agreement endpoint. On success, the returned data goes
                // into Web as the fourth argument, with an empty URL.
                Map<String, String> map = new HashMap<>();
                map.put("name", "service");
                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> m) {
                        Web.startWebActivity(getContext(),"联系客服","",m.getData());
                    }
                });
            }
        });

        helper.findView(R.id.btTextView1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the express number to the clipboard before opening the lookup page, so
                // the user can paste it there. The page URL comes from AppConfigUtil.
                ClipboardManager cm = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData mClipData = android.content.ClipData.newPlainText("Label", item.getExpress_no());
                cm.setPrimaryClip(mClipData);
                ToastUtil.initToast("快递单号复制成功");
                Web.startWebActivity(getContext(),"快递查询",AppConfigUtil.getInstance().getExpress_delivery(),"");
            }
        });

        helper.findView(R.id.btTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless the user picks the confirm button, which triggers
                // selectOK; clearOK does nothing.
                new XPopup.Builder(getContext())
                        .asCustom(new DescPopup(getContext(),"温馨提示","确定收货当前订单？","取消","确定",new DescPopup.SelectListener() {
                            @Override
                            public void clearOK() {

                            }

                            @Override
                            public void selectOK() {
                                Map<String, String> map = new HashMap<>();
                                // order_ids carries only this row's single id.
                                map.put("order_ids", item.getId());
                                HttpClient.getInstance().posts("/api/doll.order/doneOrder", map, new TradeHttpCallback<JsonBean<String>>() {
                                    @Override
                                    public boolean showLoadingDialog() { return true; }

                                    @Override
                                    public void onSuccess(JsonBean<String> m) {
                                        ToastUtil.initToast( m.getMsg());
                                        // Three events share code 9010 with payloads 1, 3 and 4,
                                        // in that order. The adapter does not change dataList
                                        // here, so this row stays as it is until the list is
                                        // replaced.
                                        EventBus.getDefault().post(new MessageEvent<>(9010, 1));
                                        EventBus.getDefault().post(new MessageEvent<>(9010, 3));
                                        EventBus.getDefault().post(new MessageEvent<>(9010, 4));
                                    }
                                });
                            }
                        })).show();
            }
        });
    }
}
