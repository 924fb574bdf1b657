/*
 * Shows task rows with an image, a name, a progress text, a description and a status label. Only
 * unfinished tasks forward row taps to the SelectListener. As in the other list adapters, the
 * adapter keeps its own dataList, refills it on replaceAll or addData, and passes the same list to
 * setNewData, so getMyData returns what is displayed.
 */
package come.best.my.wawa.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.TaskListBean;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class RenWuAdapter extends BaseQuickAdapter<TaskListBean.DataBean, BaseViewHolder> {

    List<TaskListBean.DataBean> dataList = new ArrayList<TaskListBean.DataBean>();

    public RenWuAdapter() {
        super(R.layout.item_renwu);
    }

    /**
     * Optional listener; taps on unfinished tasks are ignored while it is null.
     */
    SelectListener listener;


    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }


    /**
     * A null list clears every row.
     */
    public void replaceAll(List<TaskListBean.DataBean> list) {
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

    /**
     * Appends to the current rows; the argument must be non-null.
     */
    public void addData(List<TaskListBean.DataBean> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<TaskListBean.DataBean> getMyData() {
        return dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBean bean) {

        GlideUtil.showImg(getContext(), bean.getImage(), (ImageView) helper.findView(R.id.img));

        helper.setText(R.id.name, bean.getName());

        // The text is number, then a slash, then done_number, so number 3 and done_number 1 show
        // "3/1".
        helper.setText(R.id.done_number, bean.getNumber() + "/" + bean.getDone_number());

        helper.setText(R.id.description, bean.getDescription());

        // Only the exact string "1" counts as finished; null or any other value shows the "go
        // complete" label and gets a click handler.
        if ("1".equals(bean.getTask_success())) {
            helper.setText(R.id.wancheng, "已完成");
            helper.getView(R.id.itemview).setOnClickListener(null);
        } else {
            helper.setText(R.id.wancheng, "去完成");

            // The click handler is attached only for unfinished tasks and is cleared for
            // finished ones, so a recycled view keeps no handler from an earlier unfinished row.
            helper.getView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.select(bean);
                    }
                }
            });

        }


    }

    public interface SelectListener {
        void select(TaskListBean.DataBean bean);
    }
}
