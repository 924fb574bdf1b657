/*
 * Feeds a banner whose pages are each a List of SubsidyBean, showing up to two entries per page in
 * item_home_notice. onCreateHolder inflates the layout, and BannerTextHolder looks up the views
 * for both entry slots once. onBindView then fills the first slot from index 0 and the second from
 * index 1, masking nicknames with AllUtils.desensitizeNickname. Entries after the second are not
 * shown.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.SubsidyBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

public class NoticeAdapter extends BannerAdapter<List<SubsidyBean>, NoticeAdapter.BannerTextHolder> {


    Context context;

    public NoticeAdapter(List<List<SubsidyBean>> datas, Context context) {
        super(datas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public NoticeAdapter.BannerTextHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerTextHolder(BannerUtils.getView(parent, R.layout.item_home_notice));
    }

    @Override
    public void onBindView(NoticeAdapter.BannerTextHolder holder, List<SubsidyBean> data, int position, int size) {
        // A null page leaves the holder exactly as it was.
        if (data == null) {
            return;
        }
        // Any exception, such as a null user, is caught and ignored, so binding stops partway and
        // the page keeps whatever was set before the failure.
        try {
            // With one entry only the first slot is bound and the second keeps what a recycled
            // holder showed before; with zero entries neither slot changes.
            if (data.size() > 0) {
                holder.name.setText(AllUtils.desensitizeNickname(data.get(0).getUser().getNickname()));
                GlideUtil.showHeadImg(context, data.get(0).getUser().getAvatar(), holder.avatar);
                // An empty decorate_image leaves the decoration view untouched rather than
                // clearing it.
                if(!TextUtils.isEmpty(data.get(0).getUser().getDecorate_image())){
                    GlideUtil.showGifImg(context, data.get(0).getUser().getDecorate_image(), holder.decorate_image);
                }

                // For example, a subsidy of 5 displays as "+5".
                holder.num.setText("+" + data.get(0).getSubsidy());
                // Type 1 appends "得金币" to the remark, and any other type appends "得积分".
                holder.desc.setText(data.get(0).getRemark() + (1 == data.get(0).getType() ? "得金币" : "得积分"));
            }
            if (data.size() > 1) {
                holder.name1.setText(AllUtils.desensitizeNickname(data.get(1).getUser().getNickname()));
                GlideUtil.showHeadImg(context, data.get(1).getUser().getAvatar(), holder.avatar1);
                if(!TextUtils.isEmpty(data.get(1).getUser().getDecorate_image())){
                    GlideUtil.showGifImg(context, data.get(1).getUser().getDecorate_image(), holder.decorate_image1);
                }

                // The second slot mirrors the first, reading index 1 into the views ending in 1.
                holder.num1.setText("+" + data.get(1).getSubsidy());
                holder.desc1.setText(data.get(1).getRemark() + (1 == data.get(1).getType() ? "得金币" : "得积分"));
            }
        }catch (Exception e){

        }

    }

    class BannerTextHolder extends RecyclerView.ViewHolder {
        public RoundedImageView avatar, avatar1;
        public ImageView decorate_image, decorate_image1;
        public TextView name, name1, num, num1, desc, desc1, message;

        public BannerTextHolder(View view) {
            super(view);
            message = (TextView) view.findViewById(R.id.tv_content);
            name = (TextView) view.findViewById(R.id.name);
            name1 = (TextView) view.findViewById(R.id.name1);
            num = (TextView) view.findViewById(R.id.num);
            num1 = (TextView) view.findViewById(R.id.num1);
            desc = (TextView) view.findViewById(R.id.desc);
            desc1 = (TextView) view.findViewById(R.id.desc1);
            avatar = (RoundedImageView) view.findViewById(R.id.avatar);
            avatar1 = (RoundedImageView) view.findViewById(R.id.avatar1);
            decorate_image=view.findViewById(R.id.decorate_image);
            decorate_image1=view.findViewById(R.id.decorate_image1);
        }
    }
}
