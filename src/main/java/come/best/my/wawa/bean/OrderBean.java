/*
 * Holds shop orders for Gson: a page of orders, or one order when the detail answer is parsed
 * straight into the order type. An order carries its address, parcel, extra data and lines as
 * nested objects, with money, times and counts kept as the server's text. The order and its lines
 * are put into Intent extras, so every type reachable from them must be Serializable, and any new
 * field type must be as well. Setters let screens adjust an order held in memory.
 */
package come.best.my.wawa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one page of shop orders, rows under "data". A single order (order detail) is
 * parsed straight into DataBean.
 */
public class OrderBean {
    /**
     * Null when the answer lacks "data", which callers must tell apart from an empty page.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shop order. Serializable because TuiHuo/TuiKuan receive it as extra "data".
     * status_text is the Chinese state the screens branch on (待付款, 待发货, 待收货, 待评价, 已取消).
     */
    public static class DataBean implements Serializable {
        private String id;
        private String order_sn;
        /**
         * Matched as exact Chinese text, so a state outside the five listed, or null, takes none
         * of the branches.
         */
        private String status_text;
        /**
         * Amounts are decimal text; arithmetic must parse them first, e.g. new
         * BigDecimal("12.50"), and a null or blank value fails to parse.
         */
        private String order_amount;
        private String pay_fee;
        private String dispatch_amount;
        private String remark;
        private String createtime;
        /**
         * Times are display text as sent; Gson leaves any absent one null.
         */
        private String paid_time;
        /**
         * Shipping address of the order, the same fields as a saved address.
         */
        private ExpressAddressBean address;
        /**
         * Gson leaves express and ext null when the answer has no such object, so both need a null
         * check before their fields are read.
         */
        private ExpressBean express;
        private ExtBean ext;
        /**
         * Each line is its own object so one line can go with the order to the return or refund
         * screen.
         */
        private List<ItemsBean> items;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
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

        public String getDispatch_amount() {
            return dispatch_amount;
        }

        public void setDispatch_amount(String dispatch_amount) {
            this.dispatch_amount = dispatch_amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPaid_time() {
            return paid_time;
        }

        public void setPaid_time(String paid_time) {
            this.paid_time = paid_time;
        }

        public ExpressAddressBean getAddress() {
            return address;
        }

        public void setAddress(ExpressAddressBean address) {
            this.address = address;
        }

        public ExpressBean getExpress() {
            return express;
        }

        public void setExpress(ExpressBean express) {
            this.express = express;
        }

        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }
    }

    /**
     * One line of an order. Serializable because TuiHuo/TuiKuan receive it as extra "itemdata".
     */
    public static class ItemsBean implements Serializable {
        /**
         * id names this order line while goods_id names the product, so the two are not
         * interchangeable.
         */
        private String id;
        private String goods_id;
        private String goods_title;
        private String goods_image;
        /**
         * Price and count are text; a line total is the parsed price times the parsed count, e.g.
         * "9.90" and "2" give 19.80.
         */
        private String goods_price;
        private String goods_num;
        private String goods_sku_text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_sku_text() {
            return goods_sku_text;
        }

        public void setGoods_sku_text(String goods_sku_text) {
            this.goods_sku_text = goods_sku_text;
        }
    }

    /**
     * Parcel of a shipped order; the tracking number is copied to the clipboard.
     */
    public static class ExpressBean implements Serializable {
        /**
         * Gson leaves it null when absent, so copying it must check for null first.
         */
        private String express_no;

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }
    }

    /**
     * Extra order data; send_data is the shipping time as shown.
     */
    public static class ExtBean implements Serializable {
        /**
         * Shown as sent, not parsed as a time.
         */
        private String send_data;

        public String getSend_data() {
            return send_data;
        }

        public void setSend_data(String send_data) {
            this.send_data = send_data;
        }
    }
}
