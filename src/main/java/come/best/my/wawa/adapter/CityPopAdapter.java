/*
 * A ListView adapter that shows the name of each AddressBean in a city popup list. It reads the
 * caller's list directly, and updateListView swaps in another list and redraws. getData returns
 * the list currently in use.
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

public class CityPopAdapter extends BaseAdapter {
    private Context mContext;

    private List<AddressBean> list;

    public CityPopAdapter(Context mContext, List<AddressBean> list){
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the reference without copying. The new list must not be null, since getCount calls
     * size on it.
     */
    public void updateListView(List<AddressBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AddressBean> getData(){
        return this.list;
    }


    public List<AddressBean> getSelectList(){
        List<AddressBean> data = new ArrayList<>();
        int len = list.size();
        for(int i = 0; i < len; i++){
        }
        return data;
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


    public View getView(final int position, View convertView, ViewGroup parent) {
        final AddressBean addressBean = list.get(position);
        ViewHolder holder;
        // The holder holding tv_city_name is created once per inflated row and reused from the tag
        // afterwards.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.citypop_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Shows only the address name. Each bind overwrites the text, so recycled rows show no
        // stale names.
        holder.tvTitle.setText(list.get(position).getName());

        return convertView;
    }

    private class ViewHolder {
        TextView tvTitle;
    }
}
