/*
 * List adapter over a list of strings for rows inflated from wuliu_item. getView inflates a row
 * only when no recycled view is offered, finds its TextView, CheckBox and LinearLayout once, and
 * keeps them in a ViewHolder stored as the row's tag so recycled rows skip those lookups. The
 * constructor also keeps a wuliuid string, and a notice listener can be set for row callbacks.
 */
package come.best.my.wawa.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import come.best.my.wawa.R;

import java.util.List;

public class WuLiuAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;
    String wuliuid;

    public void setOnNoticeListener(WuLiuAdapter.OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    private OnNoticeListener onNoticeListener;

    public WuLiuAdapter(Context context, List<String> list, String wuliuid) {
        this.list = list;
        this.context = context;
        this.wuliuid = wuliuid;
    }

    @Override
    public int getCount() {
        // The row count follows the list passed in, so changes to that list appear once
        // notifyDataSetChanged is called.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id moves to another item when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.wuliu_item, parent, false);
            holder.gouxuan = (TextView) convertView.findViewById(R.id.gouxuan);

            holder.register_agree = (CheckBox) convertView.findViewById(R.id.register_agree);
            holder.itemLinearLayout = (LinearLayout) convertView.findViewById(R.id.itemLinearLayout);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        return convertView;
    }


    private class ViewHolder {
        private TextView gouxuan;
        private CheckBox register_agree;
        private LinearLayout itemLinearLayout;
    }

    public interface OnNoticeListener {
        void setNoticeListener(int position, int type, String str);
    }
}
