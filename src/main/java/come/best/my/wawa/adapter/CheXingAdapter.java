/*
 * A ListView adapter of selectable name tags, where each GoodsNameBean's select flag holds the
 * selection state. Tapping a tag toggles it, allows at most three selected at once, redraws the
 * list and notifies the optional SelectListener. The setSelectList overloads mark items whose ids
 * match given values. getSelectList gathers the selected items in list order.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodsNameBean;
import come.best.my.wawa.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型适配器
 */

public class CheXingAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter owns this list. getList returns the same instance rather than a copy.
     */
    private List<GoodsNameBean> list = new ArrayList<>();
    SelectListener listener;
    public CheXingAdapter(Context cont) {
        context = cont;
    }

    public void setSelectListener(SelectListener selectListener){
        listener = selectListener;
    }

    /**
     * Clears first, so a null argument leaves an empty list.
     */
    public void setRefresh(List<GoodsNameBean> data){
        list.clear();
        if(data != null)
            list.addAll(data);
        notifyDataSetChanged();
    }

    public void setLoadmore(GoodsNameBean data){
        list.add(data);
        notifyDataSetChanged();
    }
    public void setLoadmore(List<GoodsNameBean> data){
        list.addAll(data);
        notifyDataSetChanged();
    }

    public List<GoodsNameBean> getList(){
        return list;
    }

    /**
     * Builds a new list on each call, in the same order as the adapter's list. It is also used by
     * the click handler to enforce the three-item limit.
     */
    public List<GoodsNameBean> getSelectList(){
        List<GoodsNameBean> data = new ArrayList<>();
        int len = list.size();
        for(int i = 0; i < len; i++){
            if(list.get(i).isSelect())
                data.add(list.get(i));
        }
        return data;
    }

    /**
     * Marks only the first item whose id equals the argument. It never clears other selections and
     * does not check the three-item limit. A null item id would throw, because equals is called on
     * it.
     */
    public void setSelectList(String id){
        int len = list.size();
        for(int i = 0; i < len; i++){
            if(list.get(i).getId().equals(id)){
                list.get(i).setSelect(true);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * For each item, the inner loop stops at the first matching id. Unmatched items keep their
     * current flag. For example, ids {"2","5"} mark the items with ids 2 and 5. ids must not be
     * null.
     */
    public void setSelectList(String[] ids){
        int len = list.size();
        for(int i = 0; i < len; i++){
            int idsl = ids.length;
            for(int j = 0; j < idsl ;j++){
                if(list.get(i).getId().equals(ids[j])){
                    list.get(i).setSelect(true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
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
        // Reuses the recycled row and its cached holder. Only the first inflation looks up
        // titleTextView.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.chexing_item, parent, false);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GoodsNameBean item = list.get(position);
        holder.titleTextView.setText(item.getName());
        // Selected tags get r_huang1 with white text, others r_hui with the textss colour. Both
        // branches set colours because recycled rows carry the previous state.
        if(item.isSelect()){
            holder.titleTextView.setBackgroundResource(R.drawable.r_huang1);
            holder.titleTextView.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.titleTextView.setBackgroundResource(R.drawable.r_hui);
            holder.titleTextView.setTextColor(context.getResources().getColor(R.color.textss));
        }
        holder.titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit applies only when selecting, so deselecting is always allowed. size()
                // > 2 means three are already selected: with 3 the tap shows the toast and
                // returns, while with 2 the tap adds a third.
                if(!item.isSelect()) {
                    List<GoodsNameBean> selectList = getSelectList();
                    if (selectList.size() > 2) {
                        ToastUtil.initToast("最多三项");
                        return;
                    }
                }
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
                // The listener is optional and gets the item after its flag has flipped.
                if(listener != null)
                    listener.select(item);
            }
        });
        return convertView;
    }


    private class ViewHolder {
        private TextView titleTextView;
    }

    public static interface SelectListener {
        public void select(GoodsNameBean bean);
    }
}
