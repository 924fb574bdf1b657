/*
 * Backs an AdapterView with a list of VipBean.DataItemBean. Each row shows the item's image
 * through GlideUtil, its name, and its number with "张" appended. Rows are built with the usual
 * convertView-and-tag holder pattern. The list is read directly on each call, so the count always
 * matches its current size.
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

public class HuiYuanChangWanAdapter extends BaseAdapter {


    /**
     * Stored through setSelectListener. It takes a ChongZhiTopBean, not the VipBean items this
     * adapter lists.
     */
    SelectListener listener;
    public void setSelectListener(SelectListener l){
        listener=l;
    }
    public interface  SelectListener{
        void select(ChongZhiTopBean item);
    }
    /**
     * Kept by reference from the constructor. getCount and getView read it on every call.
     */
    private List<VipBean.DataItemBean> list;


    private Context context;
    public HuiYuanChangWanAdapter(Context context, List<VipBean.DataItemBean> list) {

        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) { return list.get(position); }
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View layoutView;
        ViewHolder holder;
        // New rows are inflated and their three views cached in a ViewHolder tag. Recycled rows
        // take the holder back from the tag.
        if (view == null) {
            holder = new ViewHolder();

            layoutView = LayoutInflater.from(context).inflate(R.layout.huiyuanchangwan_item, viewGroup,false);

            holder.image = layoutView.findViewById(R.id.image);
            holder.describe =  layoutView.findViewById(R.id.describe);
            holder.number=  layoutView.findViewById(R.id.number);
            layoutView.setTag(holder);
        }
        else {
            layoutView = view;
            holder = (ViewHolder) layoutView.getTag();
        }

        VipBean.DataItemBean dataItemBean = list.get(position);

        GlideUtil.showImg(context,dataItemBean.getImage(),holder.image);
        holder.describe.setText(dataItemBean.getName());
        // The number is joined with "张" by string concatenation, so a number of 3 shows "3张".
        holder.number.setText(dataItemBean.getNumber()+"张");

        return layoutView;
    }



    private class ViewHolder {

        private ImageView image;
        TextView describe,number;

    }
}
