/*
 * Backs an AdapterView with a list of HuaFeiItemBean. Each row shows the item's money text on a
 * background that reflects the bean's select flag. Selection lives in the beans; this adapter only
 * reads it when drawing.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.HuaFeiItemBean;

import java.util.List;

public class HuaFeiAdapter extends BaseAdapter {


    /**
     * Kept by reference from the constructor, so the count and rows follow this same list.
     */
    private List<HuaFeiItemBean> list;


    private Context context;
    public HuaFeiAdapter(Context context, List<HuaFeiItemBean> list) {

        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) { return list.get(position); }
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View layoutView;
        ViewHolder holder;
        // New rows are inflated and their views cached in a ViewHolder tag. Recycled rows reuse
        // that tag and skip findViewById.
        if (view == null) {
            holder = new ViewHolder();

            layoutView = LayoutInflater.from(context).inflate(R.layout.huafei_item, viewGroup,false);

            holder.titleTextView =  layoutView.findViewById(R.id.titleTextView);
            holder.view =  layoutView.findViewById(R.id.view);
            layoutView.setTag(holder);
        }
        else {
            layoutView = view;
            holder = (ViewHolder) layoutView.getTag();
        }

        HuaFeiItemBean dataItemBean = list.get(position);
        holder.titleTextView.setText(dataItemBean.getMoney());


        // Both states set a background, so a recycled row never keeps the previous item's look.
        holder.view.setBackgroundResource(dataItemBean.isSelect()?R.drawable.r_qianfen1:R.drawable.r_qianfen);


        return layoutView;
    }



    private class ViewHolder {

        private TextView titleTextView;
        private LinearLayout view;


    }
}
