/*
 * Renders doll orders that can be selected, showing image, name, create time, money and days to
 * expiry. Items whose is_shard is "1" show shard progress. For those, the check icon shows a toast
 * instead of toggling, and tapping the row launches WaWaOrther. Other items toggle their check
 * flag, rebind and report the bean to the SelectListener; tapping the row opens a WaWaPop. An
 * optional header is added through addView, and dataList feeds setNewData the same way the other
 * order adapter does.
 */
package come.best.my.wawa.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.WaWaOrther;
import come.best.my.wawa.bean.DollOrderBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.dialog.WaWaPop;

import java.util.ArrayList;
import java.util.List;

public class WaWaOrderAllAdapter extends BaseQuickAdapter<DollOrderBean.DataBean, BaseViewHolder> {

    SelectListener listener;

    public WaWaOrderAllAdapter() {
        super(R.layout.item_wawaorderall);
    }

    public void setSelectListener(SelectListener listener){
        this.listener = listener;
    }

    public interface SelectListener{
        void select(DollOrderBean.DataBean bean);
    }
    private LinearLayout llHead;
    /**
     * Each call inflates and adds another header. getHeadView returns null until the first call
     * and afterwards returns the most recent one.
     */
    public void addView(Activity activity) {
        View v = LayoutInflater.from(activity).inflate(R.layout.view_homehead, null, false);
        llHead = v.findViewById(R.id.llHead);
        addHeaderView(v);
    }

    public LinearLayout getHeadView() {
        return llHead;
    }

    List<DollOrderBean.DataBean> dataList =new ArrayList<>();

    /**
     * Null clears the shown list; otherwise the items are copied into dataList, which is then
     * resubmitted.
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
     * Appends a page and resubmits the full list, so earlier items stay in place.
     */
    public void addData( List<DollOrderBean.DataBean> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<DollOrderBean.DataBean> getMyData() { return dataList;  }

    protected void convert(BaseViewHolder helper, DollOrderBean.DataBean bean) {
        GlideUtil.showImg(getContext(), bean.getDoll_image(), (ImageView) helper.findView(R.id.imageView));
        helper.setText(R.id.productName,bean.getDoll_name());
        helper.setText(R.id.tegong_tag, AllUtils.settimeNYRSFNM(bean.getCreatetime()));
        helper.setText(R.id.kedui,bean.getMoney());
        // The day count goes in front of the fixed suffix; for example, 3 produces "3天后过期".
        helper.setText(R.id.expiration_time,bean.getExpiration_day()+"天后过期");
        ImageView xuanze = helper.findView(R.id.xuanze);
        xuanze.setImageResource(bean.isCheck() ? R.mipmap.c1 : R.mipmap.c2);
        // A shard item shows its fragment progress as value/total, so 2 and 5 give "碎片2/5", and
        // only gets a toast when its check icon is tapped.
        if(!TextUtils.isEmpty(bean.getIs_shard()) && "1".equals(bean.getIs_shard())) {
            helper.setGone(R.id.suipianview,false);
            helper.setText(R.id.shard_value,"碎片"+bean.getShard_value() +"/"+bean.getShard_total());
            xuanze.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.initToast("主人，碎片还没有集齐哦~");
                }
            });
        }else {
            // The listener is set again on every bind, because a recycled view may still hold the
            // shard item's toast listener.
            helper.setGone(R.id.suipianview,true);
            xuanze.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the list entry found by getItemPosition, then rebinds
                    // every row to redraw the icon. setSelectListener must be called before any
                    // tap, since listener is used without a check.
                    dataList.get(getItemPosition(bean)).setCheck(!bean.isCheck());
                    notifyDataSetChanged();
                    listener.select(bean);
                }
            });
        }
        helper.findView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same shard test as above, so shard items launch WaWaOrther while all
                // others open the popup.
                if(!TextUtils.isEmpty(bean.getIs_shard()) && "1".equals(bean.getIs_shard())) {
                    WaWaOrther.launch(getContext(), bean.getDoll_product_id());
                }else {
                    new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .autoOpenSoftInput(false)
                            .autoFocusEditText(false)
                            .asCustom(new WaWaPop(getContext(), bean.getDoll_product_id(), new WaWaPop.SelectListener() {
                                public void setAddressListener(final String returntoward) {

                                }
                            }))
                            .show();
                }
            }
        });

    }
}
