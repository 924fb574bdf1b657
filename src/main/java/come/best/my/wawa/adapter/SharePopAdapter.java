/*
 * Supplies a list-style widget with share options, one row per label string; each row shows the
 * label and an icon chosen by matching that label exactly. Rows are recycled: a view is inflated
 * only when none is offered, and its child views are cached in a ViewHolder stored as the view's
 * tag.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

public class SharePopAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;

    public SharePopAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count and the items are read straight from the caller's list, so changes to that
        // list show up once the widget is refreshed.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the widget adds the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.share_item, viewGroup, false);
            holder.imgXCRoundImageView = (ImageView) view.findViewById(R.id.imgXCRoundImageView);
            holder.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String path = list.get(i);
        holder.titleTextView.setText(path);

        // Matching is exact, so a label that matches none of these branches loads no icon. The
        // last two labels load the same icon.
        if (path.equals("微信好友")) {
            GlideUtil.showImg(context, R.mipmap.img49, holder.imgXCRoundImageView);
        } else if (path.equals("朋友圈")) {
            GlideUtil.showImg(context, R.mipmap.img50, holder.imgXCRoundImageView);
        } else if (path.equals("复制链接")) {
            GlideUtil.showImg(context, R.mipmap.img51, holder.imgXCRoundImageView);
        } else if (path.equals("生成海报")) {
            GlideUtil.showImg(context, R.mipmap.img52, holder.imgXCRoundImageView);
        } else if (path.equals("保存图片")) {
            GlideUtil.showImg(context, R.mipmap.img83, holder.imgXCRoundImageView);
        } else if (path.equals("QQ好友")) {
            GlideUtil.showImg(context, R.mipmap.img122, holder.imgXCRoundImageView);
        } else if (path.equals("QQ动态")) {
            GlideUtil.showImg(context, R.mipmap.img122, holder.imgXCRoundImageView);
        }
        return view;
    }

    /**
     * Holds one row's child views, so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        private ImageView imgXCRoundImageView;
        private TextView titleTextView;
    }

}
