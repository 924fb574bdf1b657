/*
 * Feeds a Banner carousel from a list of UserBean, each page reading as a masked nickname followed
 * by "刚刚参与抢购" (just joined the rush purchase), with the avatar and an optional decoration image.
 * onCreateHolder inflates item_chongzhi_user, BannerTextHolder caches its views, and onBindView
 * fills them for each entry.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

public class UserChongZhiAdapter extends BannerAdapter<UserBean, UserChongZhiAdapter.BannerTextHolder> {
    Context context;

    public UserChongZhiAdapter(List<UserBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerTextHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerTextHolder(BannerUtils.getView(parent, R.layout.item_chongzhi_user));
    }

    @Override
    public void onBindView(BannerTextHolder holder, UserBean data, int position, int size) {
        // Exceptions while binding are swallowed so one bad entry does not stop the carousel.
        try {
            // The nickname first goes through AllUtils.desensitizeNickname, then the fixed suffix
            // is appended.
            holder.username.setText(AllUtils.desensitizeNickname(data.getNickname()) + "刚刚参与抢购");
            GlideUtil.showHeadImg(context, data.getAvatar(), holder.img);
            // The decoration is loaded as an animated image only when its URL is non-empty.
            if (!TextUtils.isEmpty(data.getDecorate_image())) {
                GlideUtil.showGifImg(context, data.getDecorate_image(), holder.guajianimg);
            }
        } catch (Exception e) {
        }
    }

    class BannerTextHolder extends RecyclerView.ViewHolder {
        public TextView username;
        public RoundedImageView img;
        public ImageView guajianimg;
        public LinearLayout itemview;

        /**
         * Views are found once here and reused on every bind.
         */
        public BannerTextHolder(View view) {
            super(view);
            username = view.findViewById(R.id.username);
            img = view.findViewById(R.id.img);
            guajianimg = view.findViewById(R.id.guajianimg);
            itemview = view.findViewById(R.id.itemview);
        }
    }
}
