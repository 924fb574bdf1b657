/*
 * Binds product entries into a two-column staggered grid, each card showing an image, a machine
 * status, an optional remark, a name and a coin price, and opening one of two activities on tap.
 * Callers feed data through replaceAll and addData, which both change dataList and hand it to
 * setNewData. onAttachedToRecyclerView installs the grid itself, replacing whatever layout manager
 * the RecyclerView had.
 */
package come.best.my.wawa.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.WaWa;
import come.best.my.wawa.activity.WaWaOrther;
import come.best.my.wawa.bean.WaWaShouCangBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class WaWaShouCangAdapter extends BaseQuickAdapter<WaWaShouCangBean, BaseViewHolder> {

    /**
     * Backing list: replaceAll clears and refills it and addData appends to it.
     */
    private final List<WaWaShouCangBean> dataList = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Width used to size each card's image; convert sets the image height to half of it.
     */
    int width;
    private LinearLayout llHead;

    public WaWaShouCangAdapter(int width) {
        super(R.layout.item_wawahoucang);
        this.width = width;
    }

    public void setRecyclerViewOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The header is inflated without a parent and registered with the base adapter; llHead is only
     * set here, so getHeadView returns null until this runs, and a second call adds another header
     * while llHead points at the newest.
     */
    public void addView(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_homehead, null, false);
        llHead = view.findViewById(R.id.llHead);
        this.addHeaderView(view);

    }

    public LinearLayout getHeadView() {
        return llHead;
    }

    /**
     * A null list clears the data instead of failing, so the grid then shows no items.
     */
    public void replaceAll(List<WaWaShouCangBean> list) {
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
     * itemCount is taken before addAll so it marks where the new rows start, e.g. 10 existing
     * items plus 4 new ones start at 10.
     */
    public void addData(List<WaWaShouCangBean> list) {
        int itemCount = dataList.size();
        dataList.addAll(list);
        setNewData(dataList);
        notifyItemRangeInserted(itemCount, dataList.size());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(true);
        //刷新无闪烁
        recyclerView.setItemAnimator(null);
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL);
//防止item切换
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void convert(BaseViewHolder holder, WaWaShouCangBean bean) {
        ViewGroup.LayoutParams layoutParams = holder.findView(R.id.img).getLayoutParams();
        // For example, a width of 1080 gives an image height of 540 px; the params are set back so
        // the view lays out with it.
        layoutParams.height = width / 2;
        holder.findView(R.id.img).setLayoutParams(layoutParams);
        GlideUtil.showImg(getContext(), bean.getProduct().getImage(), (ImageView) holder.getView(R.id.img));
        // Only a work value of "0" counts as idle; any other value, null included, gets the other
        // label, colour and icon.
        if ("0".equals(bean.getProduct().getMachine().getWork())) {
            holder.setText(R.id.status, "空闲中");
            holder.setTextColor(R.id.status, getContext().getResources().getColor(R.color.color_4ABE5E));
            holder.setImageResource(R.id.statusimg, R.mipmap.youxi);
        } else {
            holder.setText(R.id.status, "火爆");
            holder.setTextColor(R.id.status, getContext().getResources().getColor(R.color.color_F7391F1));
            holder.setImageResource(R.id.statusimg, R.mipmap.youxis);
        }
        if (TextUtils.isEmpty(bean.getProduct().getRemark())) {
            holder.setGone(R.id.money, true);
        } else {
            holder.setGone(R.id.money, false);
            holder.setText(R.id.money, bean.getProduct().getRemark());
        }

        holder.setText(R.id.title, bean.getProduct().getName());
        holder.setText(R.id.num, bean.getProduct().getGold_coin() + "金币/次");
        // A new listener is set on each bind so a reused holder opens the product bound last; a
        // full_screen of "1" chooses WaWaOrther, anything else WaWa, both given the product id.
        holder.findView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(bean.getProduct().getFull_screen())) {
                    WaWaOrther.launch(getContext(), bean.getProduct().getId());
                } else {
                    WaWa.launch(getContext(), bean.getProduct().getId());
                }
            }
        });
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * RecyclerView Item click listener
         *
         * @param id Id of goods
         */
        void onItemClick(String id);
    }
}
