/*
 * Binds goods beans to rows that show an image, a name and an optional remark, plus a delete icon
 * that removes the row. The list is kept by reference. The refresh and load-more methods and the
 * delete click all change that list in place and then notify, so the caller's list changes as
 * well. The constructor's width sets each new row's image-area height to a third of it.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.bean.MsgBean;
import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

public class WaWaGuanLianAdapter extends BaseAdapter{

    /**
     * Shared with the caller; row deletes and every refresh method edit this object directly.
     */
    private List<GoodsListBean.DataBean> list;
    private Context context;
    int width;
    public WaWaGuanLianAdapter(Context context, List<GoodsListBean.DataBean> list, int width){
        this.context = context;
        this.list = list;
        this.width = width;
    }
    SelectListener listener;

    public void setSelectListener(SelectListener listener){
        this.listener = listener;
    }

    public interface SelectListener{
        void select(MsgBean msg);
    }

    /**
     * A null argument empties the list. Clearing happens first, so passing getList() itself also
     * leaves it empty.
     */
    public void setRefresh(List<GoodsListBean.DataBean> list){
        this.list.clear();
        if(list!=null)
            this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setRefreshTop(GoodsListBean.DataBean bean){
        list.add(0,bean);
        this.notifyDataSetChanged();
    }

    public void setLoadmore(GoodsListBean.DataBean bean){
        list.add(bean);
        this.notifyDataSetChanged();
    }

    public void setLoadmore(List<GoodsListBean.DataBean> list){
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public List<GoodsListBean.DataBean> getList() {
        return list;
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
        // The id equals the position, so ids move after a delete or an insert at the top.
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        ViewHolder holder;
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = (LayoutInflater.from(context)).inflate(R.layout.item_wawaguanlian,parent,false);
            holder.imgview = rowView.findViewById(R.id.imgview);
            holder.img = rowView.findViewById(R.id.img);
            holder.title = rowView.findViewById(R.id.title);
            holder.money = rowView.findViewById(R.id.money);
            holder.shanchu = rowView.findViewById(R.id.shanchu);
            ViewGroup.LayoutParams linearParams =holder.imgview.getLayoutParams();
            // Integer division: a width of 720 gives a height of 240.
            linearParams.height=width / 3;
            holder.imgview.setLayoutParams(linearParams);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        GoodsListBean.DataBean bean=list.get(position);
        GlideUtil.showImg(CommonAppContext.getContext(),bean.getImage(),holder.img);
        holder.title.setText(bean.getName());
        // Visibility is set both ways because recycled rows may have been hidden.
        if(TextUtils.isEmpty(bean.getRemark())){
            holder.money.setVisibility(View.GONE);
        }else {
            holder.money.setVisibility(View.VISIBLE);
            holder.money.setText(bean.getRemark());
        }
        // Uses the position captured at bind time. After a removal, notifyDataSetChanged rebinds
        // the visible rows, so later rows get listeners with their new, shifted positions.
        holder.shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               list.remove(position);
               notifyDataSetChanged();
            }
        });
        return rowView;
    }

    private class ViewHolder{
        RelativeLayout imgview;
        RoundedImageView img;
        private TextView money, title;
        ImageView shanchu;
    }
}
