package come.best.my.wawa.bean;

/**
 * Gson model of one free-postage coupon from /api/user.package/getFreightList. Only whether the
 * list has entries is read, so no field is mapped.
 */
public class FreightListBean {
}
