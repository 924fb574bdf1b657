/*
 * Shows packaging options as tappable chips, keeping the choice in each bean's select flag.
 * setRefresh replaces the contents, and getView draws each chip in its selected or unselected
 * style. A tap calls setSelectList to mark the tapped id, then tells the optional listener.
 * getSelectList reads back whichever beans carry the flag at that moment.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.BaoZhuangTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装方式适配器: packaging chips, one of which can be chosen at a time.
 */
public class BaoZhuangTypeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Never null. setRefresh copies into this list rather than keeping the caller's list.
     */
    private List<BaoZhuangTypeBean> list = new ArrayList<>();
    /**
     * Optional. A tap with no listener still updates the selection.
     */
    SelectListener listener;

    public BaoZhuangTypeAdapter(Context cont) {
        context = cont;
    }

    public void setSelectListener(SelectListener selectListener) {
        listener = selectListener;
    }

    /**
     * Null empties the list.
     */
    public void setRefresh(List<BaoZhuangTypeBean> data) {
        list.clear();
        if (data != null)
            list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list on each call, so changing it does not change the adapter. After a tap it
     * holds the tapped bean. After setRefresh it holds whichever beans arrived already flagged.
     */
    public List<BaoZhuangTypeBean> getSelectList() {
        List<BaoZhuangTypeBean> data = new ArrayList<>();
        for (BaoZhuangTypeBean item : list) {
            if (item.isSelect())
                data.add(item);
        }
        return data;
    }

    /**
     * Selects the item with this id (and only it).
     */
    public void setSelectList(String id) {
        for (BaoZhuangTypeBean item : list) {
            // Every bean must have a non-null id, since equals is called on it. An id that matches
            // no bean clears every flag, and beans sharing an id all become selected.
            item.setSelect(item.getId().equals(id));
        }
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
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids do not stay stable across setRefresh.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its view inflated and its holder stored as the tag. A recycled row reads
        // its holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.baozhuang_item, parent, false);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BaoZhuangTypeBean item = list.get(position);
        holder.titleTextView.setText(item.getName());
        // Both branches set background and colour, because a recycled row may still carry the
        // other state's style.
        if (item.isSelect()) {
            holder.titleTextView.setBackgroundResource(R.drawable.r_huang1);
            holder.titleTextView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.titleTextView.setBackgroundResource(R.drawable.r_hui);
            holder.titleTextView.setTextColor(context.getResources().getColor(R.color.textss));
        }
        // A new listener is made on each bind and captures the current item, so a recycled row
        // never reports the bean it showed before.
        holder.titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: the tapped chip becomes the only selected one.
                setSelectList(item.getId());
                if (listener != null)
                    listener.select(item);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView titleTextView;
    }

    public static interface SelectListener {
        public void select(BaoZhuangTypeBean bean);
    }
}
