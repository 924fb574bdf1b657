/*
 * Shows live-chat messages with two row styles chosen by ChatBean type. Type -1 shows only text in
 * ll_mss1, while type 0 shows avatar, decoration GIF, nickname and text in ll_mss. add and Refresh
 * wrap the base adapter's addData and setNewData, each followed by a full redraw.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ChatBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {

    private Context mContext;

    public ChatListAdapter(Context context) {
        super(R.layout.item_live_chat);
        this.mContext = context;
    }

    public void add(ChatBean data) {
        addData(data);
        notifyDataSetChanged();
    }
    public void add(List<ChatBean> data) {
        addData(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole message list with the given one through setNewData.
     */
    public void Refresh(List<ChatBean> data) {
        setNewData(data);
        notifyDataSetChanged();
    }

    public List<ChatBean> getMyData() {
        return getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        // Both containers are hidden first because recycled rows keep their last visibility. Any
        // type other than -1 or 0 therefore shows an empty row.
        helper.setGone(R.id.ll_mss,true);
        helper.setGone(R.id.ll_mss1,true);
        if (-1 == item.getType()) {
            helper.setGone(R.id.ll_mss1,false);
            helper.setText(R.id.tv_chat1, item.getText());
        }else if(0 == item.getType()) {
            helper.setGone(R.id.ll_mss,false);
            GlideUtil.showHeadImg(getContext(), item.getAvatar(), (ImageView) helper.findView(R.id.imageView));
            // The decoration image is loaded as a GIF over the avatar, through the separate
            // decorate_image view.
            GlideUtil.showGifImg(getContext(), item.getDecorate_image(), (ImageView) helper.findView(R.id.decorate_image));
            helper.setText(R.id.name, item.getNickname());
            helper.setText(R.id.tv_chat, item.getText());
        }
    }
}
