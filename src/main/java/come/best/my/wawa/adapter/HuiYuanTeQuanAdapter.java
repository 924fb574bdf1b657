/*
 * Backs an AdapterView with a list of VipBean.DataItemBean. Each row shows the item's image
 * through GlideUtil, its name and its description; no count is shown. Rows reuse a convertView
 * whose tag holds the cached views. The list passed in is read directly, so the row count follows
 * its current size.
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

public class HuiYuanTeQuanAdapter extends BaseAdapter {


    /**
     * Stored through setSelectListener. It takes a ChongZhiTopBean, not the VipBean items listed
     * here.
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
    public HuiYuanTeQuanAdapter(Context context, List<VipBean.DataItemBean> list) {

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
        // The layout is inflated and its image, name and description views cached only for a new
        // row. Recycled rows take the holder from the tag.
        if (view == null) {
            holder = new ViewHolder();

            layoutView = LayoutInflater.from(context).inflate(R.layout.huiyuantequan_item, viewGroup,false);

            holder.image = layoutView.findViewById(R.id.image);
            holder.name =  layoutView.findViewById(R.id.name);
            holder.describe =  layoutView.findViewById(R.id.describe);
            layoutView.setTag(holder);
        }
        else {
            layoutView = view;
            holder = (ViewHolder) layoutView.getTag();
        }

        VipBean.DataItemBean dataItemBean = list.get(position);

        // GlideUtil loads the image into the cached view. The name and description are set each
        // time, so a recycled row shows the current item.
        GlideUtil.showImg(context,dataItemBean.getImage(),holder.image);
        holder.name.setText(dataItemBean.getName());
        holder.describe.setText(dataItemBean.getDescribe());

        return layoutView;
    }



    private class ViewHolder {

        private ImageView image;
        TextView name,describe,number;

    }
}
