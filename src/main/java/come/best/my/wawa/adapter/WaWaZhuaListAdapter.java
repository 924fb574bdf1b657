/*
 * Binds entries showing a user's avatar, a decorative animated image, a masked nickname and a
 * formatted time. dataList is the backing list that replaceAll and addData change and pass to
 * setNewData. getMyData returns that same list, so changes made through it appear after the next
 * refresh.
 */
package come.best.my.wawa.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ZhuaListBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class WaWaZhuaListAdapter extends BaseQuickAdapter<ZhuaListBean.DataBean, BaseViewHolder> {


    List<ZhuaListBean.DataBean> dataList = new ArrayList<>();

    public WaWaZhuaListAdapter() {
        super(R.layout.item_wawazhua);
    }

    /**
     * A null list empties the adapter rather than throwing.
     */
    public void replaceAll(List<ZhuaListBean.DataBean> list) {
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

    public List<ZhuaListBean.DataBean> getMyData() {
        return dataList;
    }

    /**
     * Appends and redraws every row with notifyDataSetChanged instead of a ranged insert.
     */
    public void addData(List<ZhuaListBean.DataBean> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhuaListBean.DataBean bean) {
        GlideUtil.showHeadImg(getContext(), bean.getUser().getAvatar(), (ImageView) holder.findView(R.id.imageView));
        GlideUtil.showGifImg(getContext(), bean.getUser().getDecorate_image(), (ImageView) holder.findView(R.id.decorate_image));
        holder.setText(R.id.productName, AllUtils.desensitizeNickname(bean.getUser().getNickname()));
        // An empty or null createtime shows a blank time instead of being passed to
        // getTimeFormatText.
        holder.setText(R.id.tegong_tag, TextUtils.isEmpty(bean.getCreatetime()) ? "" : AllUtils.getTimeFormatText(bean.getCreatetime()));
    }


}
