/*
 * Binds product items into a two-column vertical staggered grid, sizing each image by the
 * product's height-to-width ratio against half the grid width. Each card shows the title, the
 * first price and at most one popularity line, taken in order from sales, likes and views. The
 * adapter keeps its own list: replaceAll refills it, addData extends it with a ranged insert
 * notice, and getMyData returns it. Tapping a card starts ShopDetail with the bound item as the
 * "data" extra.
 */
package come.best.my.wawa.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.ShopDetail;
import come.best.my.wawa.bean.GoodBean;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.view.DecimalTextView;

import java.util.ArrayList;
import java.util.List;

public class ShopItemAdapter extends BaseQuickAdapter<GoodBean.DataBean, BaseViewHolder> {
    /**
     * Backing list passed to setNewData on every change; it is changed in place rather than
     * replaced.
     */
    List<GoodBean.DataBean> dataList = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public ShopItemAdapter(int width) {
        super(R.layout.shopitem_item);
        this.width = width;
    }

    public void setRecyclerViewOnItemClickListener(
            OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.clearFocus();
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // Replaces any caller-set layout manager on each attach. GAP_HANDLING_NONE stops items
        // from being moved to fill gaps, and the null animator turns off change animations.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Full grid width in pixels; the default image height is width / 2 in integer division, e.g.
     * 1080 gives 540.
     */
    int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public void replaceAll(List<GoodBean.DataBean> dataList) {
        // A null list is treated as empty: the list is cleared and the grid is redrawn with no
        // items.
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            setNewData(this.dataList);
            notifyDataSetChanged();
        } else {
            this.dataList.clear();
            setNewData(this.dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * The second argument of notifyItemRangeInserted is the added count, not the new total size.
     */
    public void addData(List<GoodBean.DataBean> dataList) {
        // Read before appending, so it is the position of the first new item.
        int sizeold = this.dataList.size();
        this.dataList.addAll(dataList);
        setNewData(this.dataList);
        notifyItemRangeInserted(sizeold, this.dataList.size() - sizeold);
    }

    public List<GoodBean.DataBean> getMyData() {
        return this.dataList;
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(GoodBean.DataBean dataBean);
    }

    @Override
    protected void convert(BaseViewHolder myViewHolder, GoodBean.DataBean data) {
        ViewGroup.LayoutParams lp = myViewHolder.findView(R.id.imageView).getLayoutParams();
        // There is no height cap here: h "900", w "600" and width 1080 give 1.5 × 540 = 810 px.
        // Height and width must be numeric strings, since Double.parseDouble throws otherwise.
        if (data.getImage_wh() == null || TextUtils.isEmpty(data.getImage_wh().getH()) || TextUtils.isEmpty(data.getImage_wh().getW())) {
            lp.height = (int) (width / 2);
        } else {
            lp.height = (int) ((Double.parseDouble(data.getImage_wh().getH()) / Double.parseDouble(data.getImage_wh().getW())) * (width / 2));
        }
        myViewHolder.findView(R.id.imageView).setLayoutParams(lp);
        GlideUtil.showImg(getContext(), data.getImage(), (ImageView) myViewHolder.findView(R.id.imageView));
        myViewHolder.setText(R.id.productName, data.getTitle());

        // Only the first positive count is shown, e.g. sales "0", likes "12" and views "40" show
        // the likes line. Each count must be an integer string for Integer.parseInt, and if none
        // is positive the line is hidden.
        if (!TextUtils.isEmpty(data.getSales()) && Integer.parseInt(data.getSales()) > 0) {
            myViewHolder.setGone(R.id.jinbi, false);
            myViewHolder.setText(R.id.jinbi, data.getSales() + "人付款");
        } else if (!TextUtils.isEmpty(data.getLikes()) && Integer.parseInt(data.getLikes()) > 0) {
            myViewHolder.setGone(R.id.jinbi, false);
            myViewHolder.setText(R.id.jinbi, data.getLikes() + "人喜欢");
        } else if (!TextUtils.isEmpty(data.getViews()) && Integer.parseInt(data.getViews()) > 0) {
            myViewHolder.setGone(R.id.jinbi, false);
            myViewHolder.setText(R.id.jinbi, data.getViews() + "人收藏");
        } else {
            myViewHolder.setGone(R.id.jinbi, true);
        }
        // Only the first price entry is displayed; if the list is null or empty, the price view is
        // left untouched.
        if (data.getPrice() != null && data.getPrice().size() > 0) {
            DecimalTextView priceTextView = ((DecimalTextView) myViewHolder.findView(R.id.priceTextView));
            priceTextView.setDecimalValue(data.getPrice().get(0));
        }
        // The listener is set again on each bind, so a recycled card opens the product it
        // currently shows.
        myViewHolder.findView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ShopDetail.class);
                intent.putExtra("data", data);
                getContext().startActivity(intent);
            }
        });
    }
}
