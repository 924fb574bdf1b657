/*
 * Shows tags that can be selected; a tap flips a tag's select flag and redraws, switching its text
 * color and icon. Callers fill the list with setList, addList or addItem. Each of these also shows
 * or hides the attached RecyclerView depending on whether any tags remain. getSelect collects the
 * tags that are currently selected. The adapter must be attached before the list is filled,
 * because these methods use recyclerView, which is only set in onAttachedToRecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.CategorizeBean;

import java.util.ArrayList;
import java.util.List;

public class TagItemAdapter extends RecyclerView.Adapter<TagItemAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until onAttachedToRecyclerView runs. Until then addList and addItem cannot change
     * visibility.
     */
    private RecyclerView recyclerView;

    /**
     * item点击回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(CategorizeBean dataBean);
    }

    private final List<CategorizeBean> dataList = new ArrayList<>();
    /**
     * Reused buffer for getSelect. Every call clears and refills this same object, so a list
     * returned earlier changes on the next call.
     */
    List<CategorizeBean> newList=new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public TagItemAdapter(Context context) {
        this.context = context;

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * 绑定点击事件监听
     */
    public void setRecyclerViewOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public List<CategorizeBean> getData(){
        return  dataList;
    }
    /**
     * Walks dataList in order and keeps the selected tags. For example, A(selected), B,
     * C(selected) gives [A, C]; with none selected it gives an empty list.
     */
    public List<CategorizeBean> getSelect(){
        newList.clear();
        for (int i=0;i<dataList.size();i++){
           if (dataList.get(i).isSelect()){
               newList. add(dataList.get(i));
           }
        }
        return  newList;
    }
    /**
     * Clearing first means the visibility check in addList looks only at the new tags. An empty
     * list therefore hides the view.
     */
    public void setList(List<CategorizeBean> list) {
        dataList.clear();
        addList(list);
    }

    public void addList(List<CategorizeBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
        if (dataList.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * After an add the size is at least 1, so this path always ends with the view VISIBLE.
     */
    public void addItem(CategorizeBean bean) {
        dataList.add(bean);
        notifyDataSetChanged();
        if (dataList.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.tagitem_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView")  int position) {
        // Colors and icons are set in both branches, so a recycled holder never keeps the look of
        // the tag it showed before.
        CategorizeBean item=dataList.get(position);
       holder.flow_text.setText(item.getName());
        if (item.isSelect()){
            holder.flow_text.setTextColor(context.getResources().getColor(R.color.color_874FFF));
            holder.img.setImageResource(R.mipmap.img169ss);
        }else {
            holder.flow_text.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.img.setImageResource(R.mipmap.img169s);
        }

        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag on the stored tag. The full redraw then rebinds every row, so
                // this tag shows its new color and icon.
                dataList.get(position).setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView flow_text;
        LinearLayout itemview;
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            flow_text =  itemView.findViewById(R.id.flow_text);
            itemview=itemView.findViewById(R.id.itemview);
            img=itemView.findViewById(R.id.img);
        }
    }
}
