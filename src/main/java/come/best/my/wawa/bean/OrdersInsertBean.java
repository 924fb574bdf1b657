package come.best.my.wawa.bean;

/**
 * What PayPop pays. Either the created shop order parsed from the server (id, order_sn, pay_fee)
 * or filled in by the caller. from picks the pay branch: "0" shop order (order_sn), "1" recharge
 * package / VIP / card (id + type "1"/"2"/"3"), "2" postage for won dolls (id = order ids,
 * address_id). from, type and address_id are never in the JSON.
 */
public class OrdersInsertBean {
    /**
     * Its meaning depends on from, so always set from and id together.
     */
    private String id;
    private String order_sn;
    private String pay_fee;
    /**
     * Gson never fills from, type or address_id. A bean parsed from the server has them null until
     * the caller sets them, so set from before handing the bean to PayPop.
     */
    private String from;
    private String type;
    private String address_id;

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

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }
}
