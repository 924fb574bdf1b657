/*
 * Backs a BaseAdapter list of AddressBean entries, where each row is one text showing the name,
 * coloured by the entry's select flag. updateListView replaces the shown list with the caller's
 * list, and getSelectList scans that list for flagged entries. This adapter never changes a select
 * flag itself, so callers set the flags and then refresh.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class QuPopAdapter extends BaseAdapter {
    private Context mContext;
    private List<AddressBean> list = new ArrayList<>();//需要显示的列表数据

    public QuPopAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void updateListView(List<AddressBean> list) {
        // The caller's list object is kept rather than copied, so later edits to it appear after
        // the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AddressBean> getData() {
        return list;
    }

    /**
     * Returns a new list in display order holding only the flagged entries; it is empty when
     * nothing is selected.
     */
    public List<AddressBean> getSelectList() {
        List<AddressBean> listsele = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).isSelect()) {
                listsele.add(list.get(i));
            }
        }
        return listsele;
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
        // The position doubles as the id, so ids are not stable across updateListView calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        AddressBean addressBean = list.get(position);
        // A new row is inflated only when there is no view to reuse; a reused view carries its
        // holder in the tag and skips the findViewById lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.qupop_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both colours are set explicitly so a reused row never keeps the highlight of an earlier
        // entry.
        if (list.get(position).isSelect()) {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_FF6203));
        } else {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.texts));
        }


        holder.tvTitle.setText(list.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        TextView tvTitle;
    }
}
