/*
 * Backs a ListView of refund order line items, one row per OrderBean.ItemsBean showing image,
 * title, optional spec text, price and quantity. getView inflates tuikuan_item only when no
 * recycled row is offered and caches the child views in a ViewHolder kept as the row's tag, so
 * later binds only reset content. The adapter keeps the caller's list by reference, so edits to
 * that list appear once the adapter is notified.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.OrderBean;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.view.DecimalTextView;

import java.util.List;

public class TuiKuanAdapter extends BaseAdapter {
    private List<OrderBean.ItemsBean> list;
    private Context context;

    public void setOnNoticeListener(TuiHuoAdapter.OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    private TuiHuoAdapter.OnNoticeListener onNoticeListener;

    /**
     * The list is stored as given, not copied, and must be non-null because getCount and getView
     * read it directly.
     */
    public TuiKuanAdapter(Context context, List<OrderBean.ItemsBean> list) {
        this.list = list;
        this.context = context;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {

        return list.get(i);
    }

    public long getItemId(int i) {

        // The row position doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means a fresh row; otherwise the holder attached by setTag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.tuikuan_item, viewGroup, false);
            viewHolder.imageView = (RoundedImageView) convertView.findViewById(R.id.imageView);
            viewHolder.productName = (TextView) convertView.findViewById(R.id.productName);
            viewHolder.skutext = (TextView) convertView.findViewById(R.id.skutext);
            viewHolder.price = (DecimalTextView) convertView.findViewById(R.id.price);
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderBean.ItemsBean mEntity = list.get(position);
        GlideUtil.showImg(context, mEntity.getGoods_image(), viewHolder.imageView);
        viewHolder.productName.setText(mEntity.getGoods_title());
        // Both branches set visibility because a recycled row may still be hidden from an earlier
        // item with no spec text.
        if (TextUtils.isEmpty(mEntity.getGoods_sku_text())) {
            viewHolder.skutext.setVisibility(View.GONE);
        } else {
            viewHolder.skutext.setVisibility(View.VISIBLE);
            viewHolder.skutext.setText(mEntity.getGoods_sku_text());
        }
        viewHolder.price.setDecimalValue(mEntity.getGoods_price());
        // A quantity of 3 is shown as "x3".
        viewHolder.number.setText("x" + mEntity.getGoods_num());
        return convertView;
    }

    private class ViewHolder {
        RoundedImageView imageView;
        DecimalTextView price;

        private TextView productName, skutext, number;//商品规格,编号

    }

    public interface OnNoticeListener {
        void setNoticeListener(OrderBean.ItemsBean message);
    }
}
