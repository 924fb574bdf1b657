/*
 * Shows ranking rows numbered from 4, each with an avatar and decoration image, the nickname
 * passed through AllUtils.desensitizeNickname and the grab_num value. It highlights the logged-in
 * user's own row. The adapter keeps its own dataList, hands it to setNewData after each replace or
 * append, and then refreshes every row.
 */
package come.best.my.wawa.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.RankingBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class PaiHangAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {
    List<RankingBean> dataList = new ArrayList<>();

    public PaiHangAdapter() {
        super(R.layout.item_paihang);
    }

    SelectListener listener;

    public interface SelectListener {
        void select(RankingBean item);
    }

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * A null list clears all rows instead of failing.
     */
    public void replaceAll(List<RankingBean> elements) {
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
     * Appends and redraws every row. Unlike replaceAll, elements must not be null here.
     */
    public void addData(List<RankingBean> elements) {
        dataList.addAll(elements);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made by the caller alter what the adapter holds.
     */
    public List<RankingBean> getMyData() {
        return dataList;
    }

    /**
     * Rank is the item's position plus 4: the first item shows 4 and the fifth shows 8. A row
     * whose id matches the logged-in user gets the bgbang background, and all others are set back
     * to white. Both branches are needed because holders are recycled.
     */
    @Override
    protected void convert(BaseViewHolder helper, RankingBean item) {
        // the first three ranks are shown elsewhere, so list rows start at 4
        helper.setText(R.id.num, String.valueOf(getItemPosition(item) + 4));
        GlideUtil.showHeadImg(getContext(), item.getAvatar(), (ImageView) helper.findView(R.id.avatar));
        GlideUtil.showGifImg(getContext(), item.getDecorate_image(), (ImageView) helper.findView(R.id.decorate_image));
        helper.setText(R.id.nickname, AllUtils.desensitizeNickname(item.getNickname()));
        helper.setText(R.id.grab_num, item.getGrab_num());
        if (UserUtil.isLogin() && UserUtil.getUserBean().getId().equals(item.getId())) {
            helper.setBackgroundResource(R.id.itemview, R.drawable.bgbang);
        } else {
            helper.setBackgroundColor(R.id.itemview, getContext().getResources().getColor(R.color.white));
        }
    }
}
