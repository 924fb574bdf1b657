/*
 * getCount, getItem and getView all treat position list.size() as the extra add cell, so all three
 * must change together. Each picked image is drawn through GlideUtil from its UploadBean file
 * path. Tapping delete removes that entry and redraws the grid, which may bring the add cell back.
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
import come.best.my.wawa.common.bean.UploadBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

/**
 * Image grid of a form: the picked images (each with a delete button) and, while fewer than
 * maxNum are picked, a trailing "add" cell at position list.size(). The list is the caller's own,
 * so a delete here removes the image from what the caller submits.
 */
public class PublishGridAdapter extends BaseAdapter {
    private Context context;
    private List<UploadBean> list;
    /**
     * The default limit is nine. With 9 images the add cell is dropped; with 8 the grid shows 9
     * cells including the add cell.
     */
    private int maxNum = 9;
    private int myImg = R.mipmap.img288;

    public PublishGridAdapter(Context context, List<UploadBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * Picture of the "add" cell.
     */
    public void setMyImg(int myImg) {
        this.myImg = myImg;
    }

    @Override
    public int getCount() {
        // For example, 3 images with maxNum 9 give 4 cells, and position 3 is the add cell. 9
        // images give 9 cells and no add cell. A list longer than maxNum is still shown in full.
        return list.size() < maxNum ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so a grid click handler gets null for it.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_publish_grid, parent, false);
            holder.image = (ImageView) view.findViewById(R.id.item_grid_image);
            holder.delete = (TextView) view.findViewById(R.id.delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // This matches only when getCount added the add cell. When the list is full, no position
        // reaches list.size().
        if (position == list.size()) {
            GlideUtil.showImg(context, myImg, holder.image);
            // Hidden here because a recycled image row may have left it visible.
            holder.delete.setVisibility(View.GONE);
        } else {
            GlideUtil.showImg(context, list.get(position).getFilePath(), holder.image);
            holder.delete.setVisibility(View.VISIBLE);
            // Each bind captures the row's own position. After a removal the later images move
            // down one index, and notifyDataSetChanged rebinds them with their new positions.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    private class ViewHolder {
        private ImageView image;
        private TextView delete;
    }
}
