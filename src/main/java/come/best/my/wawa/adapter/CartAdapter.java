/*
 * Binds shopping-cart rows for a RecyclerView: goods image, title, first spec text, checkbox, unit
 * price and quantity. The adapter keeps its own dataList and hands that same list to the base
 * adapter through setNewData. The minus and plus buttons post the new count to the cart update
 * endpoint and change the row only after the server replies, using the count the server returns.
 * Each checkbox toggle and each successful quantity change calls SelectListener with the row's
 * bean. Tapping the row opens ShopDetail with the goods object.
 */
package come.best.my.wawa.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.ShopDetail;
import come.best.my.wawa.bean.CartBean;
import come.best.my.wawa.bean.CartEditBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.view.DecimalTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder>{
    /**
     * Click handlers in convert call this without a null check, so setSelectListener must run
     * before the user can tap a checkbox or a quantity button.
     */
    SelectListener listener;
    /**
     * Backs the adapter and is passed to setNewData on every change. getMyData returns this same
     * instance, so callers see, and can alter, the shown rows.
     */
    List<CartBean> dataList = new ArrayList<>();
    public CartAdapter() {
        super(R.layout.item_cart);
    }

    public void setSelectListener(SelectListener selectListener){
        listener = selectListener;
    }

    /**
     * A null argument clears the list instead of replacing it. Either way, the same dataList
     * object is handed back to the base adapter and the whole list is redrawn.
     */
    public void replaceAll(List<CartBean> data){
        if(data != null) {
            dataList.clear();
            dataList.addAll(data);
            setNewData(dataList);
            notifyDataSetChanged();
        }else {
            dataList.clear();
            setNewData(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to dataList and redraws everything. The argument must not be null, since
     * ArrayList.addAll throws on a null collection.
     */
    public void addData(List<CartBean> data){
        dataList.addAll(data);
        setNewData(dataList);
        notifyDataSetChanged();
    }

    public List<CartBean> getMyData(){
        return dataList;
    }


    @Override
    protected void convert(BaseViewHolder helper, final CartBean bean) {
        GlideUtil.showImg(getContext(), bean.getGoods().getImage(), (ImageView) helper.findView(R.id.imageView));
        helper.setText(R.id.productName, bean.getGoods().getTitle());
        // The spec line is hidden when there is no sku_price, no text list, or an empty text list.
        // Otherwise only the first entry of goods_sku_text is shown.
        if(bean.getSku_price() == null || bean.getSku_price().getGoods_sku_text() == null || bean.getSku_price().getGoods_sku_text().size() == 0){
            helper.setGone(R.id.skutext, true);
        }else {
            helper.setGone(R.id.skutext, false);
            helper.setText(R.id.skutext, bean.getSku_price().getGoods_sku_text().get(0));
        }
        final CheckBox box = helper.findView(R.id.xuanze);
        box.setChecked(bean.isChecked());
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItemPosition finds the bean in the adapter's data, which is dataList, so this
                // flips the flag on the bean itself. The full redraw then syncs the checkbox
                // before the listener is told which bean changed.
                dataList.get(getItemPosition(bean)).setChecked(!bean.isChecked());
                notifyDataSetChanged();
                listener.select(bean);
            }
        });
        ((DecimalTextView) helper.findView(R.id.priceTextView)).setDecimalValue(bean.getSnapshot_price());
        // goods_num is held as a String and shown as is. The buttons below parse it with
        // Integer.parseInt.
        helper.setText(R.id.number, bean.getGoods_num());
        helper.findView(R.id.jianImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At a count of 1 the minus button returns early without a request, so this button
                // never takes the count below 1.
                int g_num = Integer.parseInt(bean.getGoods_num());
                if(g_num == 1){
                    return;
                }
                g_num--;
                // The request carries the full new count rather than a step. For example, "3"
                // becomes goods_num "2", with type "cover".
                Map<String, String> params = new HashMap<>();
                params.put("goods_id", bean.getGoods_id());
                params.put("goods_num", String.valueOf(g_num));
                // goods_sku_price_id is sent only when the cart item has a spec price. Plain goods
                // are identified by goods_id alone.
                if(bean.getSku_price() != null) {
                    params.put("goods_sku_price_id", bean.getSku_price().getId());
                }
                params.put("type", "cover");
                HttpClient.getInstance().posts("/api/shopro.cart/update", params, new TradeHttpCallback<JsonBean<CartEditBean>>() {
                    @Override
                    public void onSuccess(JsonBean<CartEditBean> datas) {
                        // The row takes the count from the server response, not the locally
                        // computed g_num. Nothing on screen changes unless onSuccess runs.
                        bean.setGoods_num(datas.getData().getGoods_num());
                        notifyDataSetChanged();
                        listener.select(bean);
                    }
                });
            }
        });
        helper.findView(R.id.jiaImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int g_num = Integer.parseInt(bean.getGoods_num());
                // Adding stops when the count already equals the spec's stock. For example, stock
                // "5" and count 5 show the toast and send no request. Items without sku_price have
                // no stock check here.
                if(bean.getSku_price() != null && g_num == Integer.parseInt(bean.getSku_price().getStock())){
                    ToastUtil.initToast("库存不足");
                    return;
                }
                g_num++;
                Map<String, String> params = new HashMap<>();
                params.put("goods_id", bean.getGoods_id());
                params.put("goods_num", String.valueOf(g_num));
                if(bean.getSku_price() != null) {
                    params.put("goods_sku_price_id", bean.getSku_price().getId());
                }
                params.put("type", "cover");
                HttpClient.getInstance().posts("/api/shopro.cart/update", params, new TradeHttpCallback<JsonBean<CartEditBean>>() {
                    @Override
                    public void onSuccess(JsonBean<CartEditBean> datas) {
                        // Same as the minus path: the server's count replaces the bean's value,
                        // then the list is redrawn and the listener is notified.
                        bean.setGoods_num(datas.getData().getGoods_num());
                        notifyDataSetChanged();
                        listener.select(bean);
                    }
                });
            }
        });
        // The whole row opens ShopDetail, passing the goods object as the "data" extra.
        helper.findView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShopDetail.class);
                intent.putExtra("data", bean.getGoods());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Implemented by the screen that owns the cart. It receives the bean whose checked flag or
     * quantity just changed.
     */
    public static interface SelectListener {
        public void select(CartBean bean);
    }
}
