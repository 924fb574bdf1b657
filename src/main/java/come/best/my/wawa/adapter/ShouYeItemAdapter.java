/*
 * Binds home-page machine items into a two-column vertical staggered grid with an optional header,
 * and picks one of three layouts for each item: an ad view, a large practice-area banner, or a
 * regular card. A regular card combines the machine image, player avatars and grab count, a
 * discount, an idle or busy status, shard and guarantee badges, a struck-through original price, a
 * tagged title and the coin cost. replaceAll refills the adapter's own list, and addData grows it
 * one item at a time. Tapping either non-ad layout opens WaWaOrther when the item's full-screen
 * flag is "1" and WaWa otherwise, passing the item id.
 */
package come.best.my.wawa.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.WaWa;
import come.best.my.wawa.activity.WaWaOrther;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class ShouYeItemAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {
    /**
     * Final, so the same instance is always the one handed to setNewData. It holds only data
     * items, not the header.
     */
    private final List<GoodsListBean.DataBean> dataList = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Grid width in pixels. The regular image height is width / 2 in integer division, and the
     * banner height is width / 1.4 in floating point before truncation.
     */
    int width;
    /**
     * Set only by addView, so getHeadView returns null until addView has been called.
     */
    private LinearLayout llHead;

    public ShouYeItemAdapter(int width) {
        super(R.layout.hometuijian_item1);
        this.width = width;
    }

    public void setRecyclerViewOnItemClickListener(
            OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public void setWidth(int width) {
        this.width = width;
    }

    public void addView(Activity activity) {
        // Inflated without a parent. The inner llHead container is kept so callers can fill the
        // header later through getHeadView.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.view_homehead, null, false);
        llHead = inflate.findViewById(R.id.llHead);
        addHeaderView(inflate);
    }

    public LinearLayout getHeadView() {
        return llHead;
    }

    public void replaceAll(List<GoodsListBean.DataBean> dataList) {
        // A null list is treated as empty: the items are cleared and the grid is redrawn with only
        // the header.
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
     * Appends a single item; the insert position is offset by the header count.
     */
    @Override
    public void addData(GoodsListBean.DataBean dataList) {
        // With 10 items and one header, the new item is announced at adapter position 11.
        int sizeold = this.dataList.size();
        this.dataList.add(dataList);
        setNewData(this.dataList);
        notifyItemRangeInserted(sizeold + getHeaderLayoutCount(), 1);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(String dataBean);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Replaces any layout manager with a two-column grid on each attach. Turning nested
        // scrolling off stops the list from sending nested scroll events to a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected void convert(BaseViewHolder myViewHolder, GoodsListBean.DataBean data) {
        // Both listeners are set on every bind, before the layout is chosen, so a recycled view
        // launches the item it now shows. Both use the same full-screen check to pick the screen.
        myViewHolder.findView(R.id.oneview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(data.getFull_screen())) {
                    WaWaOrther.launch(getContext(), data.getId());
                } else {
                    WaWa.launch(getContext(), data.getId());
                }
            }
        });
        myViewHolder.findView(R.id.twoview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(data.getFull_screen())) {
                    WaWaOrther.launch(getContext(), data.getId());
                } else {
                    WaWa.launch(getContext(), data.getId());
                }
            }
        });
        // All three layouts are hidden first because views are recycled. Exactly one is then shown
        // below, and the ad container is the one chosen whenever getAd is non-null.
        myViewHolder.setGone(R.id.oneview, true);
        myViewHolder.setGone(R.id.twoview, true);
        myViewHolder.setGone(R.id.listitem_ad_express, true);
        if (data.getAd() == null) {
            // An item whose remark is the practice-area text gets only the banner image, at width
            // / 1.4, e.g. 1080 gives 771 px.
            if (!TextUtils.isEmpty(data.getRemark()) && "练习场".equals(data.getRemark())) {
                myViewHolder.setGone(R.id.twoview, false);
                ViewGroup.LayoutParams lp = myViewHolder.findView(R.id.twoview).getLayoutParams();
                lp.height = (int) (width / 1.4);
                myViewHolder.findView(R.id.twoview).setLayoutParams(lp);
                GlideUtil.showImg(getContext(), data.getImage(), (ImageView) myViewHolder.getView(R.id.twoview));
            } else {
                myViewHolder.setGone(R.id.oneview, false);
                ViewGroup.LayoutParams lp1 = myViewHolder.findView(R.id.imgview).getLayoutParams();
                lp1.height = (width / 2);
                myViewHolder.findView(R.id.imgview).setLayoutParams(lp1);
                GlideUtil.showImg(getContext(), data.getImage(), (ImageView) myViewHolder.getView(R.id.img));
                // Avatars and the formatted grab count replace the fallback text only when there
                // are at least two avatar entries and at least 1000 grabs. With 999 grabs, or with
                // a single avatar, the fallback text is shown instead.
                if (data.getUser_list() != null && data.getUser_list().size() >= 2 && data.getGrab_total() >= 1000) {
                    myViewHolder.setGone(R.id.userlistview, false);
                    myViewHolder.setGone(R.id.taitext, true);
                    GlideUtil.showImg(getContext(), data.getUser_list().get(0), (ImageView) myViewHolder.getView(R.id.avatar));
                    GlideUtil.showImg(getContext(), data.getUser_list().get(1), (ImageView) myViewHolder.getView(R.id.avatar1));
                    myViewHolder.setText(R.id.grab_total, AllUtils.formatBigNum(String.valueOf(data.getGrab_total())));
                } else {
                    myViewHolder.setGone(R.id.userlistview, true);
                    myViewHolder.setGone(R.id.taitext, false);
                }
                if (TextUtils.isEmpty(data.getDiscounts())) {
                    myViewHolder.setGone(R.id.discountsview, true);
                } else {
                    myViewHolder.setGone(R.id.discountsview, false);
                    myViewHolder.setText(R.id.discounts, data.getDiscounts());
                }

                // Work "0" shows the idle label in green with its icon; any other value, including
                // null, shows the busy label, color and icon. getMachine() must be non-null here,
                // since its result is dereferenced directly.
                if ("0".equals(data.getMachine().getWork())) {
                    myViewHolder.setText(R.id.status, "空闲中");
                    myViewHolder.setTextColor(R.id.status, getContext().getResources().getColor(R.color.color_4ABE5E));
                    myViewHolder.setImageResource(R.id.statusimg, R.mipmap.youxi);
                } else {
                    myViewHolder.setText(R.id.status, "火爆");
                    myViewHolder.setTextColor(R.id.status, getContext().getResources().getColor(R.color.color_F7391F1));
                    myViewHolder.setImageResource(R.id.statusimg, R.mipmap.youxis);
                }
                // The remark also serves as the text of the money view. Practice-area items never
                // reach this branch, because they took the banner path above.
                if (TextUtils.isEmpty(data.getRemark())) {
                    myViewHolder.setGone(R.id.money, true);
                } else {
                    myViewHolder.setGone(R.id.money, false);
                    myViewHolder.setText(R.id.money, data.getRemark());
                }
                // The shard badge shows only when is_shard is exactly "1".
                if (TextUtils.isEmpty(data.getIs_shard()) || !"1".equals(data.getIs_shard())) {
                    myViewHolder.setGone(R.id.suipianview, true);
                } else {
                    myViewHolder.setGone(R.id.suipianview, false);
                }

                // The original price is shown, struck through, only when it parses to a number
                // above zero; an empty value or "0" hides it. The value must be numeric for
                // Double.parseDouble.
                if (!TextUtils.isEmpty(data.getOriginal_gold_coin()) && Double.parseDouble(data.getOriginal_gold_coin()) > 0) {
                    myViewHolder.setText(R.id.original_gold_coin, "原价：" + data.getOriginal_gold_coin() + "金币");
                    ((TextView) myViewHolder.findView(R.id.original_gold_coin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    myViewHolder.setGone(R.id.original_gold_coin, false);
                } else {
                    myViewHolder.setGone(R.id.original_gold_coin, true);
                }

                // The guarantee flag wins: with is_guarantee "1" the badge shows its fixed label
                // even if the machine also has the laser flag. Otherwise the badge shows the
                // machine's laser notes when laser is "1", and in every other case it is hidden.
                if (!TextUtils.isEmpty(data.getIs_guarantee()) && "1".equals(data.getIs_guarantee())) {
                    myViewHolder.setGone(R.id.laser, false);
                    myViewHolder.setText(R.id.laser_notes, "保夹值");
                } else {
                    if (!TextUtils.isEmpty(data.getMachine().getLaser()) && "1".equals(data.getMachine().getLaser())) {
                        myViewHolder.setGone(R.id.laser, false);
                        myViewHolder.setText(R.id.laser_notes, data.getMachine().getLaser_notes());
                    } else {
                        myViewHolder.setGone(R.id.laser, true);
                    }
                }
                TagTextView title = (TagTextView) myViewHolder.findView(R.id.title);
                // Built fresh on each bind, the list holds at most one tag, added when is_rescue
                // is "1"; otherwise an empty list is passed.
                List<String> tags = new ArrayList<>();
                if ("1".equals(data.getIs_rescue())) {
                    tags.add("营救");
                }
                title.setContentAndTag(data.getName(), tags);
                // The coin cost is shown as the raw string from the item.
                myViewHolder.setText(R.id.num, data.getGold_coin());
            }
        } else {
            // Ad items skip every other binding and show only this container with the item's
            // express ad view.
            FrameLayout express_container = (FrameLayout) myViewHolder.getView(R.id.listitem_ad_express);
            express_container.setVisibility(View.VISIBLE);
            // The ad view is taken off the container and off any other parent before being
            // re-added, since a view attached elsewhere would throw on addView.
            View view = data.getAd().getExpressAdView();
            if (view != null) {
                express_container.removeAllViews();
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                express_container.addView(view);
            }
        }
    }
}
