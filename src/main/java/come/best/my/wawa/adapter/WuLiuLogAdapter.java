/*
 * Rows use the usual convertView reuse: a holder of found views is stored as the view's tag and
 * fetched again when the row is recycled. What a row shows depends on both its position and
 * getCount, so marker and line visibility are reset on every bind.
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

import java.util.List;

/**
 * Plain ListView adapter for log entries. Each row shows its entry and toggles its connector line
 * and its first or later marker. The list is held by reference, so the caller's changes show on
 * the next refresh.
 */
public class WuLiuLogAdapter extends BaseAdapter {

    /**
     * getCount, getItem and getView all read this list directly, so it must be non-null.
     */
    private List<String> list;
    private Context context;
    private OnNoticeListener onNoticeListener;


    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public WuLiuLogAdapter(Context context, List<String> list) {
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
        // The position doubles as the id, so an entry's id changes when entries before it are
        // inserted or removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against the parent with attachToRoot false, so the row gets layout params
            // from the ListView while the ListView still adds the view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.wuliulog_item, parent, false);

            holder.xian = convertView.findViewById(R.id.xian);
            holder.img1 = convertView.findViewById(R.id.img1);
            holder.time = convertView.findViewById(R.id.time);
            holder.time1 = convertView.findViewById(R.id.time1);
            holder.desc = convertView.findViewById(R.id.desc);
            holder.img = convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.desc.setText(list.get(position));

        // Both branches set visibility because a recycled view may carry the other state. With one
        // entry, row 0 is both first and last, so it shows the first marker and no connector line.
        if (position == getCount() - 1) {
            holder.xian.setVisibility(View.GONE);
        } else {
            holder.xian.setVisibility(View.VISIBLE);
        }
        // Row 0 shows img and hides img1; every later row does the reverse.
        if (position == 0) {
            holder.img.setVisibility(View.VISIBLE);
            holder.img1.setVisibility(View.GONE);
        } else {
            holder.img.setVisibility(View.GONE);
            holder.img1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView time, time1, desc;
        View xian;
        ImageView img, img1;
    }


    public interface OnNoticeListener {
        void setNoticeListener(int type, int num, String name);

    }
}
