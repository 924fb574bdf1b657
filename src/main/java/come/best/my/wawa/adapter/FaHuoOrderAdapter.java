/*
 * Shows a user's own shipping listings in a BaseQuickAdapter list and lets each one be deleted.
 * The adapter keeps its own dataList, fills it through replaceAll or addData, and hands it to the
 * base adapter with setNewData before each redraw. convert builds each row's text from the bean:
 * the route, one summary line of cargo name, packaging, truck lengths, truck types, weight or
 * volume and distance, a price or a negotiable label, the relative time and view count. Deleting
 * goes through a confirmation popup, a POST to the server, and on success removal from dataList
 * followed by a callback to SelectListener.
 */
package come.best.my.wawa.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.FaHuoBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.widget.DescPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaHuoOrderAdapter extends BaseQuickAdapter<FaHuoBean, BaseViewHolder> {


    /**
     * Backing list that every mutation edits before handing it to setNewData.
     */
    List<FaHuoBean> dataList = new ArrayList<>();


    public FaHuoOrderAdapter() {
        super(R.layout.item_fahuoorder);
    }


    SelectListener listener;

    /**
     * Called with the bean that was just deleted on the server, after it has been removed from the
     * list.
     */
    public interface SelectListener {
        void select(FaHuoBean bean);
    }

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * A null list clears all rows rather than leaving the previous data.
     */
    public void replaceAll(List<FaHuoBean> list) {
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
     * Appends to the current rows; the argument must be non-null because addAll is called on it.
     */
    public void addData(List<FaHuoBean> list) {
        dataList.addAll(list);
        setNewData(dataList);
        notifyDataSetChanged();
    }


    /**
     * Returns the live backing list, so changes to it show up on the next redraw.
     */
    public List<FaHuoBean> getMyData() {
        return dataList;
    }


    @Override
    protected void convert(BaseViewHolder holder, FaHuoBean bean) {
        holder.setText(R.id.dizhi, bean.getSend_city() + " " + bean.getSend_district() + " → " + bean.getUnload_city() + " " + bean.getUnload_district() );


        // Each length name gets the 米 suffix and a "~" separator, e.g. names 4.2 and 6.8 give
        // "4.2米~6.8米~", and the trailing "~" is cut off below.
        int length_size = bean.getLength().size();
        String length = "";
        for (int i = 0; i < length_size; i++) {
            length = length + bean.getLength().get(i).getName() + "米~";
        }

        int type_size = bean.getType().size();
        String type = "";
        for (int i = 0; i < type_size; i++) {
            type = type + bean.getType().get(i).getName() + "~";
        }
        String a = "";
        // Weight and volume count only when they are non-empty and parse to more than zero; with
        // weight 2 and volume 5 the text is "2吨~5方", with weight 2 and volume 0 it is "2吨", and
        // with neither it stays empty. Non-numeric text makes parseDouble throw.
        if (!TextUtils.isEmpty(bean.getWeight_min()) && Double.parseDouble(bean.getWeight_min()) > 0 && !TextUtils.isEmpty(bean.getVolume_min()) && Double.parseDouble(bean.getVolume_min()) > 0) {
            a = bean.getWeight_min() + "吨~" + bean.getVolume_min() + "方";
        } else if (!TextUtils.isEmpty(bean.getWeight_min()) && Double.parseDouble(bean.getWeight_min()) > 0){
            a = bean.getWeight_min() + "吨";
        }else if (!TextUtils.isEmpty(bean.getVolume_min()) && Double.parseDouble(bean.getVolume_min()) > 0) {
            a = bean.getVolume_min() + "方";
        }


        // An empty length or type list leaves that part of the text empty.
        holder.setText(R.id.huowu, bean.getName().getName() + "|" + bean.getPackages().getName()  + "|" + (length.isEmpty() ? "" : length.substring(0, length.length() - 1))  + "|" + (type.isEmpty() ? "" : type.substring(0, type.length() - 1)) + "|" + a + "|里程约" + bean.getDistance() + "km");


        // An empty price or one that parses to zero shows "面议" and hides the unit view; any other
        // value is shown as given with the unit visible.
        if(TextUtils.isEmpty(bean.getPrice()) || Double.parseDouble(bean.getPrice())==0){
            holder.setText(R.id.price,"面议");
            holder.setGone(R.id.danwei,true);
        }else {
            holder.setText(R.id.price,bean.getPrice());
            holder.setGone(R.id.danwei,false);
        }

        // createtime is turned into display text by AllUtils.getTimeFormatText.
        holder.setText(R.id.time, AllUtils.getTimeFormatText(bean.getCreatetime()));

        holder.setText(R.id.yikan, bean.getView());


        holder.getView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        holder.getView(R.id.shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is only sent after the user confirms in the popup; cancelling does
                // nothing.
                new XPopup.Builder(getContext()).asCustom(new DescPopup(getContext(), "提示", "确定删除当前订单？", "取消", "确定", new DescPopup.SelectListener() {
                    @Override
                    public void selectOK() {

                        Map<String, String> map = new HashMap<>();
                        // The server identifies the listing to delete by the bean's id alone.
                        map.put("id", bean.getId());
                        HttpClient.getInstance().posts("/api/source/delData", map, new TradeHttpCallback<JsonBean<String>>() {
                            @Override
                            public void onSuccess(JsonBean<String> result) {

                                // The position is looked up again at success time rather than
                                // captured at bind time, because rows may have shifted while the
                                // request was in flight.
                                dataList.remove(getItemPosition(bean));
                                setNewData(dataList);
                                notifyDataSetChanged();

                                if (listener != null) {
                                    listener.select(bean);
                                }

                            }

                            @Override
                            public boolean showLoadingDialog() {
                                return true;
                            }

                        });


                    }

                    @Override
                    public void clearOK() {

                    }
                })).show();
            }
        });


        holder.getView(R.id.bianji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


}
