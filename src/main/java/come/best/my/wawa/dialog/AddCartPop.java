/*
 * Shows a bottom popup where the user picks a product's specs and quantity, then either adds it to
 * the cart or goes to order confirmation. The spec values ticked in the product's sku groups are
 * joined into a comma-separated id string. That string is matched against the product's sku price
 * entries to set select. select then drives the stock text, the quantity limit and both action
 * buttons. setCheck runs once on creation and again after each spec tap reported by
 * ProductAdapter.
 */
package come.best.my.wawa.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.ConfirmOrder;
import come.best.my.wawa.activity.Photo;
import come.best.my.wawa.adapter.ProductAdapter;
import come.best.my.wawa.bean.CartEditBean;
import come.best.my.wawa.bean.ConfirmOrderBean;
import come.best.my.wawa.bean.GoodBean;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.view.DecimalTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCartPop extends BottomPopupView {
    RoundedImageView imageView;
    TextView number;
    TextView kucun;
    TextView nametext;
    DecimalTextView price;
    /**
     * Product data for the popup. The sku list handed to ProductAdapter is the same one whose
     * selection flags setCheck reads.
     */
    GoodBean.DataBean alldata;
    /**
     * The sku price entry matching the current spec choice. It is null when a choice matches no
     * entry, and unchanged when nothing is ticked.
     */
    ConfirmOrderBean.CurrentSkuPriceBean select;

    private Context context;
    /**
     * Receives the first sku text of each matched price entry.
     */
    private OnNoticeListener onNoticeListener;
    //将context传入构造方法中
    public AddCartPop(Context context, GoodBean.DataBean data, OnNoticeListener mlistener) {
        super(context);
        this.context = context;
        this.alldata = data;
        this.onNoticeListener = mlistener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //控件实例化

        findViewById(R.id.guanbi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imageView=findViewById(R.id.imageView);
        nametext=findViewById(R.id.nametext);
        price=findViewById(R.id.price);
        productView=findViewById(R.id.product_view);
        // 设置相关属性
        productView.setLayoutManager(new LinearLayoutManager(context));
        number=findViewById(R.id.number);
        kucun=findViewById(R.id.kucun);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image view's tag string is used as the picture address. An empty tag means
                // there is nothing to preview; otherwise it becomes the only entry of the list
                // opened in Photo at position 0.
                if(TextUtils.isEmpty((imageView.getTag().toString()))){//空字符串
                    return;
                }

                List<String> imgslist=new ArrayList<>();
                imgslist.add(imageView.getTag().toString());
                Intent intent=new Intent(context, Photo.class);
                Bundle bundle=new Bundle();
                bundle.putInt("position",0);
                bundle.putSerializable( "list",(Serializable) imgslist);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        GlideUtil.showImg(context,alldata.getImage(),imageView);
        nametext.setText(alldata.getTitle());

        // The first price in the list is shown. An empty or missing list leaves the price view as
        // it was.
        if(alldata.getPrice()!=null&&alldata.getPrice().size()>0){
            price.setDecimalValue(alldata.getPrice().get(0));
        }

        kucun.setText(alldata.getStock()+"库存");

        // Runs before the adapter is attached, so any spec already flagged selected in the data
        // fills select and the stock at once.
        setCheck();
        findViewById(R.id.jiaru).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing user or token sends the user to the login screen by class name instead
                // of adding to the cart.
                if(UserUtil.getUserBean()==null||TextUtils.isEmpty(UserUtil.getUserBean().getToken())){
                    ActivityRouter.toPoint(context,"come.best.my.wawa.activity.Login");
                    return;
                }

                if(select==null){
                    ToastUtil.initToast("请选择规格");
                    return;
                }

                // Both an empty quantity and "0" are rejected.
                if(TextUtils.isEmpty(number.getText().toString())||"0".equals(number.getText().toString())){
                    ToastUtil.initToast("数量不能为空");
                    return;
                }

                addCart();

            }
        });

        findViewById(R.id.goumai).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserUtil.getUserBean()==null||TextUtils.isEmpty(UserUtil.getUserBean().getToken())){
                    ActivityRouter.toPoint(context,"come.best.my.wawa.activity.Login");
                    return;
                }

                if(select==null){
                    ToastUtil.initToast("请选择规格");
                    return;
                }

                if(TextUtils.isEmpty(number.getText().toString())||"0".equals(number.getText().toString())){
                    ToastUtil.initToast("购买数量不能为空");
                    return;
                }

                if(alldata.getSku_prices()==null||alldata.getSku_prices().size()==0){
                    ToastUtil.initToast("此商品暂无规格下单!");
                    return;
                }
                // Builds a one-item array of goods_id, goods_num and goods_sku_price_id.
                // ConfirmOrder receives it as the string extra "goods_list".
                JSONArray jsonArrayParams=new JSONArray();
                try {
                    JSONObject jsonObjectParam=new JSONObject();
                    jsonObjectParam.put("goods_id",alldata.getId());
                    jsonObjectParam.put("goods_num",number.getText().toString());
                    jsonObjectParam.put("goods_sku_price_id",select.getId());
                    jsonArrayParams.put(jsonObjectParam);
                } catch (JSONException jsonException) {
                    // A JSONException is wrapped as an unchecked exception instead of being shown
                    // to the user.
                    throw new RuntimeException(jsonException);
                }

                if(jsonArrayParams.length()==0){
                    ToastUtil.initToast("此商品暂无规格下单!");
                    return;
                }
                Intent intent=new Intent(context, ConfirmOrder.class);
                intent.putExtra("goods_list",jsonArrayParams.toString());
                context.startActivity(intent);
                AddCartPop.this.dismiss();
            }
        });

        findViewById(R.id.jianImageView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus resets an empty quantity to 1 and never goes below 1, so 1 stays 1.
                if(TextUtils.isEmpty(number.getText().toString())){
                    number.setText("1");
                    return;
                }
                int temp=Integer.parseInt(number.getText().toString());
                if(temp>1){
                    temp=temp-1;
                }
                number.setText(""+temp);
            }
        });

        findViewById(R.id.jiaImageView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected SKU's stock is checked when one is chosen, else the item stock.
                String stock=select!=null?select.getStock():alldata.getStock();
                if(TextUtils.isEmpty(stock)){
                    ToastUtil.initToast("请选择规格");
                    return;
                }

                if(TextUtils.isEmpty(number.getText().toString())){
                    number.setText("1");
                    return;
                }
                int temp=Integer.parseInt(number.getText().toString());
                // Plus stops at the stock value: with stock "5" and quantity 5 the number stays 5
                // and the shortage toast shows.
                if(temp<Integer.parseInt(stock)){
                    temp=temp+1;
                }else{
                    ToastUtil.initToast("库存不足");
                }
                number.setText(""+temp);
            }
        });

        // The tapped bean is ignored; setCheck rereads every selection flag from alldata instead.
        productView.setAdapter(new ProductAdapter(context, alldata.getSkus(),new ProductAdapter.OnNoticeListener() {
            @Override
            public void setNoticeListener(GoodBean.SkuBean bean) {
                setCheck();
            }
        }));
        
    }

    /**
     * Collects the ids of selected children in group order. For example, ids 12 and 34 give
     * "12,34," and then "12,34" once the trailing comma is cut. That string must equal
     * goods_sku_ids exactly, in the same order and format, to match a price entry. A match sets
     * select, notifies the listener with 0, 0 and the first sku text, shows that entry's stock and
     * resets the quantity to 1. No match clears select. When nothing is ticked, the method returns
     * before any change.
     */
    private void setCheck() {
        int size=alldata.getSkus().size();
        String ids="";
        for(int i=0;i<size;i++){
            int size2=alldata.getSkus().get(i).getChildren().size();
            for(int j=0;j<size2;j++){
                if(alldata.getSkus().get(i).getChildren().get(j).isSelect()){
                    ids=ids+alldata.getSkus().get(i).getChildren().get(j).getId()+",";
                }
            }
        }
        if(TextUtils.isEmpty(ids)){
            return;
        }

        ids=ids.substring(0,ids.length()-1);

        int size3=alldata.getSku_prices().size();

        for(int i=0;i<size3;i++){
            if(ids.equals(alldata.getSku_prices().get(i).getGoods_sku_ids())){
                select=alldata.getSku_prices().get(i);

                if(select.getGoods_sku_text()!=null&&select.getGoods_sku_text().size()>0){
                    onNoticeListener.setNoticeListener(0,0,select.getGoods_sku_text().get(0));
                }

                kucun.setText(select.getStock()+"库存");
                number.setText("1");
                return;
            }
        }
        select=null;


    }

    /**
     * Sends the cart update with type "inc", which needs select to be set; the add button checks
     * this first. On success it shows the server message, posts MessageEvent(9007, 2) on the
     * default EventBus and closes the popup.
     */
    private void addCart() {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id",alldata.getId());
        params.put("goods_num",number.getText().toString());
        params.put("goods_sku_price_id",select.getId());
        params.put("type","inc");

        HttpClient.getInstance().posts("/api/shopro.cart/update", params, new TradeHttpCallback<JsonBean<CartEditBean>>() {
            @Override
            public void onSuccess(JsonBean<CartEditBean> beanJsonBean) {
                ToastUtil.initToast(beanJsonBean.getMsg());
                EventBus.getDefault().post(new MessageEvent<>(9007,2));
                dismiss();
            }
        });
    }
    protected RecyclerView productView;

    //具体实现的弹窗
    @Override
    protected int getImplLayoutId() {
        return R.layout.addcart_pop;
    }
    /**
     * setCheck is the only caller shown, and it passes 0 for both ints with the sku text as
     * price2.
     */
    public interface OnNoticeListener {
        void setNoticeListener(int position, int price,String price2);
    }
}
