/*
 * Lists a goods item's parameters, one caizhi_item row per ParamsBean showing its title and
 * content. The list is kept as given, not copied. It must be non-null, because getCount reads its
 * size.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodBean;

import java.util.List;

/**
 * 商品参数 (material, size ...): one title / content row per parameter of the goods.
 */
public class CaiZhiAdapter extends BaseAdapter {
    private Context context;
    private List<GoodBean.ParamsBean> list;

    public CaiZhiAdapter(Context context, List<GoodBean.ParamsBean> list) {
        this.context = context;
        // Kept by reference, and the adapter has no way to replace it. Changes the caller makes to
        // this list appear after notifyDataSetChanged.
        this.list = list;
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
        // Only a new row inflates the layout and looks up its two text views. Recycled rows reuse
        // the holder stored in their tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.caizhi_item, parent, false);
            holder.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            holder.descTextView = (TextView) view.findViewById(R.id.descTextView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GoodBean.ParamsBean item = list.get(position);
        holder.titleTextView.setText(item.getTitle());
        holder.descTextView.setText(item.getContent());
        return view;
    }

    /**
     * Holds the looked-up views, so rebinding a recycled row needs no findViewById.
     */
    private class ViewHolder {
        private TextView titleTextView, descTextView;
    }
}
