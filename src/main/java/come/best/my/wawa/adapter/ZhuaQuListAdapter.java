/*
 * Binds records showing a product image, name, formatted time and a status label. The label is
 * chosen first by appeal_status ("1", "2" or "3") and only when none of these match by status.
 * Only rows whose status is not "1" and that have none of those appeal values get a tap action,
 * which opens ShenSu. replaceAll and addData change dataList, which getMyData returns as the same
 * list.
 */
package come.best.my.wawa.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.ShenSu;
import come.best.my.wawa.bean.ZhuaQuListBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhuaQuListAdapter extends BaseQuickAdapter<ZhuaQuListBean, BaseViewHolder> {

    List<ZhuaQuListBean> dataList = new ArrayList<>();

    public ZhuaQuListAdapter() {
        super(R.layout.item_zhuaqulist);
    }

    /**
     * A null list clears the data and shows nothing.
     */
    public void replaceAll(List<ZhuaQuListBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            setNewData(dataList);
            notifyDataSetChanged();
        } else {
            dataList.clear();
            setNewData(dataList);
            notifyDataSetChanged();
        }
    }

    public void addData(List<ZhuaQuListBean> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<ZhuaQuListBean> getMyData() {
        return dataList;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhuaQuListBean bean) {
        GlideUtil.showImg(getContext(), bean.getProduct_image(), (ImageView) holder.findView(R.id.imageView));
        holder.setText(R.id.productName, bean.getProduct_name());
        holder.setText(R.id.tegong_tag, AllUtils.settimeNYRSFNM(bean.getCreatetime()));
        // Clears any listener a reused holder kept from an earlier bind; only the branch below
        // sets a new one, so every other row has no click action.
        holder.getView(R.id.itemview).setOnClickListener(null);
        // Any of the three appeal values takes priority over status, so an appealed record never
        // shows its status label.
        if ("1".equals(bean.getAppeal_status())) {
            holder.setText(R.id.status, "申诉中");
            holder.setTextColor(R.id.status, getContext().getResources().getColor(R.color.color_F7391F1));

        } else if ("2".equals(bean.getAppeal_status())) {
            holder.setText(R.id.status, "通过");
            holder.setTextColor(R.id.status, getContext().getResources().getColor(R.color.color_4ABE5E));
        } else if ("3".equals(bean.getAppeal_status())) {
            holder.setText(R.id.status, "驳回");
            holder.setTextColor(R.id.status, getContext().getResources().getColor(R.color.textxiao));
        } else {
            // Only a status of "1" gets the first label; any other value, null included, gets the
            // second label and the tap action.
            if ("1".equals(bean.getStatus())) {
                holder.setText(R.id.status, "已抓中");
                holder.setTextColor(R.id.status, getContext().getResources().getColor(R.color.color_4ABE5E));
            } else {
                holder.setText(R.id.status, "未抓中");
                holder.setTextColor(R.id.status,  getContext().getResources().getColor(R.color.textxiao));
                holder.getView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // appeals are only allowed within 3 days (259200 s) of the record
                        long l = System.currentTimeMillis() / 1000;
                        // createtime is parsed as Unix seconds and compared with the current time
                        // in seconds, e.g. a record at 1000 clicked at 260300 is 259300 s old,
                        // past 259200, so the toast shows instead of opening ShenSu.
                        if (l - Long.parseLong(bean.getCreatetime()) > 259200) {
                            ToastUtil.initToast("超过申诉时长3天");
                        } else {
                            Intent intent = new Intent(getContext(), ShenSu.class);
                            // The whole bean is put under the "data" key, which requires
                            // ZhuaQuListBean to be a type putExtra accepts, such as Serializable
                            // or Parcelable.
                            intent.putExtra("data", bean);
                            getContext().startActivity(intent);
                        }
                    }
                });
            }

        }
    }


}
