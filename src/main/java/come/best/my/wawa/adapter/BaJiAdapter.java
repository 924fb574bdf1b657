/*
 * Binds grab-ranking records to item_baji rows. replaceAll copies the given records into dataList
 * and gives that list to the base adapter. convert then fills each row with the rank, the user's
 * avatar and decoration, a masked nickname and the grab count.
 */
package come.best.my.wawa.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GrabRankBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 霸机榜: the doll's best grabbers in rank order, with how many each has grabbed.
 */
public class BaJiAdapter extends BaseQuickAdapter<GrabRankBean.ListBean, BaseViewHolder> {
    /**
     * This list is owned by the adapter and handed to setNewData, so the base adapter shows this
     * same list object.
     */
    List<GrabRankBean.ListBean> dataList = new ArrayList<>();

    public BaJiAdapter() {
        super(R.layout.item_baji);
    }

    /**
     * A null argument clears the list.
     */
    public void replaceAll(List<GrabRankBean.ListBean> elements) {
        dataList.clear();
        if (null != elements) {
            dataList.addAll(elements);
        }
        setNewData(dataList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GrabRankBean.ListBean item) {
        // The rank is the item's index in the adapter data plus one, so position 0 shows "1" and
        // position 2 shows "3". Rows follow the order the records were given in.
        helper.setText(R.id.num, String.valueOf(getItemPosition(item) + 1));
        GlideUtil.showHeadImg(getContext(), item.getUser().getAvatar(), (ImageView) helper.findView(R.id.avatar));
        GlideUtil.showGifImg(getContext(), item.getUser().getDecorate_image(), (ImageView) helper.findView(R.id.decorate_image));
        helper.setText(R.id.nickname, AllUtils.desensitizeNickname(item.getUser().getNickname()));
        helper.setText(R.id.grab_total, "抓中：" + item.getGrab_total());
    }
}
