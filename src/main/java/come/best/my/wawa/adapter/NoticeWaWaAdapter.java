/*
 * Feeds a banner with machine goods from GoodsListBean.DataBean, one item_wawa_notice page per
 * item, showing the image, the coin price and a status. onBindView marks the machine as idle or
 * busy from its work flag. It also sets a click on the page that opens the goods id in one of two
 * activities, chosen by the item's full-screen flag. Binding runs inside a try block that ignores
 * any exception.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.WaWa;
import come.best.my.wawa.activity.WaWaOrther;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

public class NoticeWaWaAdapter extends BannerAdapter<GoodsListBean.DataBean, NoticeWaWaAdapter.BannerTextHolder> {


    Context context;

    public NoticeWaWaAdapter(List<GoodsListBean.DataBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public NoticeWaWaAdapter.BannerTextHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerTextHolder(BannerUtils.getView(parent, R.layout.item_wawa_notice));
    }

    @Override
    public void onBindView(NoticeWaWaAdapter.BannerTextHolder holder, GoodsListBean.DataBean data, int position, int size) {
        try {
            // The image is loaded first, so if a later step throws, for example on a null machine,
            // the image is still shown while the rest stays as it was.
            GlideUtil.showImg(context, data.getImage(), holder.img);
            // A work value of "0" means idle and shows "空闲中" in color_4ABE5E with the youxi icon;
            // any other value, including null, shows "火爆" in color_F7391F1 with youxis.
            if ("0".equals(data.getMachine().getWork())) {
                holder.status.setText("空闲中");
                holder.status.setTextColor(context.getResources().getColor(R.color.color_4ABE5E));
                holder.statusimg.setImageResource(R.mipmap.youxi);
            } else {
                holder.status.setText("火爆");
                holder.status.setTextColor(context.getResources().getColor(R.color.color_F7391F1));
                holder.statusimg.setImageResource(R.mipmap.youxis);
            }
            holder.num.setText(data.getGold_coin());
            // The listener is replaced on every bind, so a reused page opens the item it currently
            // shows.
            holder.itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A full-screen value of "1" launches WaWaOrther and anything else launches
                    // WaWa; both receive the context and the goods id.
                    if ("1".equals(data.getFull_screen())) {
                        WaWaOrther.launch(context, data.getId());
                    } else {
                        WaWa.launch(context, data.getId());
                    }

                }
            });
        } catch (Exception e) {

        }

    }

    class BannerTextHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemview;
        ImageView img, statusimg;
        TextView num, status;

        public BannerTextHolder(View itemView) {
            super(itemView);
            itemview = itemView.findViewById(R.id.itemview);
            img = itemView.findViewById(R.id.img);
            status = itemView.findViewById(R.id.status);
            num = itemView.findViewById(R.id.num);
            statusimg = itemView.findViewById(R.id.statusimg);
        }
    }
}
