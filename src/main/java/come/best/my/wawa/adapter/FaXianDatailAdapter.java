/*
 * Shows goods items as a horizontal RecyclerView strip, each with an image, a machine status badge
 * and a gold coin count. When attached, the adapter keeps the RecyclerView and installs a
 * horizontal LinearLayoutManager on it; replaceAll later uses that reference to scroll back to the
 * start. Rows are bound from dataList, and a tap is either handed to a registered
 * OnRecyclerViewItemClickListener or, without one, opens WaWaOrther or WaWa by the item's
 * full_screen flag. addData and removeData change the list with item-level notifications so the
 * RecyclerView can animate them.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.WaWa;
import come.best.my.wawa.activity.WaWaOrther;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class FaXianDatailAdapter extends RecyclerView.Adapter<FaXianDatailAdapter.ViewHolder> {

    /**
     * The list is final and owned here; callers only change it through the methods below.
     */
    private final List<GoodsListBean.DataBean> dataList = new ArrayList<>();

    /**
     * Set in onAttachedToRecyclerView, so replaceAll must not run before the adapter is attached.
     */
    private RecyclerView recyclerView;
    private Context context;

    public FaXianDatailAdapter(Context context) {
        this.context = context;
    }

    /**
     * While this is null, taps open a screen directly instead of calling back.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setRecyclerViewOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(GoodsListBean.DataBean data);
    }

    public void replaceAll(List<GoodsListBean.DataBean> list) {
        dataList.clear();
        // A null or empty argument leaves the strip empty.
        if (list != null && list.size() > 0) dataList.addAll(list);
        notifyDataSetChanged();
        // Jumps back to the first item so a new list is not shown scrolled to the old offset.
        recyclerView.scrollToPosition(0);
    }

    /**
     * position must lie between 0 and the current size inclusive, or addAll throws; the inserted
     * range is then announced from that index.
     */
    public void addData(int position, List<GoodsListBean.DataBean> list) {
        dataList.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * position must be a valid index; only that single row is announced as removed.
     */
    public void removeData(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Attaching replaces any layout manager set beforehand with a horizontal one.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.faxiantuijian_items, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Any exception while binding, for example a null machine object, is caught and the rest
        // of that row's binding is skipped.
        try {
            final GoodsListBean.DataBean data = dataList.get(position);

            GlideUtil.showImg(context,data.getImage(),holder.img);

            // A work value of exactly "0" gives the idle label, color and icon; any other value,
            // including null, gives the busy state.
            if ("0".equals(data.getMachine().getWork())){
                holder.status.setText("空闲中");
                holder.status.setTextColor(context.getResources().getColor(R.color.color_4ABE5E));
                holder.statusimg.setImageResource(R.mipmap.youxi);
            }else {
                holder.status.setText("火爆");
                holder.status.setTextColor(context.getResources().getColor(R.color.color_F7391F1));
                holder.statusimg.setImageResource(R.mipmap.youxis);
            }

            holder.num.setText(data.getGold_coin());
            holder.itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A registered listener takes over the tap entirely; only without one does the
                    // adapter pick a screen, WaWaOrther when full_screen is "1" and WaWa
                    // otherwise.
                    if (mOnItemClickListener == null) {
                        if ("1".equals(data.getFull_screen())){
                            WaWaOrther.launch(context, data.getId());
                        }else {
                            WaWa.launch(context, data.getId());
                        }
                    } else {
                        mOnItemClickListener.onItemClick(data);
                    }
                }
            });



        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the row's views once per inflated row; binding then only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView num, status;

        ImageView img;

        ImageView statusimg;

        RelativeLayout itemview;

        public ViewHolder(View itemView) {
            super(itemView);
            itemview = itemView.findViewById(R.id.itemview);
            img = itemView.findViewById(R.id.img);
            status = itemView.findViewById(R.id.status);
            num = itemView.findViewById(R.id.num);
            statusimg = itemView.findViewById(R.id.statusimg);
        }
    }

}
