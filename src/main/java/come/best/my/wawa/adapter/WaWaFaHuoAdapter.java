/*
 * Shows DollOrderBean.DataBean entries, each with the doll image, name and days until expiry,
 * inside an image box whose height is a third of the width given to the constructor. The refresh
 * and load-more helpers edit the constructor's list in place and then notify, so that list,
 * getList and the adapter always share one object. Tapping the image box opens a WaWaPop popup for
 * the entry's doll product id.
 */
package come.best.my.wawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.DollOrderBean;
import come.best.my.wawa.bean.MsgBean;
import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.dialog.WaWaPop;

import java.util.List;

public class WaWaFaHuoAdapter extends BaseAdapter {

    private Context context;
    private List<DollOrderBean.DataBean> list;
    /**
     * Width passed by the caller, used only to size image boxes: 1080 gives a height of 360, and
     * 1000 gives 333 after integer division.
     */
    int width;

    public WaWaFaHuoAdapter(Context context, List<DollOrderBean.DataBean> list, int width) {
        this.context = context;
        this.list = list;
        this.width = width;
    }


    public interface SelectListener {
        void select(MsgBean message);
    }

    SelectListener listener;

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }


    /**
     * Clears and refills the existing list instead of swapping it, so references from getList stay
     * current; a null argument just empties it.
     */
    public void setRefresh(List<DollOrderBean.DataBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Prepends one entry at index 0, shifting every later position by one.
     */
    public void setRefreshTop(DollOrderBean.DataBean list) {
        this.list.add(0, list);
        notifyDataSetChanged();
    }

    public void setLoadmore(DollOrderBean.DataBean list) {
        this.list.add(list);
        notifyDataSetChanged();
    }

    /**
     * Unlike setRefresh, this overload has no null check, so the argument must be non-null.
     */
    public void setLoadmore(List<DollOrderBean.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list the adapter draws from, not a copy.
     */
    public List<DollOrderBean.DataBean> getList() {
        return list;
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

    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wawafahuo, viewGroup, false);
            viewHolder.imgview = (RelativeLayout) convertView.findViewById(R.id.imgview);
            viewHolder.img = (RoundedImageView) convertView.findViewById(R.id.img);
            viewHolder.status = (TextView) convertView.findViewById(R.id.status);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            // The height is set only when the row is inflated; recycled rows keep it since width
            // does not change.
            ViewGroup.LayoutParams layoutParams = viewHolder.imgview.getLayoutParams();
            layoutParams.height = width / 3;
            viewHolder.imgview.setLayoutParams(layoutParams);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final DollOrderBean.DataBean bean = list.get(position);
        // Images load with the context from CommonAppContext rather than the adapter's own
        // context.
        GlideUtil.showImg(CommonAppContext.getContext(), bean.getDoll_image(), viewHolder.img);
        viewHolder.title.setText(bean.getDoll_name());
        // An expiration_day of 5 is shown as "5天后过期" (expires in 5 days).
        viewHolder.status.setText(bean.getExpiration_day() + "天后过期");
        viewHolder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, and isDestroyOnDismiss frees it once closed;
                // soft input and edit-text focus are turned off.
                new XPopup.Builder(CommonAppContext.getContext())
                        .isDestroyOnDismiss(true) //对于这种只使用一次的弹窗，这里设为true
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new WaWaPop(context, bean.getDoll_product_id(), new WaWaPop.SelectListener() {
                            @Override
                            public void setAddressListener(String message) {

                            }

                        }))
                        .show();
            }
        });
        return convertView;
    }

    private class ViewHolder {
        RoundedImageView img;
        private TextView status,title;
        RelativeLayout imgview;
    }
}
