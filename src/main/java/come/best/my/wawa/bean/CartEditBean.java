package come.best.my.wawa.bean;

/**
 * Gson model of the /api/shopro.cart/update answer: the quantity now saved for the line.
 */
public class CartEditBean {
    /**
     * Text such as "3", suited to CartBean.setGoods_num.
     */
    private String goods_num;

    public String getGoods_num() {
        return goods_num;
    }
}
