/*
 * Lists the goods of one order inside an order row; OrderAdapter creates one of these for each row
 * it binds. Each row shows image, title, optional spec, price and quantity. A tap on any goods row
 * opens the detail page of the whole order rather than of that goods item.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.OrderDetail;
import come.best.my.wawa.bean.OrderBean;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.view.DecimalTextView;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter {
    private List<OrderBean.ItemsBean> list;
    private Context context;
    private OrderBean.DataBean itemdata;

    public OrderItemAdapter(Context context, OrderBean.DataBean itemdata) {
        // The items are fetched once from the order. The order is kept as well because the click
        // handler needs its id.
        this.list = itemdata.getItems();
        this.context = context;
        this.itemdata = itemdata;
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
        // The position is used as the id, so ids follow row order only.
        return position;
    }

    private OnNoticeListener onNoticeListener;

    /**
     * Callback with a category, a position and a content type. setOnNoticeListener keeps only the
     * latest instance.
     */
    public interface OnNoticeListener {
        public void setNoticeListener(int category, int position, String content_type);
    }

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemAdapter.ViewHolder holder = null;
        if (convertView == null) {
            holder = new OrderItemAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.orderitem_item, parent, false);
            holder.imageView = convertView.findViewById(R.id.imageView);
            holder.productName = convertView.findViewById(R.id.productName);
            holder.skutext = convertView.findViewById(R.id.skutext);
            holder.price = convertView.findViewById(R.id.price);
            holder.number = convertView.findViewById(R.id.number);
            holder.pingjia = convertView.findViewById(R.id.pingjia);
            holder.itemLinearLayout = convertView.findViewById(R.id.itemLinearLayout);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemAdapter.ViewHolder) convertView.getTag();
        }
        OrderBean.ItemsBean item = list.get(position);
        GlideUtil.showImg(context, item.getGoods_image(), holder.imageView);
        holder.productName.setText(item.getGoods_title());
        // The spec line is hidden for a null or empty spec and shown otherwise. Setting VISIBLE
        // explicitly undoes a GONE left on a recycled row.
        if (TextUtils.isEmpty(item.getGoods_sku_text())) {
            holder.skutext.setVisibility(View.GONE);
        } else {
            holder.skutext.setVisibility(View.VISIBLE);
            holder.skutext.setText(item.getGoods_sku_text());
        }
        holder.price.setDecimalValue(item.getGoods_price());
        // The quantity is prefixed with x, so 3 pieces read "x3".
        holder.number.setText("x" + item.getGoods_num());
        holder.itemLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every goods row of the same order opens OrderDetail with the same id extra, the
                // parent order's id, whichever goods was tapped.
                Intent intent = new Intent(context, OrderDetail.class);
                intent.putExtra("id", itemdata.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Views are looked up once per inflated row and kept in its tag.
     */
    private class ViewHolder {
        RoundedImageView imageView;
        private TextView productName;
        private TextView skutext;
        DecimalTextView price;
        private TextView number;
        LinearLayout itemLinearLayout;
        Button pingjia;
    }

}
