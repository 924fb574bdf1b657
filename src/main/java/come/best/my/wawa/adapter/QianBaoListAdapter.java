/*
 * Binds gold-coin log entries into item_qianbao rows showing the remark, the formatted creation
 * time and the coin amount. The adapter keeps its own dataList and hands that same list to
 * setNewData on every replace or append, so getMyData returns the list currently shown.
 */
package come.best.my.wawa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoldLogListBean;
import come.best.my.wawa.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class QianBaoListAdapter extends BaseQuickAdapter<GoldLogListBean.DataBean, BaseViewHolder> {


    List<GoldLogListBean.DataBean> dataList = new ArrayList<GoldLogListBean.DataBean>();

    public QianBaoListAdapter() {
        super(R.layout.item_qianbao);
    }

    /**
     * A null list empties the display instead of failing.
     */
    public void replaceAll(List<GoldLogListBean.DataBean> list) {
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
     * Appends after the existing rows; the argument must be non-null because addAll is called on
     * it directly.
     */
    public void addData(List<GoldLogListBean.DataBean> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<GoldLogListBean.DataBean> getMyData() {
        return dataList;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoldLogListBean.DataBean item) {
        helper.setText(R.id.remark, item.getRemark());
        helper.setText(R.id.time, AllUtils.settimeNYRSFNM(item.getCreatetime()));

        helper.setText(R.id.gold_coin, item.getGold_coin());


    }
}
