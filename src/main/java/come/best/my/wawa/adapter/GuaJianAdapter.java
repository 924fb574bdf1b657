/*
 * Lists decoration items, each with a name, a condition text and a grey GIF. replaceAll and
 * addData set an item's check flag when its id is in the current user's decorate list from
 * UserUtil. convert then styles each row from that flag, and shows the ticked box only for the
 * item whose id equals the user's decorate_id. A tap reaches the SelectListener only for checked
 * items, and only after setSelectListener has set one.
 */
package come.best.my.wawa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.DecorateBean;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class GuaJianAdapter extends BaseQuickAdapter<DecorateBean, BaseViewHolder> {
    /**
     * Backing list handed to setNewData. Its beans carry the check flags set below.
     */
    List<DecorateBean> dataList=new ArrayList<>();
    /**
     * Optional. When it is null, taps do nothing.
     */
    SelectListener listener;
    public GuaJianAdapter() {
        super(R.layout.item_guajian);

    }


    public void setSelectListener(SelectListener l){
        listener=l;
    }

    public void replaceAll(List<DecorateBean> shopClassBeeans)
    {
        if (shopClassBeeans!=null) {
            dataList.clear();
            dataList.addAll(shopClassBeeans);
            // Compares each item id with each id in the user's list, so the cost is items × ids.
            // For example, items a, b, c against the user list [c] set only c. This code only ever
            // sets flags to true, never back to false.
            if (UserUtil.getUserBean().getDecorate()!=null) {
                for (int i = 0, len = dataList.size(); i < len; i++) {
                    for (int k = 0, len1 = UserUtil.getUserBean().getDecorate().size(); k < len1; k++) {
                        if (dataList.get(i).getId().equals(UserUtil.getUserBean().getDecorate().get(k))) {
                            dataList.get(i).setCheck(true);
                        }

                    }

                }
            }


            setNewData(dataList);
            notifyDataSetChanged();
        }
        else {
            dataList.clear();
            setNewData(dataList);
            notifyDataSetChanged();


        }
    }




    public void addData(List<DecorateBean> shopClassBeeans) {


        // Marks the whole list again, not only the appended items. This repeats no harm, since it
        // only sets flags to true.
        dataList.addAll(shopClassBeeans);

        if (UserUtil.getUserBean().getDecorate()!=null) {
            for (int i = 0, len = dataList.size(); i < len; i++) {
                for (int k = 0, len1 = UserUtil.getUserBean().getDecorate().size(); k < len1; k++) {
                    if (dataList.get(i).getId().equals(UserUtil.getUserBean().getDecorate().get(k))) {
                        dataList.get(i).setCheck(true);
                    }

                }

            }
        }

        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<DecorateBean> getMyData() {
        return this.dataList;
    }


    @Override
    protected void convert(BaseViewHolder helper, final DecorateBean item) {
     helper.setText(R.id.title,item.getName());
     helper.setText(R.id.condition,item.getCondition());
       GlideUtil.showGifImg(getContext(),item.getGrey_image(),(ImageView) helper.findView(R.id.img));
       // Checked items get darker title and condition colours, unchecked items lighter ones. Each
       // branch sets the checkbox image, so a recycled row does not keep the previous image.
       if (item.isCheck()){
           helper.setImageResource(R.id.gouxuan, R.mipmap.register_checkbox_no);
           helper.setTextColor(R.id.title,getContext().getResources().getColor(R.color.text));
           helper.setTextColor(R.id.condition,getContext().getResources().getColor(R.color.textxiaos));

       }
       else {
           helper.setTextColor(R.id.title,getContext().getResources().getColor(R.color.textxiaos));
           helper.setTextColor(R.id.condition,getContext().getResources().getColor(R.color.textxiao));
           helper.setImageResource(R.id.gouxuan, R.mipmap.register_checkbox_no);
       }

       // Runs after the branch above and overrides it. The item matching decorate_id gets the
       // ticked image and dark colours. An empty decorate_id skips this step, so no row is ticked.
       if (!TextUtils.isEmpty(UserUtil.getUserBean().getDecorate_id()))
       {
           if (item.getId().equals(UserUtil.getUserBean().getDecorate_id()))
           {
               helper.setImageResource(R.id.gouxuan, R.mipmap.register_checkbox_yes);
               helper.setTextColor(R.id.title,getContext().getResources().getColor(R.color.text));
               helper.setTextColor(R.id.condition,getContext().getResources().getColor(R.color.textxiaos));

           }
       }


       helper.getView(R.id.itemview).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps on unchecked items are ignored.
                if (item.isCheck()){
                    if (listener!=null){
                        listener.select(item);
                    }
                }

            }
        });
    }

    /**
     * Receives the tapped item, which is always a checked one.
     */
    public interface  SelectListener{
        void select(DecorateBean item);
    }
}
