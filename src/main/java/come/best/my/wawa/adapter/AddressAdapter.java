/*
 * Fills an address list with one row per ExpressAddressBean and reports taps through a single
 * listener. getView reuses rows through a ViewHolder stored as the row's tag. It fills in the
 * consignee, the phone, a default badge and the address text from fullAddress, and it shows the
 * check mark only on the row whose id matches the one passed to setId. Each bind sets new click
 * listeners on the row and on the edit button, and these pass label 0 or 1 with the position and
 * address id. A change from setId or to the list shows only after the caller calls
 * notifyDataSetChanged. AddressCheckAdapter also uses fullAddress.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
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
 * Address list rows. Tapping a row reports label 0, the 编辑 button label 1; the row whose id was
 * given to setId (the address in use) carries a check mark. The list is the caller's, by
 * reference.
 */
public class AddressAdapter extends BaseAdapter {
    private List<ExpressAddressBean> list;
    private Context context;
    /**
     * Id of the address in use; when it is null or empty, no row is marked.
     */
    private String id;

    public AddressAdapter(Context context, List<ExpressAddressBean> list) {
        this.list = list;
        this.context = context;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Only one listener is held, and taps are ignored while it is null.
     */
    private OnNoticeListener onNoticeListener;

    public interface OnNoticeListener {
        public void setNoticeListener(int lable, int position, String address_id);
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
        // Ids are list positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row already holds its ViewHolder as its tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
            holder.itemview = convertView.findViewById(R.id.itemview);
            holder.name = convertView.findViewById(R.id.name);
            holder.mobile = convertView.findViewById(R.id.mobile);
            holder.moren = convertView.findViewById(R.id.moren);
            holder.address = convertView.findViewById(R.id.address);
            holder.xuanze = convertView.findViewById(R.id.xuanze);
            holder.bianji = convertView.findViewById(R.id.bianji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every view is filled in again on each call, because a reused row still shows the address
        // it displayed before.
        ExpressAddressBean item = list.get(position);
        holder.name.setText(item.getConsignee());
        holder.mobile.setText(item.getMobile());
        holder.moren.setVisibility(item.isIs_default() ? View.VISIBLE : View.GONE);
        holder.address.setText(fullAddress(item));
        // A null or empty id never matches, so with nothing selected no row shows the check mark.
        holder.xuanze.setVisibility(!TextUtils.isEmpty(id) && id.equals(item.getId()) ? View.VISIBLE : View.GONE);
        // The listeners are replaced on every bind so a reused row reports its current position
        // and id, not those of the address it showed before.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoticeListener != null) {
                    onNoticeListener.setNoticeListener(0, position, item.getId());
                }
            }
        });
        holder.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoticeListener != null) {
                    onNoticeListener.setNoticeListener(1, position, item.getId());
                }
            }
        });
        return convertView;
    }

    /**
     * "province city district address", leaving out empty parts.
     */
    static String fullAddress(ExpressAddressBean item) {
        // Example: province "A", an empty city, district "B" and address "C" give "A B C". A space
        // is added only once the text is not empty, so there is no leading or double space. Null
        // parts are skipped like empty ones, and all-empty parts give "".
        StringBuilder text = new StringBuilder();
        String[] parts = {item.getProvince_name(), item.getCity_name(), item.getDistrict_name(), item.getAddress()};
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(" ");
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    private class ViewHolder {
        LinearLayout itemview;
        TextView name;
        TextView mobile;
        TextView moren;
        TextView address;
        ImageView xuanze;
        TextView bianji;
    }
}
