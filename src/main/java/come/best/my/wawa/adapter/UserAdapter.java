/*
 * Feeds a Banner carousel from a list of UserBean, each page showing a masked nickname, avatar,
 * optional decoration image and a gradient background. onCreateHolder inflates item_home_user and
 * BannerTextHolder caches its child views; onBindView then fills them for the data and position
 * passed in.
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

public class UserAdapter extends BannerAdapter<UserBean, UserAdapter.BannerTextHolder> {
    Context context;

    public UserAdapter(List<UserBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerTextHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerTextHolder(BannerUtils.getView(parent, R.layout.item_home_user));
    }

    @Override
    public void onBindView(BannerTextHolder holder, UserBean data, int position, int size) {
        // Any exception during binding is swallowed, so a bad entry leaves the page partly filled
        // instead of stopping the carousel.
        try {
            holder.username.setText(AllUtils.desensitizeNickname(data.getNickname()));
            GlideUtil.showHeadImg(context, data.getAvatar(), holder.img);
            // The decoration is loaded as an animated image only when a URL is present.
            if (!TextUtils.isEmpty(data.getDecorate_image())) {
                GlideUtil.showGifImg(context, data.getDecorate_image(), holder.guajianimg);
            }
            // Backgrounds alternate by position: 0 and 2 get jianbians, 1 and 3 get jianbianss.
            if (position % 2 == 0) {
                holder.itemview.setBackgroundResource(R.drawable.jianbians);
            } else {
                holder.itemview.setBackgroundResource(R.drawable.jianbianss);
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
         * Views are looked up once per holder and reused on every bind.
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
