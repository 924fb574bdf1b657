/*
 * Lists GoodsListBean.DataBean entries as a multi-select list: each shown row has an image, name,
 * optional remark and a gold-coin cost per play, with a c1 or c2 icon reflecting the bean's select
 * flag. Entries whose remark is exactly "练习场" (practice arena) hide their whole select block.
 * Tapping the block flips that bean's flag and redraws, so the caller reads the choice back from
 * its own list, and several rows can be selected at once.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

public class WaWaCheckAdapter extends BaseAdapter {
    private List<GoodsListBean.DataBean> list;
    private Context context;
    private OnNoticeListener onNoticeListener;

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    /**
     * The list is kept by reference; the select flags set by taps are written into these same
     * beans.
     */
    public WaWaCheckAdapter(Context context, List<GoodsListBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {

        return list.get(i);
    }

    public long getItemId(int i) {

        return i;
    }

    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.wawacheck_item, viewGroup, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.num = (TextView) convertView.findViewById(R.id.num);
            viewHolder.img = (RoundedImageView) convertView.findViewById(R.id.img);
            viewHolder.select = (LinearLayout) convertView.findViewById(R.id.select);
            viewHolder.xuanze = (ImageView) convertView.findViewById(R.id.xuanze);
            viewHolder.money = (TextView) convertView.findViewById(R.id.money);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GoodsListBean.DataBean mEntity = list.get(position);
        // For a practice-arena entry only the container visibility is set; image, name and cost
        // are left unbound.
        if (!TextUtils.isEmpty(mEntity.getRemark()) && "练习场".equals(mEntity.getRemark())) {
            viewHolder.select.setVisibility(View.GONE);
        } else {
            viewHolder.select.setVisibility(View.VISIBLE);
            // c1 marks a selected bean and c2 an unselected one.
            if (mEntity.isSelect()) {
                viewHolder.xuanze.setImageResource(R.mipmap.c1);
            } else {
                viewHolder.xuanze.setImageResource(R.mipmap.c2);
            }
            GlideUtil.showImg(context, mEntity.getImage(), viewHolder.img);
            viewHolder.name.setText(mEntity.getName());
            // The remark doubles as the money label and is hidden when empty, so a recycled row
            // does not keep an old value.
            if (TextUtils.isEmpty(mEntity.getRemark())) {
                viewHolder.money.setVisibility(View.GONE);
            } else {
                viewHolder.money.setVisibility(View.VISIBLE);
                viewHolder.money.setText(mEntity.getRemark());
            }
            // A gold_coin of 20 is shown as "20金币/次" (20 gold coins per play).
            viewHolder.num.setText(mEntity.getGold_coin() + "金币/次");
        }
        // The listener is replaced on each bind so a recycled row toggles its current bean.
        viewHolder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bean with select false becomes true, and a second tap turns it back to false;
                // other beans are untouched.
                list.get(position).setSelect(!mEntity.isSelect());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView name, num;
        private TextView money;
        RoundedImageView img;

        LinearLayout select;
        ImageView xuanze;
    }

    public interface OnNoticeListener {
        void setNoticeListener(int total, int myPoint, String coupon_code);
    }
}
