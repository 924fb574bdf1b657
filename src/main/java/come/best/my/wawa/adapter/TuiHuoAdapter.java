/*
 * ListView adapter for order items. Each row shows an image, title, optional SKU text, price and
 * quantity. Rows are reused through a ViewHolder kept in each view's tag. The adapter reads
 * directly from the list given to its constructor, so changes the caller makes to that list appear
 * after a notifyDataSetChanged.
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

public class TuiHuoAdapter extends BaseAdapter {
    /**
     * Holds the caller's list reference; assigning it makes no copy.
     */
    private List<OrderBean.ItemsBean> list;
    private Context context;
    private OnNoticeListener onNoticeListener;

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public TuiHuoAdapter(Context context, List<OrderBean.ItemsBean> dataList) {
        this.list = dataList;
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
        // The position is used as the id, so ids follow row order and do not stay tied to an item
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means nothing can be reused. The layout is inflated and its views are
        // looked up once, then cached in the tag. Later calls read them back from there.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.tuihuo_item, parent, false);
            holder.imageView = (RoundedImageView) convertView.findViewById(R.id.imageView);
            holder.productName = (TextView) convertView.findViewById(R.id.productName);
            holder.skutext = (TextView) convertView.findViewById(R.id.skutext);
            holder.price = (DecimalTextView) convertView.findViewById(R.id.price);
            holder.number=(TextView)convertView.findViewById(R.id.number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderBean.ItemsBean bean = list.get(position);
        GlideUtil.showImg(context, bean.getGoods_image(), holder.imageView);
        holder.productName.setText(bean.getGoods_title());
        // SKU text that is null or empty hides the field. The other branch must set VISIBLE again,
        // because a reused row may have been hidden.
        if (TextUtils.isEmpty(bean.getGoods_sku_text())) {
            holder.skutext.setVisibility(View.GONE);
        } else {
            holder.skutext.setVisibility(View.VISIBLE);
            holder.skutext.setText(bean.getGoods_sku_text());
        }
        holder.price.setDecimalValue(bean.getGoods_price());
        // Quantity is shown with an x prefix; for example, 3 becomes "x3".
        holder.number. setText("x"+bean.getGoods_num());
        return convertView;
    }


    private class ViewHolder {
        RoundedImageView imageView;
        private TextView productName;
        private TextView skutext;
        DecimalTextView price;
        private TextView number;

    }
    public interface OnNoticeListener {
        void setNoticeListener(OrderBean.ItemsBean itemsBean);
    }
}
