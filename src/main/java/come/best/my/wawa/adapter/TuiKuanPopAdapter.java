/*
 * Renders a single-choice list of FeedbackBean entries, each row showing a name and a CheckBox
 * that mirrors the bean's select flag. Tapping the row container or the checkbox clears the flag
 * on every bean, sets it on the tapped one, redraws and hands the chosen bean to OnNoticeListener.
 * The choice lives in the beans, so the caller's list carries the current selection. A listener
 * has to be set before the first tap.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.FeedbackBean;

import java.util.List;

public class TuiKuanPopAdapter extends BaseAdapter {
    private List<FeedbackBean> list;
    private Context context;
    private OnNoticeListener onNoticeListener;

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public TuiKuanPopAdapter(Context context, List<FeedbackBean> list) {
        this.list = list;
        this.context = context;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {

        return list.get(i);
    }

    public long getItemId(int i) {

        return i;
    }

    /**
     * position is final because both click listeners capture it.
     */
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.tuikuanpop_item, viewGroup, false);
            viewHolder.gouxuan = (TextView) convertView.findViewById(R.id.gouxuan);
            viewHolder.register_agree = (CheckBox) convertView.findViewById(R.id.register_agree);
            viewHolder.itemLinearLayout = (LinearLayout) convertView.findViewById(R.id.itemLinearLayout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final FeedbackBean mEntity = list.get(position);
        viewHolder.gouxuan.setText(mEntity.getName());
        // The checkbox is driven from the bean, not from its own earlier state, so recycled rows
        // show the right value.
        viewHolder.register_agree.setChecked(mEntity.isSelect());
        // Listeners are replaced on every bind so a recycled row acts on its current position, not
        // the one it was first built for.
        viewHolder.itemLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three beans and a tap on index 1, the loop sets all three false and the
                // next line sets index 1 true, leaving exactly one selected.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                notifyDataSetChanged();
                onNoticeListener.setNoticeListener(mEntity);
            }
        });
        // A CheckBox toggles itself before onClick runs, but the redraw resets it from the model,
        // so tapping an already checked box leaves it checked.
        viewHolder.register_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                notifyDataSetChanged();
                onNoticeListener.setNoticeListener(mEntity);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView gouxuan;
        private CheckBox register_agree;
        private LinearLayout itemLinearLayout;
    }

    public interface OnNoticeListener {
        void setNoticeListener(FeedbackBean message);
    }
}
