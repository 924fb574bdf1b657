/*
 * Shows comments in a vertical list. Each row has the comment text, the author's avatar and
 * decoration image, the nickname passed through AllUtils.desensitizeNickname and a formatted
 * creation time. The adapter keeps its own dataList and passes it to setNewData, and it sets up
 * the RecyclerView itself when attached.
 */
package come.best.my.wawa.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.CommentBean;
import come.best.my.wawa.bean.GoodBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PingAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    List<CommentBean> dataList = new ArrayList<>();

    public PingAdapter(int width) {
        super(R.layout.ping_item);
        this.width = width;
    }

    public void setRecyclerViewOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.clearFocus();
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(GoodBean.DataBean item);
    }

    /**
     * A null list clears all rows instead of failing.
     */
    public void replaceAll(List<CommentBean> elements) {
        if (null != elements) {
            dataList.clear();
            dataList.addAll(elements);
            setNewData(dataList);
            notifyDataSetChanged();
        } else {
            dataList.clear();
            setNewData(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the new range is announced: with 10 comments present and 5 appended, positions 10 to 14
     * are reported as inserted. elements must not be null.
     */
    public void addData(List<CommentBean> elements) {
        int start = dataList.size();
        dataList.addAll(elements);
        setNewData(dataList);
        notifyItemRangeInserted(start, elements.size());
    }

    /**
     * Returns the live list, so changes made by the caller alter what the adapter holds.
     */
    public List<CommentBean> getMyData() {
        return dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.productName, item.getContent());
        GlideUtil.showHeadImg(getContext(), item.getUser().getAvatar(), (ImageView) helper.findView(R.id.avatar));
        GlideUtil.showGifImg(getContext(), item.getUser().getDecorate_image(), (ImageView) helper.findView(R.id.decorate_image));
        helper.setText(R.id.nickname, AllUtils.desensitizeNickname(item.getUser().getNickname()));
        helper.setText(R.id.time, AllUtils.getTimeFormatText(item.getCreatetime()));
    }
}
