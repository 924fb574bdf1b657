/*
 * Shows voucher cards from VouchersBean.DataBean using item_kaquan, choosing the visible sections
 * and background from the item's type and status strings. Data enters through replaceAll or
 * addData, which keep a single dataList and pass it to setNewData, and convert then binds each
 * card. The use button forwards clicks to an OnNoticeListener, which has to be set before a status
 * "1" card is tapped.
 */
package come.best.my.wawa.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.VouchersBean;
import come.best.my.wawa.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class KaQuanAdapter extends BaseQuickAdapter<VouchersBean.DataBean, BaseViewHolder> {

    List<VouchersBean.DataBean> dataList = new ArrayList<>();
    private OnNoticeListener onNoticeListener;

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public KaQuanAdapter() {
        super(R.layout.item_kaquan);
    }

    public void replaceAll(List<VouchersBean.DataBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            setNewData(dataList);
            notifyDataSetChanged();
        } else {
            dataList.clear();
            setNewData(dataList);
            notifyDataSetChanged();
        }
    }

    public void addData(List<VouchersBean.DataBean> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<VouchersBean.DataBean> getMyData() {
        return dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, VouchersBean.DataBean item) {
        //1待使用，2已使用，3已过期
        helper.setGone(R.id.baoyouview, true);
        // Together with the line above, this hides every optional view first because holders are
        // recycled; otherwise a card would keep views that were shown for an earlier item.
        helper.setGone(R.id.changwanview, true);
        helper.setGone(R.id.tv_use, true);
        helper.setGone(R.id.iv_status, true);
        // Type "1" shows the baoyou section with the package price. Any other type, including
        // null, shows the changwan section and sets no price.
        if("1".equals(item.getType())){
            helper.setGone(R.id.baoyouview, false);
            helper.setText(R.id.tv_money, item.getVip_package().getPrice());
        }else{
            helper.setGone(R.id.changwanview, false);
        }
        helper.setText(R.id.productName, item.getVip_package().getName());
        helper.setText(R.id.tegong_tag, item.getVip_package().getDescribe());
        // Following the existing note, status "1" shows the expiry time with "到期", the use button
        // and img32. Status "2" shows the use time with "使用" on img33, and "3" shows the iv_status
        // mark on img33. Any other status sets neither the background nor the status text.
        if("1".equals(item.getStatus())){
            helper.setText(R.id.status, AllUtils.settimeNYRSFNM(item.getExpiration_time())+"到期");
            helper.setGone(R.id.tv_use, false);
            helper.findView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback carries no item, so the listener cannot tell from this call
                    // which voucher was tapped.
                    onNoticeListener.setNoticeListener();
                }
            });
            helper.setBackgroundResource(R.id.rl_item_coupon_backg,R.mipmap.img32);
        }else if("2".equals(item.getStatus())){
            helper.setBackgroundResource(R.id.rl_item_coupon_backg,R.mipmap.img33);
            helper.setText(R.id.status, AllUtils.settimeNYRSFNM(item.getUse_time())+"使用");
        }else if("3".equals(item.getStatus())){
            helper.setGone(R.id.iv_status, false);
            helper.setBackgroundResource(R.id.rl_item_coupon_backg,R.mipmap.img33);
        }
    }

    public interface OnNoticeListener {
        void setNoticeListener();
    }
}
