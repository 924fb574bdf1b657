/*
 * Holds an order-confirmation result: order-level amounts, discounts, activity, invoice and
 * delivery fields, a list of per-goods lines and a message. Every field has a plain getter and
 * setter, and nothing is calculated. Each GoodsListBean line carries its own amounts and
 * discounts, plus the goods data and a CurrentSkuPriceBean price record. Every amount, count and
 * status is kept as a String, so callers must parse before doing arithmetic and must expect null
 * for any field never filled.
 */
package come.best.my.wawa.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderBean {

    /**
     * Kept exactly as received or set. Nothing in this class derives one amount from another or
     * totals goods_list, so consistency between them rests on whoever fills the object.
     */
    private String goods_original_amount;
    private String goods_old_amount;
    private String goods_amount;
    /**
     * dispatch_amount and real_dispatch_amount are two independent fields; setting one does not
     * change the other.
     */
    private String dispatch_amount;
    private String real_dispatch_amount;
    /**
     * order_amount and pay_fee are separate fields; this class never computes pay_fee from
     * order_amount and the discounts.
     */
    private String order_amount;
    private String pay_fee;
    /**
     * Held as text like the other fees, so a caller comparing it with pay_fee has to parse both.
     * String comparison orders "10.00" before "9.00".
     */
    private String temp_remain_pay_fee;
    private String total_discount_fee;
    private String coupon_discount_fee;
    private String promo_discount_fee;

    /**
     * The fields from money down to offline_status are stored as text. Flag-like fields such as
     * need_address and offline_status are not interpreted here, so the caller decides what each
     * value means.
     */
    private String money;
    private String invoice_amount;
    /**
     * activity_id, activity_type and activity_title describe an activity only as text.
     * GoodsListBean has its own activity_type, which is not synced with this one.
     */
    private String activity_id;
    private String activity_type;
    private String activity_title;
    private String score_amount;
    /**
     * invoice_status and invoice_amount_type are uninterpreted text; invoice_amount is another
     * independent String.
     */
    private String invoice_status;
    private String invoice_amount_type;
    private String need_address;
    private String offline_status;
    /**
     * Null until set. The getter and setter pass the list reference through, so changes a caller
     * makes to the returned list show up in this object.
     */
    private List<GoodsListBean> goods_list;
    /**
     * Free text carried alongside the amounts; it is not tied to any other field here.
     */
    private String msg;

    public String getGoods_original_amount() {
        return goods_original_amount;
    }

    public void setGoods_original_amount(String goods_original_amount) {
        this.goods_original_amount = goods_original_amount;
    }

    public String getGoods_old_amount() {
        return goods_old_amount;
    }

    public void setGoods_old_amount(String goods_old_amount) {
        this.goods_old_amount = goods_old_amount;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getDispatch_amount() {
        return dispatch_amount;
    }

    public void setDispatch_amount(String dispatch_amount) {
        this.dispatch_amount = dispatch_amount;
    }

    public String getReal_dispatch_amount() {
        return real_dispatch_amount;
    }

    public void setReal_dispatch_amount(String real_dispatch_amount) {
        this.real_dispatch_amount = real_dispatch_amount;
    }


    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getTemp_remain_pay_fee() {
        return temp_remain_pay_fee;
    }

    public void setTemp_remain_pay_fee(String temp_remain_pay_fee) {
        this.temp_remain_pay_fee = temp_remain_pay_fee;
    }

    public String getTotal_discount_fee() {
        return total_discount_fee;
    }

    public void setTotal_discount_fee(String total_discount_fee) {
        this.total_discount_fee = total_discount_fee;
    }

    public String getCoupon_discount_fee() {
        return coupon_discount_fee;
    }

    public void setCoupon_discount_fee(String coupon_discount_fee) {
        this.coupon_discount_fee = coupon_discount_fee;
    }

    public String getPromo_discount_fee() {
        return promo_discount_fee;
    }

    public void setPromo_discount_fee(String promo_discount_fee) {
        this.promo_discount_fee = promo_discount_fee;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(String invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getScore_amount() {
        return score_amount;
    }

    public void setScore_amount(String score_amount) {
        this.score_amount = score_amount;
    }

    public String getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(String invoice_status) {
        this.invoice_status = invoice_status;
    }

    public String getInvoice_amount_type() {
        return invoice_amount_type;
    }

    public void setInvoice_amount_type(String invoice_amount_type) {
        this.invoice_amount_type = invoice_amount_type;
    }

    public String getNeed_address() {
        return need_address;
    }

    public void setNeed_address(String need_address) {
        this.need_address = need_address;
    }

    public String getOffline_status() {
        return offline_status;
    }

    public void setOffline_status(String offline_status) {
        this.offline_status = offline_status;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Non-static inner class, so every instance keeps a hidden reference to a ConfirmOrderBean,
     * and code outside must create one as outer.new GoodsListBean(). Unlike CurrentSkuPriceBean,
     * it does not implement Serializable.
     */
    public class GoodsListBean {

        private String goods_id;
        /**
         * Nested price record for this line. It is null when never set, so callers need a null
         * check before reading its price or stock.
         */
        private CurrentSkuPriceBean current_sku_price;
        private String dispatch_type;
        private String dispatch_type_text;
        /**
         * Stored and returned as given, with no copying.
         */
        private GoodBean.DataBean goods;
        /**
         * Quantity as text, for example "2"; parse it before multiplying by a price.
         */
        private String goods_num;
        private String score_amount;
        private String weight;
        /**
         * original_dispatch_amount, dispatch_amount and dispatch_discount_fee are separate values;
         * no method here relates them.
         */
        private String original_dispatch_amount;
        private String dispatch_amount;
        private String dispatch_id;
        private String dispatch_discount_fee;
        /**
         * Line-level discounts share names with the order-level ones but live in separate fields,
         * so changing one here leaves the ConfirmOrderBean totals untouched.
         */
        private String promo_discount_fee;
        private String coupon_discount_fee;
        private String activity_type;
        private String goods_original_amount;
        private String goods_amount;
        /**
         * An identifier as text, separate from current_sku_price; setting one does not update the
         * other.
         */
        private String goods_sku_price_id;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_sku_price_id() {
            return goods_sku_price_id;
        }

        public void setGoods_sku_price_id(String goods_sku_price_id) {
            this.goods_sku_price_id = goods_sku_price_id;
        }

        public CurrentSkuPriceBean getCurrent_sku_price() {
            return current_sku_price;
        }

        public void setCurrent_sku_price(CurrentSkuPriceBean current_sku_price) {
            this.current_sku_price = current_sku_price;
        }

        public String getDispatch_type() {
            return dispatch_type;
        }

        public void setDispatch_type(String dispatch_type) {
            this.dispatch_type = dispatch_type;
        }

        public String getDispatch_type_text() {
            return dispatch_type_text;
        }

        public void setDispatch_type_text(String dispatch_type_text) {
            this.dispatch_type_text = dispatch_type_text;
        }

        public GoodBean.DataBean getGoods() {
            return goods;
        }

        public void setGoods(GoodBean.DataBean goods) {
            this.goods = goods;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public String getGoods_original_amount() {
            return goods_original_amount;
        }

        public void setGoods_original_amount(String goods_original_amount) {
            this.goods_original_amount = goods_original_amount;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }

        public String getScore_amount() {
            return score_amount;
        }

        public void setScore_amount(String score_amount) {
            this.score_amount = score_amount;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getOriginal_dispatch_amount() {
            return original_dispatch_amount;
        }

        public void setOriginal_dispatch_amount(String original_dispatch_amount) {
            this.original_dispatch_amount = original_dispatch_amount;
        }

        public String getDispatch_amount() {
            return dispatch_amount;
        }

        public void setDispatch_amount(String dispatch_amount) {
            this.dispatch_amount = dispatch_amount;
        }

        public String getDispatch_id() {
            return dispatch_id;
        }

        public void setDispatch_id(String dispatch_id) {
            this.dispatch_id = dispatch_id;
        }

        public String getDispatch_discount_fee() {
            return dispatch_discount_fee;
        }

        public void setDispatch_discount_fee(String dispatch_discount_fee) {
            this.dispatch_discount_fee = dispatch_discount_fee;
        }

        public String getPromo_discount_fee() {
            return promo_discount_fee;
        }

        public void setPromo_discount_fee(String promo_discount_fee) {
            this.promo_discount_fee = promo_discount_fee;
        }

        public String getCoupon_discount_fee() {
            return coupon_discount_fee;
        }

        public void setCoupon_discount_fee(String coupon_discount_fee) {
            this.coupon_discount_fee = coupon_discount_fee;
        }
    }

    /**
     * Non-static inner class implementing Serializable. It holds text fields for price, stock,
     * sales and timestamps, plus a list of text parts in goods_sku_text.
     */
    public class CurrentSkuPriceBean implements Serializable {

        private String id;
        /**
         * price, cost_price and original_price are three independent text prices; nothing here
         * picks between them.
         */
        private String price;
        private String goods_sku_ids;
        private String sn;
        private String goods_id;
        private String image;
        /**
         * stock and stock_warning are text counts, so compare them only after parsing, since "9"
         * sorts after "10" as a String.
         */
        private String stock;
        private String stock_warning;
        private String sales;
        private String weight;
        private String cost_price;
        private String original_price;
        private String status;
        /**
         * weigh is its own field, distinct from weight, with its own getter and setter; the two
         * are never linked.
         */
        private String weigh;
        /**
         * Timestamps are raw text; no format is assumed or checked.
         */
        private String createtime;
        private String updatetime;
        /**
         * status and status_text are stored independently, so setting status does not refresh
         * status_text.
         */
        private String status_text;
        /**
         * The getter returns the stored list itself, so edits through it change this object; the
         * list is null if never set.
         */
        private List<String> goods_sku_text;

        public List<String> getGoods_sku_text() {
            return goods_sku_text;
        }

        public void setGoods_sku_text(List<String> goods_sku_text) {
            this.goods_sku_text = goods_sku_text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_sku_ids() {
            return goods_sku_ids;
        }

        public void setGoods_sku_ids(String goods_sku_ids) {
            this.goods_sku_ids = goods_sku_ids;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getStock_warning() {
            return stock_warning;
        }

        public void setStock_warning(String stock_warning) {
            this.stock_warning = stock_warning;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWeigh() {
            return weigh;
        }

        public void setWeigh(String weigh) {
            this.weigh = weigh;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }


    }

}
