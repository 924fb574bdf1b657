/*
 * Lists addresses for a picker, with a check icon on each row, and keeps track of the chosen one
 * inside the adapter. getView fills in each address the same way AddressAdapter does, using its
 * fullAddress, and chooses one of two icons by comparing the row's id with express_address_id. A
 * tap stores the row's id as the new choice, redraws the whole list so the old check clears, and
 * then tells the listener. The caller sets the first choice with setExpressAddressId.
 */
package come.best.my.wawa.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ExpressAddressBean;

import java.util.List;

/**
 * Address rows for AddressSelectPop. The row with the given express address id is checked; tapping
 * a row checks it instead and reports mode 0 with its position and id.
 */
public class AddressCheckAdapter extends BaseAdapter {
    private List<ExpressAddressBean> list;
    private Activity context;
    /**
     * The single chosen id: the caller sets it and taps replace it. Null or empty means no row is
     * checked.
     */
    private String express_address_id;

    public AddressCheckAdapter(Activity context, List<ExpressAddressBean> list) {
        this.list = list;
        this.context = context;
    }

    public void setExpressAddressId(String express_address_id) {
        this.express_address_id = express_address_id;
    }

    private OnNoticeListener onNoticeListener;

    public interface OnNoticeListener {
        public void setNoticeListener(int mode, int position, String id);
    }

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no reused view is passed in; a reused view brings its
        // ViewHolder in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.addresscheck_item, parent, false);
            holder.itemview = convertView.findViewById(R.id.itemview);
            holder.xuanze = convertView.findViewById(R.id.xuanze);
            holder.name = convertView.findViewById(R.id.name);
            holder.mobile = convertView.findViewById(R.id.mobile);
            holder.moren = convertView.findViewById(R.id.moren);
            holder.address = convertView.findViewById(R.id.address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpressAddressBean item = list.get(position);
        holder.name.setText(item.getConsignee());
        holder.mobile.setText(item.getMobile());
        holder.moren.setVisibility(item.isIs_default() ? View.VISIBLE : View.GONE);
        holder.address.setText(AddressAdapter.fullAddress(item));
        // Example: with express_address_id "7", only the row whose id is "7" gets c1 and every
        // other row gets c2; with no id set, every row gets c2.
        boolean checked = !TextUtils.isEmpty(express_address_id) && express_address_id.equals(item.getId());
        holder.xuanze.setImageResource(checked ? R.mipmap.c1 : R.mipmap.c2);
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored before the listener runs, and notifyDataSetChanged makes
                // every visible row bind again and update its icon, so the previously checked row
                // clears.
                express_address_id = item.getId();
                notifyDataSetChanged();
                if (onNoticeListener != null) {
                    onNoticeListener.setNoticeListener(0, position, item.getId());
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        LinearLayout itemview;
        ImageView xuanze;
        TextView name;
        TextView mobile;
        TextView moren;
        TextView address;
    }
}
