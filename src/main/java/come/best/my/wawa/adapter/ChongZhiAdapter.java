/*
 * A ListView adapter for recharge packages, built over a list the caller passes in and reads
 * directly. Each row shows image, name, description and price prefixed with "￥", and only the
 * first row shows the tehuiimg badge. Tapping a row hands its bean to OnNoticeListener, which must
 * be set before rows can be tapped, since the click calls it without a null check.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ChongZhiBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

public class ChongZhiAdapter extends BaseAdapter {

    private Context context;
    private List<ChongZhiBean> list;
    private OnNoticeListener onNoticeListener;

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public interface OnNoticeListener{
        void setNoticeListener(ChongZhiBean bean);
    }

    /**
     * The list is kept by reference, not copied. Caller changes appear after notifyDataSetChanged,
     * and a null list would make getCount throw.
     */
    public ChongZhiAdapter(Context context,List<ChongZhiBean> list) {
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
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.chongzhi_item, parent, false);
            holder.tehuiimg = (ImageView) convertView.findViewById(R.id.tehuiimg);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.desc = (TextView) convertView.findViewById(R.id.desc);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.itemLinearLayout = (LinearLayout) convertView.findViewById(R.id.itemLinearLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ChongZhiBean mEntity = list.get(position);
        // Visibility is set in both branches because a recycled row may come from position 0 and
        // still show the badge.
        if(position == 0){
            holder.tehuiimg.setVisibility(View.VISIBLE);
        }else {
            holder.tehuiimg.setVisibility(View.GONE);
        }
        GlideUtil.showImg(context, mEntity.getImage(), holder.img);
        holder.name.setText(mEntity.getName());
        holder.desc.setText(mEntity.getDescribe());
        // The price is shown as text after the yuan sign. For example, a price of "30" displays as
        // "￥30".
        holder.money.setText("￥"+mEntity.getPrice());
        holder.itemLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tapped package's bean to the screen that set the listener.
                onNoticeListener.setNoticeListener(mEntity);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private ImageView img,tehuiimg;
        private TextView name,desc,money;
        private LinearLayout itemLinearLayout;
    }

}
