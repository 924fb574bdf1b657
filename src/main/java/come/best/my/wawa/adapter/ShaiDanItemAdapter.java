/*
 * Binds shared-post items into a two-column vertical staggered grid, sizing each card's image area
 * from the item's stored height and width so the columns keep each picture's proportions. The
 * adapter keeps its own list: replaceAll swaps its contents and redraws everything, addData
 * appends and announces only the new range, and getMyData returns that same list. The width given
 * to the constructor or to setWidth must be in place before binding, since convert derives every
 * card height from it. Tapping a card opens ShaiDanDetail with the bound item passed as the "data"
 * extra.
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
import come.best.my.wawa.activity.ShaiDanDetail;
import come.best.my.wawa.bean.NotesBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShaiDanItemAdapter extends BaseQuickAdapter<NotesBean.DataBean, BaseViewHolder> {
    /**
     * Backing list handed to setNewData on every change; replaceAll and addData change this one
     * instance rather than building new lists.
     */
    List<NotesBean.DataBean> dataList = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public ShaiDanItemAdapter(int width) {
        super(R.layout.shaidanitem_item);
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
        // A new two-column layout manager is installed on every attach, replacing any manager the
        // caller set earlier. GAP_HANDLING_NONE keeps items where they were first laid out instead
        // of moving them to close gaps, and the null item animator turns off change animations.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Full grid width in pixels. Each column, and so the default card height, is width / 2 in
     * integer division, e.g. 1081 gives 540.
     */
    int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public void replaceAll(List<NotesBean.DataBean> dataList) {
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
     * The count passed after the start position is the number added; for 10 old plus 5 new it
     * reports 5 inserted from position 10.
     */
    public void addData(List<NotesBean.DataBean> dataList) {
        // Read before appending, so it equals the position of the first new item.
        int sizeold = this.dataList.size();
        this.dataList.addAll(dataList);
        setNewData(this.dataList);
        notifyItemRangeInserted(sizeold, this.dataList.size() - sizeold);
    }

    public List<NotesBean.DataBean> getMyData() {
        return this.dataList;
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(NotesBean.DataBean dataBean);
    }

    @Override
    protected void convert(BaseViewHolder myViewHolder, NotesBean.DataBean data) {
        ViewGroup.LayoutParams lp1 = myViewHolder.findView(R.id.myview).getLayoutParams();
        ViewGroup.LayoutParams lp = myViewHolder.findView(R.id.imageView).getLayoutParams();
        // Without a usable height and width pair the card is square at half the grid width.
        // Otherwise height = h / w × (width / 2), e.g. h "800", w "600" and width 1080 give 1.333
        // × 540 = 720, which is then capped at the pixel value of 240 dp. Both strings must be
        // numeric, since Double.parseDouble throws otherwise.
        if (data.getImage_wh() == null || TextUtils.isEmpty(data.getImage_wh().getH()) || TextUtils.isEmpty(data.getImage_wh().getW())) {
            lp1.height = (int) (width / 2);
        } else {
            lp1.height = (int) ((Double.parseDouble(data.getImage_wh().getH()) / Double.parseDouble(data.getImage_wh().getW())) * (width / 2));
            if (lp1.height > AllUtils.dip2px(getContext(), 240)) {
                lp1.height = AllUtils.dip2px(getContext(), 240);
            }
        }
        // The image takes its container's final height, so the two views stay the same size even
        // after the cap.
        lp.height = lp1.height;
        myViewHolder.findView(R.id.myview).setLayoutParams(lp1);
        myViewHolder.findView(R.id.imageView).setLayoutParams(lp);

        // Shows the item's image count prefixed with "x", e.g. "x3" for three images.
        myViewHolder.setText(R.id.num, "x" + data.getImages_list().size());
        GlideUtil.showImg(getContext(), data.getImage(), (ImageView) myViewHolder.findView(R.id.imageView));
        myViewHolder.setText(R.id.productName, data.getTitle());
        GlideUtil.showHeadImg(getContext(), data.getUser().getAvatar(), (ImageView) myViewHolder.findView(R.id.avatar));
        GlideUtil.showGifImg(getContext(),data.getUser().getDecorate_image(), (ImageView) myViewHolder.findView(R.id.decorate_image));
        myViewHolder.setText(R.id.nickname, AllUtils.desensitizeNickname(data.getUser().getNickname()));
        myViewHolder.setText(R.id.zan, data.getLike_total());
        // The listener is set again on each bind, so a recycled card opens the item it currently
        // shows.
        myViewHolder.findView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ShaiDanDetail.class);
                intent.putExtra("data", data);
                getContext().startActivity(intent);
            }
        });
    }
}
