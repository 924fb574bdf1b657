/*
 * Binds appeal records into list rows that show the product image and name, the grab time, the
 * appeal time and reason, an optional result line and a colored status label. replaceAll and
 * addData both rebuild from the adapter's own list and redraw every row, and getMyData returns
 * that list.
 */
package come.best.my.wawa.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ShenSuListBean;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShenSuListAdapter extends BaseQuickAdapter<ShenSuListBean.Data, BaseViewHolder> {
    public ShenSuListAdapter() {
        super(R.layout.item_shensulist);
    }

    public void replaceAll(List<ShenSuListBean.Data> list) {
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
     * Appends, then redraws the whole list instead of announcing only the new range.
     */
    public void addData(List<ShenSuListBean.Data> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<ShenSuListBean.Data> getMyData() {
        return this.dataList;
    }

    /**
     * Declared after the methods but initialized when the adapter is constructed, so it exists
     * before any of them runs.
     */
    List<ShenSuListBean.Data> dataList = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder myViewHolder, ShenSuListBean.Data data) {
        GlideUtil.showImg(getContext(), data.getProduct().getImage(), (ImageView) myViewHolder.findView(R.id.imageView));
        myViewHolder.setText(R.id.productName, data.getProduct().getName());
        // Both times pass through AllUtils.settimeNYRSFNM before display; the grab time has no
        // label prefix.
        myViewHolder.setText(R.id.tegong_tag, AllUtils.settimeNYRSFNM(data.getGrab_createtime()));
        myViewHolder.setText(R.id.time, "申诉时间：" + AllUtils.settimeNYRSFNM(data.getCreatetime()));
        myViewHolder.setText(R.id.liyou, "申诉理由：" + data.getQuestion());
        // The result line is shown only when the feedback text is non-empty and is hidden
        // otherwise, so a recycled row does not carry over a previous record's result.
        if (!TextUtils.isEmpty(data.getFeedback())) {
            myViewHolder.setGone(R.id.jieguo, false);
            myViewHolder.setText(R.id.jieguo, "处理结果：" + data.getFeedback());
        } else {
            myViewHolder.setGone(R.id.jieguo, true);
        }
        // Status codes 1, 2 and 3 each set their own label and background drawable, and any other
        // value sets neither. Comparing with "1".equals means a null status matches no branch
        // instead of throwing.
        if ("1".equals(data.getStatus())) {
            myViewHolder.setText(R.id.status, "申诉中");
            myViewHolder.setBackgroundResource(R.id.status, R.drawable.shensu1);
        } else if ("2".equals(data.getStatus())) {
            myViewHolder.setText(R.id.status, "通过");
            myViewHolder.setBackgroundResource(R.id.status, R.drawable.shensu);
        } else if ("3".equals(data.getStatus())) {
            myViewHolder.setText(R.id.status, "驳回");
            myViewHolder.setBackgroundResource(R.id.status, R.drawable.shensu2);
        }
    }
}
