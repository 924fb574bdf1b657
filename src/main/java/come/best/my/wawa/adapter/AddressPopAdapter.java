package come.best.my.wawa.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.AddressBean;

import java.util.List;

/**
 * Region rows of AddressPop, sorted by initial: the first row of each initial shows the letter
 * above the name. getPositionForSection lets the side bar jump to a letter. The list is the
 * caller's, by reference.
 */
public class AddressPopAdapter extends BaseAdapter {
    private List<AddressBean> list;
    private Activity context;

    public AddressPopAdapter(Activity context, List<AddressBean> list) {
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
        return position;
    }

    /**
     * Initial of a row, or 0 when it has none.
     */
    private char getSectionForPosition(int position) {
        String first = list.get(position).getFirst();
        // Upper-casing makes "a" and "A" the same section. Char 0 marks a row with no initial and
        // never equals a letter.
        return TextUtils.isEmpty(first) ? 0 : first.toUpperCase().charAt(0);
    }

    /**
     * First row whose initial is the given letter, or -1 when there is none.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.addresspop_item, parent, false);
            holder.catalog = convertView.findViewById(R.id.catalog);
            holder.name = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        char section = getSectionForPosition(position);
        // The letter shows only on the first row with that initial, so the list must be grouped by
        // initial for one header per letter. Rows without an initial never get a header.
        if (section != 0 && position == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(String.valueOf(section));
        } else {
            // Hidden explicitly because a recycled row may have shown a header.
            holder.catalog.setVisibility(View.GONE);
        }
        holder.name.setText(list.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        TextView catalog;
        TextView name;
    }
}
