/*
 * Shows a list of grabbed records, each with its product's start image and name, in a fixed
 * layout. The image-area height is set to a quarter of the constructor's width when a row is first
 * inflated. Recycled rows keep that height and only rebind the image and title. The list is held
 * by reference and is not changed here.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.MyGrabOk;
import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.List;

public class WaWaMyAdapter extends BaseAdapter{

    private List<MyGrabOk.DataBean> list;
    private Context context;
    int width;
    /**
     * The list is stored, not copied, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    public WaWaMyAdapter(Context context, List<MyGrabOk.DataBean> list, int width){
        this.list = list;
        this.context = context;
        this.width = width;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up and resized only for a new row; recycled rows reuse the holder
        // stored in the tag.
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = (LayoutInflater.from(context)).inflate(R.layout.liwu_item,parent,false);
            holder.img = rowView.findViewById(R.id.img);
            holder.title = rowView.findViewById(R.id.title);
            holder.imgview = rowView.findViewById(R.id.imgview);
            ViewGroup.LayoutParams linearParams =holder.imgview.getLayoutParams();
            // Integer division: a width of 720 gives 180, and 723 also gives 180.
            linearParams.height=width / 4;
            holder.imgview.setLayoutParams(linearParams);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        MyGrabOk.DataBean bean=list.get(position);
        // getProduct() must not return null for any record, because both image and title read from
        // it.
        GlideUtil.showImg(CommonAppContext.getContext(),bean.getProduct().getStart_image(),holder.img);
        holder.title.setText(bean.getProduct().getName());
        return rowView;
    }

    private class ViewHolder{
        RoundedImageView img;
        TextView title;
        RelativeLayout imgview;
    }

    /**
     * Only stored by setOnNoticeListener.
     */
    private OnNoticeListener onNoticeListener;

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public interface OnNoticeListener {
        void setNoticeListener();
    }
}
