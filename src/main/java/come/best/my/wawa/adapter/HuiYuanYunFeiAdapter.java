/*
 * Supplies rows for an AdapterView from a list of VipBean.DataItemBean, each row showing an image,
 * a name, a description and a count followed by "张". getView inflates huiyuanyunfei_item only when
 * no recycled row is passed in, caches the child views in a ViewHolder stored as the row's tag,
 * and then binds the item at that position. The constructor stores the caller's list itself, so
 * getCount and getView read whatever that list holds when they run. A SelectListener can be stored
 * through setSelectListener.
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
import come.best.my.wawa.bean.ChongZhiTopBean;
import come.best.my.wawa.bean.VipBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

public class HuiYuanYunFeiAdapter extends BaseAdapter {

    private Context context;
    private List<VipBean.DataItemBean> list;

    public HuiYuanYunFeiAdapter(Context context, List<VipBean.DataItemBean> list) {
        this.context = context;
        this.list = list;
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
        // The row id is the position itself, so an id follows the slot rather than the item when
        // the list is reordered.
        return position;
    }
    SelectListener listener;
    public void setSelectListener(SelectListener listener) {
        this.listener=listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row; the AdapterView attaches it.
            convertView = LayoutInflater.from(context).inflate(R.layout.huiyuanyunfei_item, parent, false);
            holder.image = convertView.findViewById(R.id.image);
            holder.name = convertView.findViewById(R.id.name);
            holder.describe = convertView.findViewById(R.id.describe);
            holder.number = convertView.findViewById(R.id.number);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set as its tag above, so the findViewById
            // lookups are skipped.
            holder = (ViewHolder) convertView.getTag();
        }
        VipBean.DataItemBean itemBean=list.get(position);
        GlideUtil.showImg(context,itemBean.getImage(),holder.image);
        holder.name.setText(itemBean.getName());
        holder.describe.setText(itemBean.getDescribe());
        // For example, a number of 3 displays as "3张".
        holder.number.setText(itemBean.getNumber()+"张");
        return convertView;
    }




    private class ViewHolder {
        private ImageView image;
        TextView name;
        TextView describe;
        TextView number;
    }

    public interface SelectListener{
        void select(ChongZhiTopBean bean);
    }
}
