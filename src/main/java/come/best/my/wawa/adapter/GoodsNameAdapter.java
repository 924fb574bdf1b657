/*
 * Shows goods names as a single-choice list in which the chosen entry is drawn with a highlighted
 * background and white text. The adapter owns its list; setRefresh replaces its contents, the
 * setLoadmore overloads append, and setSelectList marks an item by id. Tapping a row clears every
 * select flag, sets it on the tapped item, redraws and passes the item to SelectListener.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodsNameBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsNameAdapter extends BaseAdapter {
    private Context context;
    /**
     * Internal list; setRefresh copies entries into it instead of keeping the caller's list.
     */
    private List<GoodsNameBean> list = new ArrayList<>();
    public GoodsNameAdapter(Context context){
        this.context = context;
    }
    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }
    /**
     * Called after each tap, once the tapped item is the only one selected; it is called without a
     * null check, so it must be set before rows are tapped.
     */
    SelectListener listener;
    public interface SelectListener {
        void select(GoodsNameBean bean);
    }

    public void setRefresh(List<GoodsNameBean> list) {
        this.list.clear();
        // A null argument leaves the list empty.
        if(list!=null){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }
    public void setLoadmore(GoodsNameBean bean) {
        list.add(bean);
        notifyDataSetChanged();
    }
    public void setLoadmore(List<GoodsNameBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Marks only the first item whose id equals category_id and leaves the other items' flags as
     * they are. Each id must be non-null, because equals is called on it.
     */
    public void setSelectList(String category_id) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).getId().equals(category_id)) {
                list.get(i).setSelect(true);
                break;
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the internal list itself, so edits by the caller change what is shown at the next
     * redraw.
     */
    public List<GoodsNameBean> getList(){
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
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.goodsname_item, parent, false);
            holder.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        final GoodsNameBean item = list.get(position);

        holder.titleTextView.setText(item.getName());



        // Both branches set background and text color, so a recycled row never keeps the highlight
        // from a previous item.
        if (item.isSelect()) {
            holder.titleTextView.setBackgroundResource(R.drawable.r_huang1);
            holder.titleTextView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.titleTextView.setBackgroundResource(R.drawable.r_hui);
            holder.titleTextView.setTextColor(context.getResources().getColor(R.color.textss));
        }

        holder.titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting the tapped one keeps exactly one item
                // selected after a tap.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    list.get(i).setSelect(false);
                }
                item.setSelect(true);
                notifyDataSetChanged();
                listener.select(item);
            }
        });

        return view;
    }

    private class ViewHolder {
        private TextView titleTextView;
    }
}
