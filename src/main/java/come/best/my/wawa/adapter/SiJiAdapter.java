/*
 * Lists contact entries, showing each one's nickname, trade count and shipment count, with a
 * contact button on every row. The button opens a confirm popup, and the confirm action opens the
 * system dialer with that entry's mobile number filled in. The adapter keeps its own list,
 * dataList. replaceAll and addData change that list, then pass it to the base adapter with
 * setNewData and redraw. getMyData returns the same list object.
 */
package come.best.my.wawa.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.ContactBean;
import come.best.my.wawa.common.widget.DescPopup;

import java.util.ArrayList;
import java.util.List;

public class SiJiAdapter extends BaseQuickAdapter<ContactBean.DataBean, BaseViewHolder> {

    public SiJiAdapter( ) {
        super(R.layout.item_siji);
    }
    /**
     * The same list object is passed to setNewData on every update, so the base adapter and
     * getMyData always see one shared list.
     */
    List<ContactBean.DataBean> dataList = new ArrayList();
    /**
     * A null list is treated as empty: the rows are cleared and the view redraws with nothing.
     */
    public void replaceAll(List<ContactBean.DataBean> list) {
        if(list!=null){
            dataList.clear();
            dataList.addAll(list);
            setNewData(dataList);
            notifyDataSetChanged();
        }else {
            dataList.clear();
            setNewData(dataList);
            notifyDataSetChanged();


        }

    }
    /**
     * Appends to the current rows. A null list throws at addAll, because unlike replaceAll there
     * is no null check here.
     */
    public void addData(List<ContactBean.DataBean>list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }
    public List<ContactBean.DataBean> getMyData(){
        return dataList;
    }
    @Override
    protected void convert(BaseViewHolder helper, ContactBean.DataBean item) {
        helper.setText(R.id.name,item.getNickname());
        helper.setText(R.id.jiaoyi,"交易"+ item.getTransaction_number());
        helper.setText(R.id.fahuo,"发货数"+ item.getSource_number());

        // The listener is set again on every bind, so a recycled row always dials the mobile
        // number of the item it now shows.
        helper.getView(R.id.lianxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext()).asCustom(new DescPopup(getContext(), "提示", "确定联系司机？", "取消", "确定", new DescPopup.SelectListener() {
                    @Override
                    public void clearOK() {

                    }

                    // ACTION_DIAL only opens the dialer with the tel: number filled in. The user
                    // still has to press call.
                    @Override
                    public void selectOK() {
                        //意图：想启动拨号器
                        Intent intent =new Intent(Intent.ACTION_DIAL);
                        //url:统一资源定位符
                        //uri:统一资源标示符（更广）
                        intent.setData(Uri.parse("tel:"+item.getMobile()));
                        //开启系统拨号器
                        getContext().startActivity(intent);
                    }
                })).show();
            }
        });
    }
}
