package come.best.my.wawa.bean;

/**
 * Gson model of one cart line from /api/shopro.cart/index. goods_num and snapshot_price are
 * strings that callers parse; checked is a local selection flag.
 */
public class CartBean {
    private String id;
    private String goods_id;
    /**
     * Text such as "2". setGoods_num lets the line take the quantity the update answer returns.
     */
    private String goods_num;
    private String goods_sku_price_id;
    /**
     * Text as well; a blank or non-numeric value fails when parsed.
     */
    private String snapshot_price;
    private GoodBean.DataBean goods;
    /**
     * The chosen SKU, same shape as the SKU of an order line.
     */
    private ConfirmOrderBean.CurrentSkuPriceBean sku_price;
    /**
     * Not in the JSON, so every fetched line starts unchecked.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_sku_price_id() {
        return goods_sku_price_id;
    }

    public String getSnapshot_price() {
        return snapshot_price;
    }

    public GoodBean.DataBean getGoods() {
        return goods;
    }

    public ConfirmOrderBean.CurrentSkuPriceBean getSku_price() {
        return sku_price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
