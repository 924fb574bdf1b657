/*
 * Horizontal list of recommended goods with more detail. Each card shows an image, a name, the
 * coin count and a status label with an icon and a colored background. The status is "idle" when
 * the machine work value is "0" and "hot" otherwise. Tapping a card goes to the click listener if
 * one is set. Without one, the card opens WaWaOrther when full_screen is "1" and WaWa otherwise,
 * passing the item id. replaceAll, addData and removeData change the list with matching notify
 * calls. replaceAll needs the adapter attached, because it scrolls the stored RecyclerView.
 */
package come.best.my.wawa.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.WaWa;
import come.best.my.wawa.activity.WaWaOrther;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TuiJianDatailAdapter extends RecyclerView.Adapter<TuiJianDatailAdapter.ViewHolder> {

    private Context context;
    /**
     * Set on attach; replaceAll uses it to scroll to the start.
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
     * While null, taps open a screen directly instead of calling back.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public TuiJianDatailAdapter(Context context) {
        this.context = context;

    }


    /**
     * 绑定点击事件监听
     */
    public void setRecyclerViewOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * A null or empty list clears every card. The view then redraws and scrolls to the first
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
     * positionStart must be between 0 and the current size. For example, with 4 items, inserting 3
     * at 2 puts them at 2 to 4 and pushes the old items 2 and 3 to positions 5 and 6.
     */
    public void addData(int positionStart, List<GoodsListBean.DataBean> list) {
        dataList.addAll(positionStart, list);
        notifyItemRangeInserted(positionStart, list.size());

    }


    /**
     * Removes one item and notifies only that position; an index outside the list throws.
     */
    public void removeData(int positionStart) {
        dataList.remove(positionStart);
        notifyItemRemoved(positionStart);

    }

    /**
     * Sets a new horizontal layout manager every time the adapter is attached, overriding any set
     * elsewhere.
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
                inflate(R.layout.hometuijian_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GoodsListBean.DataBean data = dataList.get(position);
        GlideUtil.showImg(context, data.getImage(), holder.img);
        // Only the exact string "0" counts as idle. The label, text color, icon and background
        // drawable all switch together, so a reused card never mixes the two states.
        if ("0".equals(data.getMachine().getWork())) {
            holder.status.setText("空闲中");
            holder.status.setTextColor(context.getResources().getColor(R.color.color_4ABE5E));
            holder.statusimg.setImageResource(R.mipmap.youxi);
            holder.statusimg1.setBackgroundResource(R.drawable.r_lvs);
        } else {
            holder.status.setText("火爆");
            holder.status.setTextColor(context.getResources().getColor(R.color.color_F7391F1));
            holder.statusimg.setImageResource(R.mipmap.youxis);
            holder.statusimg1.setBackgroundResource(R.drawable.r_hongs);
        }
        holder.text.setText(data.getName());
        holder.num.setText(data.getGold_coin());
        //点击跳转
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener takes the tap instead of the built-in launch. Otherwise
                // full_screen "1" picks WaWaOrther and any other value picks WaWa.
                if (mOnItemClickListener == null) {
                    if ("1".equals(data.getFull_screen())) {
                        WaWaOrther.launch(context, data.getId());
                    } else {
                        WaWa.launch(context, data.getId());
                    }
                } else {
                    mOnItemClickListener.onItemClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches this card's views, including the extra name text and the status background view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemview;
        ImageView img;
        TextView status;
        TextView num;
        TextView text;
        ImageView statusimg;
        View statusimg1;

        public ViewHolder(View itemView) {
            super(itemView);
            itemview = itemView.findViewById(R.id.itemview);
            img = itemView.findViewById(R.id.img);
            status = itemView.findViewById(R.id.status);
            num = itemView.findViewById(R.id.num);
            text = itemView.findViewById(R.id.text);
            statusimg = itemView.findViewById(R.id.statusimg);
            statusimg1 = itemView.findViewById(R.id.statusimg1);
        }
    }
}
