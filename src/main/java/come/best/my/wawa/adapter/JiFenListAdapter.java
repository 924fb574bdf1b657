/*
 * Renders a points log with BaseQuickAdapter and item_jifen, showing each entry's memo, formatted
 * creation time and amount. dataList is the list passed to setNewData, so replaceAll and addData
 * both change it and hand it back, and getMyData returns that same live list.
 */
package come.best.my.wawa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.JiFenLogListBean;
import come.best.my.wawa.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class JiFenListAdapter extends BaseQuickAdapter<JiFenLogListBean.DataBean, BaseViewHolder> {

    List<JiFenLogListBean.DataBean> dataList = new ArrayList<>();

    public JiFenListAdapter() {
        super(R.layout.item_jifen);
    }

    /**
     * A null list empties the adapter instead of throwing.
     */
    public void replaceAll(List<JiFenLogListBean.DataBean> list) {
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
     * The new entries are appended after the existing ones; unlike replaceAll, a null list makes
     * ArrayList.addAll throw.
     */
    public void addData(List<JiFenLogListBean.DataBean> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<JiFenLogListBean.DataBean> getMyData() {
        return dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenLogListBean.DataBean item) {
        helper.setText(R.id.remark, item.getMemo());
        helper.setText(R.id.time, AllUtils.settimeNYRSFNM(item.getCreatetime()));
        helper.setText(R.id.gold_coin, item.getMoney());

    }
}
