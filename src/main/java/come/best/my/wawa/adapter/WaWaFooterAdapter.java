/*
 * Turns a list of goods beans into rows for an AdapterView. Each row shows the item's image, a
 * status label and icon picked from the machine's work flag, an optional remark, and the name and
 * coin text. Tapping a row opens one of two activities, picked by the item's full-screen flag. The
 * list given to the constructor is kept by reference, and the refresh and load-more methods edit
 * it in place before calling notifyDataSetChanged. The constructor's width sets each row's
 * image-area height once, when the row is inflated.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.WaWa;
import come.best.my.wawa.activity.WaWaOrther;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.bean.MsgBean;
import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

public class WaWaFooterAdapter extends BaseAdapter{

    /**
     * Same object the caller passed in, so every change here is seen by the caller too; it must
     * support clear and add.
     */
    private List<GoodsListBean.DataBean> list;
    private Context context;
    /**
     * Used only to size the image area: height is width / 2 with integer division, so 720 gives
     * 360 and 721 also gives 360.
     */
    int width;
    public WaWaFooterAdapter(Context context, List<GoodsListBean.DataBean> list, int width){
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
     * Clears first and then copies, so a null argument leaves an empty list. Passing the list
     * returned by getList() also ends up empty, since it is the same object.
     */
    public void setRefresh(List<GoodsListBean.DataBean> list){
        this.list.clear();
        if(list!=null)
            this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Inserts at index 0, so every existing row moves down one position.
     */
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

    /**
     * Returns the live backing list, not a copy; edits made through it appear only after
     * notifyDataSetChanged.
     */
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
        // The id is just the position, so it changes for every row after an insert at the top.
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row looks up its views and sets the image height; a recycled row
        // takes its holder from the tag, so the resize runs once per row view.
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = (LayoutInflater.from(context)).inflate(R.layout.item_wawafooter,parent,false);
            holder.itemview = rowView.findViewById(R.id.itemview);
            holder.imgview = rowView.findViewById(R.id.imgview);
            holder.img = rowView.findViewById(R.id.img);
            holder.statusimg = rowView.findViewById(R.id.statusimg);
            holder.status = rowView.findViewById(R.id.status);
            holder.money = rowView.findViewById(R.id.money);
            holder.title = rowView.findViewById(R.id.title);
            holder.num = rowView.findViewById(R.id.num);
            ViewGroup.LayoutParams linearParams =holder.imgview.getLayoutParams();
            linearParams.height=width / 2;
            holder.imgview.setLayoutParams(linearParams);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        GoodsListBean.DataBean bean=list.get(position);
        GlideUtil.showImg(CommonAppContext.getContext(),bean.getImage(),holder.img);
        // The constant is on the left, so a null work value takes the else branch; getMachine()
        // itself must not return null.
        if("0".equals(bean.getMachine().getWork())) {
            holder.status.setText("空闲中");
            holder.status.setTextColor(CommonAppContext.getContext().getResources().getColor(R.color.color_4ABE5E));
            holder.statusimg.setImageResource(R.mipmap.youxi);
        }else {
            holder.status.setText("火爆");
            holder.status.setTextColor(CommonAppContext.getContext().getResources().getColor(R.color.color_F7391F1));
            holder.statusimg.setImageResource(R.mipmap.youxis);
        }
        // A null or empty remark hides the view. Visibility is set in both branches because a
        // recycled row may still carry the other state.
        if(TextUtils.isEmpty(bean.getRemark())){
            holder.money.setVisibility(View.GONE);
        }else {
            holder.money.setVisibility(View.VISIBLE);
            holder.money.setText(bean.getRemark());
        }
        holder.title.setText(bean.getName());
        holder.num.setText(bean.getGold_coin());

        // A new listener is set on every bind, so a recycled row opens the bean of its current
        // position. A full_screen of "1" goes to WaWaOrther; any other value, null included, goes
        // to WaWa.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if("1".equals(bean.getFull_screen())){
                   WaWaOrther.launch(context,bean.getId());
               }else {
                   WaWa.launch(context,bean.getId());
               }
            }
        });

        return rowView;
    }

    private class ViewHolder{
        LinearLayout itemview;
        RelativeLayout imgview;
        ImageView img,statusimg;
        private TextView money, title,status,num;

    }
}
