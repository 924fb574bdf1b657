/*
 * Binds entries into rows with a title, a formatted time and an optional subtitle, and opens the
 * Web activity with the entry's title and content on tap. Data goes through replaceAll and addData
 * into dataList, which getMyData returns as the live list.
 */
package come.best.my.wawa.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.Web;
import come.best.my.wawa.common.bean.XiaoXiBean;
import come.best.my.wawa.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class XiaoXiAdapter extends BaseQuickAdapter<XiaoXiBean.DataBean, BaseViewHolder> {


    List<XiaoXiBean.DataBean> dataList = new ArrayList<>();

    public XiaoXiAdapter() {
        super(R.layout.item_xiaoxi);
    }

    /**
     * A null list is treated as empty.
     */
    public void replaceAll(List<XiaoXiBean.DataBean> list) {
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

    public List<XiaoXiBean.DataBean> getMyData() {
        return dataList;
    }

    public void addData(List<XiaoXiBean.DataBean> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, XiaoXiBean.DataBean bean) {
        holder.setText(R.id.title, bean.getTitle());
        holder.setText(R.id.time, AllUtils.settimeNYRSFNM(bean.getCreatetime()));
        // A null or empty subtitle hides desc; otherwise the text is set and desc is shown again,
        // which a reused row needs after being hidden.
        if (TextUtils.isEmpty(bean.getSubtitle())) {
            holder.setGone(R.id.desc, true);
        } else {
            holder.setText(R.id.desc, bean.getSubtitle());
            holder.setGone(R.id.desc, false);
        }
        // The listener is replaced on each bind so a reused row opens its current bean; Web
        // receives the title, an empty string and the content.
        holder.getView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Web.startWebActivity(getContext(), bean.getTitle(), "", bean.getContent());
            }
        });

    }


}
