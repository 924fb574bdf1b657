/*
 * Shows shared posts in a vertical list. Each row's image area takes its height from the post's
 * stored height-to-width ratio applied to the width field, capped at 360dp. Each row shows the
 * image count, the first image, the author's avatar in two views, a decoration GIF, a masked
 * nickname, a relative time, and like and comment counts. Tapping a row opens ShaiDanDetail with
 * the bean as the "data" extra. When isMy is set, rows also show review status for statuses "1"
 * and "3" and an action button. That button opens CaoZuoPopup, and confirming it calls
 * deleteNotes, then removes the post from dataList on success.
 */
package come.best.my.wawa.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.ShaiDanDetail;
import come.best.my.wawa.bean.NotesBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.dialog.CaoZuoPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShaiDanGuanZhuAdapter extends BaseQuickAdapter<NotesBean.DataBean, BaseViewHolder> {

    List<NotesBean.DataBean> dataList = new ArrayList<NotesBean.DataBean>();

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * The reference width for sizing the image area; it must be set through the constructor or
     * setWidth before rows bind, since every row height derives from it.
     */
    int width;

    public ShaiDanGuanZhuAdapter(int w) {
        super(R.layout.shaidanguanzhu_item);
        width = w;
    }


    public void setRecyclerViewOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        recyclerView.clearFocus();
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


    }

    /**
     * Owner mode: when true, rows show review status and the action button.
     */
    boolean isMy = false;

    public void setMy(boolean is) {
        isMy = is;
    }

    public void setWidth(int w) {
        width = w;
    }

    public void replaceAll(List<NotesBean.DataBean> list) {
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
     * Only the new range is announced, so with 10 rows and 5 added this calls
     * notifyItemRangeInserted(10, 5); the list must be non-null.
     */
    public void addData(List<NotesBean.DataBean> list) {
        int size = dataList.size();
        dataList.addAll(list);
        setNewData(dataList);
        notifyItemRangeInserted(size, dataList.size() - size);
    }

    public List<NotesBean.DataBean> getMyData() {
        return dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotesBean.DataBean bean) {
        ViewGroup.LayoutParams params = helper.findView(R.id.myview).getLayoutParams();

        // H and W must both parse as doubles. For example, with H "400", W "800" and width 600,
        // the ratio is 0.5 and the height is 300, unless that exceeds 360dp in pixels, in which
        // case the cap applies.
        if (bean.getImage_wh() != null && !TextUtils.isEmpty(bean.getImage_wh().getH()) && !TextUtils.isEmpty(bean.getImage_wh().getW())) {
            double he = Double.parseDouble(bean.getImage_wh().getH());
            double we = Double.parseDouble(bean.getImage_wh().getW());
            double p = he / we;

            int x = (int) (width * p);
            if (x > AllUtils.dip2px(getContext(), 360)) {
                params.height = AllUtils.dip2px(getContext(), 360);
            } else {
                params.height = x;
            }

        } else {
            // With no stored size the image area is a square whose side equals width.
            params.height = width;
        }

        helper.findView(R.id.myview).setLayoutParams(params);

        // images_list must be non-null and, because the first image is loaded below, non-empty.
        helper.setText(R.id.num, "x" + bean.getImages_list().size());

        // The status strip is hidden on every bind and shown again only for the owner's posts with
        // status "1" (pending review, remark hidden) or "3" (rejected, remark showing the reason).
        helper.setGone(R.id.shuomingview, true);
        if (isMy) {
            if ("1".equals(bean.getStatus())) {
                helper.setGone(R.id.shuomingview, false);
                helper.setGone(R.id.remark, true);
                helper.setText(R.id.statustext, "审核中");
            } else if ("3".equals(bean.getStatus())) {
                helper.setGone(R.id.shuomingview, false);
                helper.setGone(R.id.remark, false);
                helper.setText(R.id.statustext, "驳回");
                helper.setText(R.id.remark, bean.getReason());
            }
            // The action button is visible only in owner mode and is hidden otherwise.
            helper.setGone(R.id.caozuo, false);
            helper.findView(R.id.caozuo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new XPopup.Builder(getContext())
                            .asCustom(new CaoZuoPopup(getContext(), new CaoZuoPopup.SelectListener() {
                                @Override
                                public void selectOK() {
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("notes_id", bean.getId());
                                    HttpClient.getInstance().posts("/api/share.notes/deleteNotes", map, new TradeHttpCallback<JsonBean<Object>>() {
                                        @Override
                                        public void onSuccess(JsonBean<Object> response) {
                                            ToastUtil.initToast(response.getMsg());
                                            // The row's position is looked up again when the
                                            // request succeeds, rather than taken from bind time,
                                            // because rows may have moved since then; dataList is
                                            // the adapter's own data, so removing from it removes
                                            // the row.
                                            dataList.remove(getItemPosition(bean));
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            }))
                            .show();
                }
            });
        } else {
            helper.setGone(R.id.caozuo, true);
        }


        GlideUtil.showImg(getContext(), (String) bean.getImages_list().get(0), (ImageView) helper.findView(R.id.imageView));

        helper.setText(R.id.productName, bean.getTitle());

        GlideUtil.showHeadImg(getContext(), bean.getUser().getAvatar(), (ImageView) helper.findView(R.id.avatar));
        GlideUtil.showHeadImg(getContext(), bean.getUser().getAvatar(), (ImageView) helper.findView(R.id.avatar1));

        GlideUtil.showGifImg(getContext(), bean.getUser().getDecorate_image(), (ImageView) helper.findView(R.id.decorate_image));

        helper.setText(R.id.nickname, AllUtils.desensitizeNickname(bean.getUser().getNickname()));
        helper.setText(R.id.time, AllUtils.getTimeFormatText(bean.getCreatetime()));

        helper.setText(R.id.like_total, bean.getLike_total());
        helper.setText(R.id.comment_total, bean.getComment_total());

        helper.findView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShaiDanDetail.class);
                // Passing the bean as an extra requires NotesBean.DataBean to be Serializable or
                // Parcelable.
                intent.putExtra("data", bean);
                getContext().startActivity(intent);
            }
        });
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(NotesBean.DataBean bean);
    }
}
