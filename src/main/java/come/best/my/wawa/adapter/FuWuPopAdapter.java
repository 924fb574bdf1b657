/*
 * Lists service entries in a ListView, each row showing the service name and description. Rows are
 * inflated once and then recycled, with their child views cached in a ViewHolder stored as the
 * view tag. The list from the constructor is used directly and not copied.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodBean;

import java.util.List;

public class FuWuPopAdapter extends BaseAdapter {
    private Context context;
    private List<GoodBean.ServiceBean> list;
    public FuWuPopAdapter(Context context, List<GoodBean.ServiceBean> list){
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
        return position;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no recycled row, so the layout is inflated and its views are looked up
        // only once.
        if (view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.fuwu_item, parent, false);
            holder.imgView = (ImageView) view.findViewById(R.id.imgView);
            holder.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            holder.descTextView = (TextView) view.findViewById(R.id.descTextView);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        GoodBean.ServiceBean item = list.get(position);

        // Only the two text views are filled from the bean on each bind.
        holder.titleTextView.setText(item.getName());
        holder.descTextView.setText(item.getDescription());
        return view;
    }

    private class ViewHolder {
        private ImageView imgView;
        private TextView titleTextView,descTextView;
    }
}
