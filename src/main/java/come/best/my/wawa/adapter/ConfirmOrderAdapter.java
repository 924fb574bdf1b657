/*
 * Binds order-confirmation goods rows into a ListView row layout, one row per goods entry. getView
 * either inflates a fresh row and caches its child views in a ViewHolder stored as the view tag,
 * or reuses the holder of a recycled row. It then fills in the image, title, unit price with the
 * first SKU label, quantity, line amount and dispatch text from the bean at that position. The
 * list passed to the constructor is read directly on each call, so the caller must notify the
 * adapter after changing it.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ConfirmOrderBean;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.view.DecimalTextView;

import java.util.List;

/**
 * The list is the caller's own instance and is not copied, so getCount and getView always reflect
 * its current contents.
 */
public class ConfirmOrderAdapter extends BaseAdapter {
    private Context context;
    private List<ConfirmOrderBean.GoodsListBean> list;
    private String is_self="0";
    public ConfirmOrderAdapter(Context context, List<ConfirmOrderBean.GoodsListBean> list){
        this.list = list;
        this.context = context;
    }
    public void setIsSelf(String s) {
        is_self = s;
        notifyDataSetChanged();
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
        return position;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no recycled row is available, so the layout is inflated and its
        // children are looked up once; later calls reuse them through the tag.
        if (view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.confirmorder_item, parent, false);
            holder.imageView = (RoundedImageView) view.findViewById(R.id.imageView);
            holder.productName = (TextView) view.findViewById(R.id.productName);
            holder.price = (DecimalTextView) view.findViewById(R.id.price);
            holder.skutext = (TextView) view.findViewById(R.id.skutext);
            holder.oneprice = (DecimalTextView) view.findViewById(R.id.oneprice);
            holder.number = (TextView) view.findViewById(R.id.number);
            holder.num = (TextView) view.findViewById(R.id.num);
            holder.dispatch_type_text = (TextView) view.findViewById(R.id.dispatch_type_text);
            holder.skutext = (TextView) view.findViewById(R.id.skutext);
            holder.skutext = (TextView) view.findViewById(R.id.skutext);
            holder.skutext = (TextView) view.findViewById(R.id.skutext);
            holder.skutext = (TextView) view.findViewById(R.id.skutext);
            holder.skutext = (TextView) view.findViewById(R.id.skutext);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // getGoods() is dereferenced without a check, so every entry needs a goods object.
        ConfirmOrderBean.GoodsListBean item = list.get(position);

        GlideUtil.showImg(context, item.getGoods().getImage(), holder.imageView);

        holder.productName.setText(item.getGoods().getTitle());
        // Every branch sets visibility on both oneprice and skutext, because a recycled row may
        // still show these views from a previous item.
        if(item.getCurrent_sku_price()!=null){
            holder.oneprice.setDecimalValue(item.getCurrent_sku_price().getPrice());
            holder.oneprice.setVisibility(View.VISIBLE);
            // Only the first SKU text is shown; an empty or null list hides the label instead of
            // leaving old text visible.
            if(item.getCurrent_sku_price().getGoods_sku_text()!=null &&
                    item.getCurrent_sku_price().getGoods_sku_text().size()!=0){
                holder.skutext.setVisibility(View.VISIBLE);
                holder.skutext.setText(item.getCurrent_sku_price().getGoods_sku_text().get(0));
            }else {
                holder.skutext.setVisibility(View.GONE);
            }

        }else {
            holder.oneprice.setVisibility(View.GONE);
            holder.skutext.setVisibility(View.GONE);
        }

        // For a goods_num of 3 this shows "x3" here and "共3件" in the second quantity field.
        holder.number.setText("x"+item.getGoods_num());
        holder.num.setText("共"+item.getGoods_num()+"件");
        // price holds the line amount from getGoods_amount, while oneprice holds the per-SKU price
        // set above.
        holder.price.setDecimalValue(item.getGoods_amount());

        holder.dispatch_type_text.setText(item.getDispatch_type_text());
        return view;
    }
    /**
     * Holds the child views found at inflation time so rebinding a recycled row skips
     * findViewById.
     */
    private class ViewHolder {
        RoundedImageView imageView;
        TextView productName;
        DecimalTextView price;
        DecimalTextView oneprice;
        private TextView dispatch_type_text,skutext;
        private TextView number,num;
    }
}
