/*
 * Shows up to three GoodsListBean.DataBean entries in a RecyclerView through BaseQuickAdapter,
 * each with an image, a title tagged for rescue items and the gold-coin cost. The adapter keeps
 * its own dataList, which replaceAll and addData edit and then pass to setNewData before
 * notifying. Tapping a row opens WaWaOrther when full_screen is "1" and WaWa otherwise, passing
 * the entry's id.
 */
package come.best.my.wawa.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.WaWa;
import come.best.my.wawa.activity.WaWaOrther;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class WaWaFaXianAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {
    List<GoodsListBean.DataBean> dataList = new ArrayList<>();


    public WaWaFaXianAdapter() {
        super(R.layout.item_wawafaxian);
    }

    /**
     * A null list empties dataList rather than leaving the old entries showing.
     */
    public void replaceAll(List<GoodsListBean.DataBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            setNewData(dataList);
            notifyDataSetChanged();
        } else {
            dataList.clear();
            setNewData(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the existing entries; the argument must be non-null.
     */
    public void addData(List<GoodsListBean.DataBean> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the rows shown at three: five entries show 3, two entries show 2.
        return dataList.size() <= 3 ? dataList.size() : 3;
    }

    public List<GoodsListBean.DataBean> getMyData() {
        return dataList;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsListBean.DataBean bean) {
        holder.findView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "1" picks WaWaOrther; null or any other value goes to
                // WaWa.
                if ("1".equals(bean.getFull_screen())) {
                    WaWaOrther.launch(getContext(), bean.getId());
                } else {
                    WaWa.launch(getContext(), bean.getId());
                }
            }
        });
        GlideUtil.showImg(getContext(), bean.getImage(), (ImageView) holder.getView(R.id.img));
        TagTextView tagTextView = holder.findView(R.id.title);
        List<String> myTag = new ArrayList<>();
        // Items whose is_rescue is "1" get a "营救" (rescue) tag; others get an empty tag list.
        if ("1".equals(bean.getIs_rescue())) {
            myTag.add("营救");
        }
        tagTextView.setContentAndTag(bean.getName(), myTag);
        holder.setText(R.id.num, bean.getGold_coin());
    }
}
