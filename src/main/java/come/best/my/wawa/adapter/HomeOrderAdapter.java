/*
 * Shows one row per FaHuoBean. Each row holds the route from the send city and district to the
 * unload city and district, the goods and package names with the distance, a line of lengths,
 * types and minimum weight or volume, and then the price, post time, view count and the poster's
 * trade and shipment counts. Tapping a row first calls the optional SelectListener, then opens
 * OrderDetail with the item as the "data" extra. replaceAll and addData keep the adapter's
 * dataList and pass it to the base adapter.
 */
package come.best.my.wawa.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.OrderDetail;
import come.best.my.wawa.bean.FaHuoBean;
import come.best.my.wawa.bean.BaoZhuangTypeBean;
import come.best.my.wawa.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeOrderAdapter extends BaseQuickAdapter<FaHuoBean, BaseViewHolder> {
    List<FaHuoBean> dataList=new ArrayList<>();
    /**
     * Optional. A tap still opens the detail screen when this is null.
     */
    HomeOrderAdapter.SelectListener listener;
    public HomeOrderAdapter() {
        super(R.layout.item_order);

    }


    public void setSelectListener(HomeOrderAdapter.SelectListener l){
        listener=l;
    }

    /**
     * A null argument empties the list.
     */
    public void replaceAll(List<FaHuoBean> shopClassBeeans)
    {
        if (shopClassBeeans!=null) {
            dataList.clear();
            dataList.addAll(shopClassBeeans);
            setNewData(dataList);
            notifyDataSetChanged();
        }
        else {
            dataList.clear();
            setNewData(dataList);
            notifyDataSetChanged();
        }
    }




    /**
     * Appends with no null check and redraws the whole list.
     */
    public void addData(List<FaHuoBean> shopClassBeeans) {
        dataList.addAll(shopClassBeeans);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<FaHuoBean> getMyData() {
        return this.dataList;
    }


    @Override
    protected void convert(BaseViewHolder helper, final FaHuoBean item) {
       helper.setText(R.id.dizhi,item.getSend_city()+" "+item.getSend_district()+" → "+item.getUnload_city()+" "+item.getUnload_district());
       helper.setText(R.id.huowu,item.getName().getName()+" "+item.getPackages().getName()+" 里程约"+item.getDistance()+"km");
        String s="";
        String s1="";
        // Each element is cast to BaoZhuangTypeBean, and its name is joined with "米" and a "~"
        // separator. For example, lengths 4.2 and 6.8 give "4.2米~6.8米~". The trailing "~" is cut
        // off when the text is set.
        for (int i =0,len= item.getLength().size();i<len;i++){
            s=s+((BaoZhuangTypeBean) item.getLength().get(i)).getName()+"米"+"~";

        }
        // Joins the type names the same way, but with no unit.
        for (int i =0,len= item.getType().size();i<len;i++){
            s1=s1+((BaoZhuangTypeBean) item.getType().get(i)).getName()+"~";

        }
        String s2="";
        // Minimum weight and minimum volume each count only when non-empty and above zero. Both
        // give "5吨~10方", either one alone gives only its own part, and neither leaves s2 empty. A
        // non-numeric value makes parseDouble throw.
        if (!TextUtils.isEmpty(item.getWeight_min())&& Double.parseDouble(item.getWeight_min())>0&&!TextUtils.isEmpty(item.getVolume_min())&&Double.parseDouble(item.getVolume_min())>0){
            s2=item.getWeight_min()+"吨~"+item.getVolume_min()+"方";
        }
        else if (!TextUtils.isEmpty(item.getWeight_min())&&Double.parseDouble(item.getWeight_min())>0){
            s2=item.getWeight_min()+"吨";
        }
        else if (!TextUtils.isEmpty(item.getVolume_min())&&Double.parseDouble(item.getVolume_min())>0){
            s2=item.getVolume_min()+"方";

        }

        // drop the trailing "~" separator of each joined list
        helper.setText(R.id.chetype,(s.isEmpty()?s:s.substring(0,s.length()-1))+"|"+(s1.isEmpty()?s1:s1.substring(0,s1.length()-1))+"|"+s2);

        // An empty or zero price shows 面议 and hides the unit view. Any other price is shown as
        // given, with the unit visible.
        if (!TextUtils.isEmpty(item.getPrice())&&Double.parseDouble(item.getPrice())!=0){
            helper. setText(R.id.price,item.getPrice());
            helper.setGone(R.id.danwei,false);
        }
        else{
            helper. setText(R.id.price,"面议");
            helper.setGone(R.id.danwei,true);

        }
        helper.setText(R.id.time, AllUtils.getTimeFormatText(item.getCreatetime()));
        helper. setText(R.id.yikan,item.getView());
        helper.setText(R.id.name,item.getUser().getNickname());
        helper.setText(R.id.jiaoyi,"交易"+item.getUser().getTransaction_number());
        helper.setText(R.id.fahuo,"发货数"+item.getUser().getSource_number());

        helper.getView(R.id.itemview).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener runs before the detail screen starts.
                if (listener!=null){
                    listener.select(item);
                }

                Intent intent=new Intent(getContext(),OrderDetail.class);
                intent.putExtra("data",item);
                getContext().startActivity(intent);


            }
        });
    }

    public interface  SelectListener{
        void select(FaHuoBean item);
    }
}
