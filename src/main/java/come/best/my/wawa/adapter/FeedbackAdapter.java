/*
 * Shows feedback choices as ListView rows, each with a name and a checkbox whose state comes from
 * the bean's isSelect flag. Rows are inflated once and reused through a ViewHolder kept in the
 * view tag. Clicks on either the row or the checkbox are reported through OnNoticeListener with
 * type 0, the row position and an empty string. The adapter does not change any bean itself, so
 * the listener has to update the selection and refresh the adapter.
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

/**
 * Reads the caller's list directly; changes to it need a notifyDataSetChanged to appear.
 */
public class FeedbackAdapter extends BaseAdapter {
    private Context context;
    private List<FeedbackBean> list;
    public FeedbackAdapter(Context context, List<FeedbackBean> list){
        this.list = list;
        this.context = context;
    }

    public void setOnNoticeListener(OnNoticeListener listener) {
        onNoticeListener = listener;
    }
    private OnNoticeListener onNoticeListener;
    /**
     * Receives a type code, the tapped position and a text value; this adapter always passes 0 and
     * "".
     */
    public interface OnNoticeListener{
        void setNoticeListener(int type, int position, String a);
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
            view = LayoutInflater.from(context).inflate(R.layout.feedback_item, parent, false);
            holder.gouxuan = (TextView) view.findViewById(R.id.gouxuan);
            holder.register_agree = (CheckBox) view.findViewById(R.id.register_agree);
            holder.itemLinearLayout = (LinearLayout) view.findViewById(R.id.itemLinearLayout);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        FeedbackBean item = list.get(position);

        holder.gouxuan.setText(item.getName());
        // The checkbox is reset from the bean on every bind, so a state toggled by a tap is
        // replaced by the bean's flag at the next redraw.
        holder.register_agree.setChecked(item.isSelect());

        // The listener is called without a null check, so it must be set before rows can be
        // tapped.
        holder.itemLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoticeListener.setNoticeListener(0, position, "");
            }
        });
        // The checkbox gets its own click handler because it consumes its own clicks; both
        // handlers report the same values.
        holder.register_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoticeListener.setNoticeListener(0, position, "");
            }
        });

        return view;
    }
    private class ViewHolder {
        private TextView gouxuan;
        private CheckBox register_agree;
        private LinearLayout itemLinearLayout;
    }
}
