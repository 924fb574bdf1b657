/*
 * Lists users from a concern response, showing an avatar, a decoration GIF, a masked nickname and
 * a grab count. Each row has a button that changes the concern through the editConcern API. The
 * category_id given at construction sets the mode. With "1", the button reads 取消关注 and sends type
 * "0"; with any other value, it reads 关注 and sends type "1". In mode "1", a successful call
 * removes the row from dataList and calls the item-click listener. Tapping the rest of the row
 * opens the user's detail screen.
 */
package come.best.my.wawa.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.UserDetail;
import come.best.my.wawa.bean.ConcernBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuanZhuAdapter extends BaseQuickAdapter<ConcernBean.DataBean, BaseViewHolder> {
   List<ConcernBean.DataBean> dataList = new ArrayList<>();
    /**
     * Called after a row is removed in mode "1".
     */
    private GuanZhuAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Chooses the mode: button label, request type and whether rows are removed on success.
     */
    String category_id;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick();
    }



    public GuanZhuAdapter(String category_id) {
        super(R.layout.guanzhu_item);
        this.category_id=category_id;

    }

    public void setRecyclerViewOnItemClickListener(GuanZhuAdapter.OnRecyclerViewItemClickListener listener){
        mOnItemClickListener = listener;
    }
    /**
     * Sets up the host RecyclerView on every attach: no focus, fixed size, no item animator, and a
     * vertical LinearLayoutManager. That layout manager replaces any manager the host set earlier.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.clearFocus();
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
    }


    /**
     * A null argument empties the list.
     */
    public void replaceAll(List<ConcernBean.DataBean> shopClassBeeans) {
        if (shopClassBeeans!=null) {
            dataList.clear();
            dataList.addAll(shopClassBeeans);
            setNewData(dataList);
            notifyDataSetChanged();
        } else {
            dataList.clear();
            setNewData(dataList);
            notifyDataSetChanged();
        }
    }




    /**
     * Only the inserted range is notified, so lastPosition must be read before addAll. For
     * example, 10 existing rows plus 5 new ones report positions 10 to 14.
     */
    public void addData(List<ConcernBean.DataBean> shopClassBeeans) {
        int lastPosition = dataList.size();
        dataList.addAll(shopClassBeeans);
        setNewData(dataList);
        notifyItemRangeInserted(lastPosition, shopClassBeeans.size());
    }

    public List<ConcernBean.DataBean> getMyData() {
        return this.dataList;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ConcernBean.DataBean item) {
        GlideUtil.showHeadImg(getContext(),item.getUser().getAvatar(),(ImageView) helper.findView(R.id.avatar));
        GlideUtil.showGifImg(getContext(),item.getUser().getDecorate_image(),(ImageView) helper.findView(R.id.decorate_image));
        // The nickname is passed through AllUtils.desensitizeNickname before it is shown.
        helper.setText(R.id.nickname, AllUtils.desensitizeNickname(item.getUser().getNickname()));
        helper.setText(R.id.grab_num, item.getGrab_num());


        if ("1".equals(category_id)) {
            helper.setText(R.id.yichu,"取消关注");
        }
        else {
            helper.setText(R.id.yichu,"关注");
        }


        helper.findView(R.id.yichu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("concern_id",item.getUser().getId());

                // "0" is sent in mode "1" and "1" otherwise, so the button reverses the relation
                // each list shows.
                params.put("type", "1".equals(category_id)?"0":"1");
                HttpClient.getInstance().posts("/api/share.concern/editConcern", params
                        , new TradeHttpCallback<JsonBean<Object>>() {
                            @Override
                            public void onSuccess(JsonBean<Object> m) {
                                ToastUtil.initToast(m.getMsg());
                                // remove(item) returns false once the item is gone, so the list
                                // update and the listener run at most once per item. The listener
                                // is called with no null check, so
                                // setRecyclerViewOnItemClickListener must be called before
                                // mode-"1" buttons are used.
                                if ("1".equals(category_id) && dataList.remove(item)) {
                                    notifyDataSetChanged();
                                    mOnItemClickListener.onItemClick();
                                }

                            }

                        });
            }
        });

        helper.findView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's id goes to UserDetail as the "id" extra.
                Intent intent=new Intent(getContext(),UserDetail.class);
                intent.putExtra("id",item.getUser().getId());
                getContext().startActivity(intent);

            }
        });

}
}
