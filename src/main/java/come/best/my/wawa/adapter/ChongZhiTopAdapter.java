/*
 * A ListView adapter for top-up options held in its own list, filled by setRefresh and
 * setLoadmore. Each row shows name, title, tip text, a decimal price and other_image. Rows 0 to 3
 * each get a fixed background drawable on both bgview and bgview1. Tapping a row passes its bean
 * to SelectListener, which must be set first because the click calls it without a null check.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ChongZhiTopBean;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.view.DecimalTextView;

import java.util.ArrayList;
import java.util.List;

public class ChongZhiTopAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter owns this list. getList returns the same instance, so changes made by callers
     * show after the next redraw.
     */
    private List<ChongZhiTopBean> list = new ArrayList<>();
    SelectListener listener;
    public ChongZhiTopAdapter(Context cont) {
        context = cont;
    }

    public void setSelectListener(SelectListener selectListener){
        listener = selectListener;
    }

    /**
     * Clears first, so a null argument leaves an empty list.
     */
    public void setRefresh(List<ChongZhiTopBean> data){
        list.clear();
        if(data != null)
            list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends one item and redraws. The list overload below must not get null, since addAll throws
     * on it.
     */
    public void setLoadmore(ChongZhiTopBean data){
        list.add(data);
        notifyDataSetChanged();
    }

    public void setLoadmore(List<ChongZhiTopBean> data){
        list.addAll(data);
        notifyDataSetChanged();
    }

    public List<ChongZhiTopBean> getList(){
        return list;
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
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.chongzhitop_item, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.itemview = (RelativeLayout) convertView.findViewById(R.id.itemview);
            holder.bgview = (RelativeLayout) convertView.findViewById(R.id.bgview);
            holder.bgview1 = (LinearLayout) convertView.findViewById(R.id.bgview1);
            holder.price = (DecimalTextView) convertView.findViewById(R.id.price);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.describe = (TextView) convertView.findViewById(R.id.describe);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ChongZhiTopBean item = list.get(position);
        holder.name.setText(item.getName());
        holder.title.setText(item.getTitle());
        // The describe view shows the bean's tip field, not a separate description.
        holder.describe.setText(item.getTip());
        // The price goes through DecimalTextView.setDecimalValue rather than plain setText.
        holder.price.setDecimalValue(item.getPrice());

        GlideUtil.showImg(context,item.getOther_image(),holder.img);
        // Position picks the colour: 0 uses r_7b98f4_10, 1 uses r_efa566_10, 2 uses r_f580f2_10
        // and 3 uses r_f77670_10. The outer and inner backgrounds always match.
        if(position == 0){
            holder.bgview.setBackgroundResource(R.drawable.r_7b98f4_10);
            holder.bgview1.setBackgroundResource(R.drawable.r_7b98f4_10);
        }else if(position == 1){
            holder.bgview.setBackgroundResource(R.drawable.r_efa566_10);
            holder.bgview1.setBackgroundResource(R.drawable.r_efa566_10);
        }else if(position == 2){
            holder.bgview.setBackgroundResource(R.drawable.r_f580f2_10);
            holder.bgview1.setBackgroundResource(R.drawable.r_f580f2_10);
        }else if(position == 3){
            holder.bgview.setBackgroundResource(R.drawable.r_f77670_10);
            holder.bgview1.setBackgroundResource(R.drawable.r_f77670_10);
        }
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select(item);
            }
        });
        return convertView;
    }


    /**
     * Caches the looked-up views so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private ImageView img;
        RelativeLayout itemview, bgview;
        LinearLayout bgview1;
        DecimalTextView price;
        TextView name, title, describe;

    }

    public static interface SelectListener {
        public void select(ChongZhiTopBean bean);
    }
}
