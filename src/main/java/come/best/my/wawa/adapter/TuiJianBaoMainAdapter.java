/*
 * Horizontal list of recommended goods for a different layout. Each card shows an image, a status
 * label and the coin count. The status is "idle" when the machine work value is "0" and "hot"
 * otherwise. Every tap goes only to the click listener. replaceAll, addData and removeData change
 * the list and send the matching notify call. replaceAll scrolls to the start, so it needs the
 * adapter attached to a RecyclerView first.
 */
package come.best.my.wawa.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TuiJianBaoMainAdapter extends RecyclerView.Adapter<TuiJianBaoMainAdapter.ViewHolder> {

    private Context context;
    /**
     * Set on attach; replaceAll uses it to scroll back to position 0.
     */
    private RecyclerView recyclerView;

    /**
     * item点击回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(GoodsListBean.DataBean dataBean);
    }

    private final List<GoodsListBean.DataBean> dataList = new ArrayList<>();
    /**
     * Taps go only to this listener, so set it before the list can be tapped.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public TuiJianBaoMainAdapter(Context context) {
        this.context = context;

    }


    /**
     * 绑定点击事件监听
     */
    public void setRecyclerViewOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * A null or empty list clears the cards. The view then redraws and returns to the first
     * position.
     */
    public void replaceAll(List<GoodsListBean.DataBean> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    /**
     * positionStart may range from 0 to the current size. For example, with 3 items, inserting 1
     * at 0 shifts the others right and reports position 0 as inserted.
     */
    public void addData(int positionStart, List<GoodsListBean.DataBean> list) {
        dataList.addAll(positionStart, list);
        notifyItemRangeInserted(positionStart, list.size());

    }


    /**
     * Removes one item at that index and animates only that row away; an invalid index throws.
     */
    public void removeData(int positionStart) {
        dataList.remove(positionStart);
        notifyItemRemoved(positionStart);

    }

    /**
     * Forces a horizontal LinearLayoutManager, replacing any set on the RecyclerView, each time
     * the adapter is attached.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.baomantuijian_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GoodsListBean.DataBean data = dataList.get(position);
        GlideUtil.showImg(context, data.getImage(), holder.img);
        // Only the exact string "0" shows the idle label, color and icon. Any other work value
        // shows the hot set.
        if ("0".equals(data.getMachine().getWork())) {
            holder.status.setText("空闲中");
            holder.status.setTextColor(context.getResources().getColor(R.color.color_4ABE5E));
            holder.statusimg.setImageResource(R.mipmap.youxi);
        } else {
            holder.status.setText("火爆");
            holder.status.setTextColor(context.getResources().getColor(R.color.color_F7391F1));
            holder.statusimg.setImageResource(R.mipmap.youxis);
        }
        holder.num.setText(data.getGold_coin());

        // The bound item is captured here, so a recycled card reports the item it currently shows.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the card's views, looked up once per created row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemview;
        ImageView img;
        TextView status;
        TextView num;
        ImageView statusimg;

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
