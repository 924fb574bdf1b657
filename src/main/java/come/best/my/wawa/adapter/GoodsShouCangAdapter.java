/*
 * Shows favourited goods in a list, each row with an image, a title and the first price, and opens
 * the goods' detail screen on tap. Callers load the first page with replaceAll and later pages
 * with addData. Both rebuild the adapter's own dataList and pass it to the base adapter, so
 * getMyData returns the list being shown.
 */
package come.best.my.wawa.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.ShopDetail;
import come.best.my.wawa.bean.ShouCangBean;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.view.DecimalTextView;

import java.util.ArrayList;
import java.util.List;

public class GoodsShouCangAdapter extends BaseQuickAdapter<ShouCangBean.DataBean, BaseViewHolder> {
    /**
     * Backing list. It is the list handed to setNewData, so changes to it appear after the next
     * notify.
     */
    List<ShouCangBean.DataBean> dataList=new ArrayList<>();
    public GoodsShouCangAdapter() {
        super(R.layout.item_goodshoucang);

    }



    /**
     * A null argument empties the list instead of throwing, which leaves an empty screen.
     */
    public void replaceAll(List<ShouCangBean.DataBean> shopClassBeeans) {
        if (shopClassBeeans!=null) {
            dataList.clear();
            dataList.addAll(shopClassBeeans);
            setNewData(dataList);
            notifyDataSetChanged();
        } else {
            dataList.clear();
            setNewData(dataList);
            notifyDataSetChanged();
        }
    }




    /**
     * Appends with no null check, so a null argument throws. The whole list is redrawn, not only
     * the new rows.
     */
    public void addData(List<ShouCangBean.DataBean> shopClassBeeans) {
        dataList.addAll(shopClassBeeans);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<ShouCangBean.DataBean> getMyData() {
        return this.dataList;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ShouCangBean.DataBean item) {
        GlideUtil.showImg(getContext(),item.getGoods().getImage(),(ImageView) helper.findView(R.id.imageView));
        helper.setText(R.id.productName,item.getGoods().getTitle());
        DecimalTextView price=helper.findView(R.id.price);
        // Only the first price is shown. If the price list is null or empty, the price view is
        // left as it was.
        if (item.getGoods().getPrice()!=null&&item.getGoods().getPrice().size()>0) {
            price.setDecimalValue(item.getGoods().getPrice().get(0));
        }
        helper.getView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), ShopDetail.class);
                // The goods object is passed whole as the "data" extra, so its type must be one an
                // Intent extra accepts.
                intent.putExtra("data",item.getGoods());
                getContext().startActivity(intent);
            }
        });
    }
}
