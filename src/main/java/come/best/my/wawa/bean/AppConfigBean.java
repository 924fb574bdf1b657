/*
 * Holds the app's remote configuration as plain strings, each with one getter and setter, and does
 * no parsing or checking. AppConfigUtil serializes it with Gson to the "APP_CONFIG" store and
 * back. Gson matches JSON keys to these field names, so a renamed field reads as null from JSON
 * stored before the rename. AppConfigUtil reads most fields as "1"-flags, some as integers and
 * some as text with defaults.
 */
package come.best.my.wawa.bean;

public class AppConfigBean {
    /**
     * Read by AppConfigUtil.getTelecar as a flag that is true only for "1".
     */
    private String telecar;

    public String getTelecar() {
        return telecar;
    }

    public void setTelecar(String telecar) {
        this.telecar = telecar;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    private String comment;

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    private String welfare;



    /**
     * Stored as text, but AppConfigUtil.getWgt_versionCode passes it to Integer.parseInt, so a
     * value such as "1.2" makes that call throw.
     */
    public String getWgt_versionCode() {
        return wgt_versionCode;
    }

    public void setWgt_versionCode(String wgt_versionCode) {
        this.wgt_versionCode = wgt_versionCode;
    }

    public String getWgt() {
        return wgt;
    }

    public void setWgt(String wgt) {
        this.wgt = wgt;
    }

    private String wgt_versionCode;
    private String wgt;

    public String getWgt_version() {
        return wgt_version;
    }

    public void setWgt_version(String wgt_version) {
        this.wgt_version = wgt_version;
    }

    private String wgt_version;
    private String express_delivery;





    /**
     * AppConfigUtil.getPostage returns this as text without parsing it.
     */
    private String postage;

    public String getExpress_delivery() {
        return express_delivery;
    }

    public void setExpress_delivery(String express_delivery) {
        this.express_delivery = express_delivery;
    }



    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getFree_shipping() {
        return free_shipping;
    }

    public void setFree_shipping(String free_shipping) {
        this.free_shipping = free_shipping;
    }

    public String getMax_number() {
        return max_number;
    }

    public void setMax_number(String max_number) {
        this.max_number = max_number;
    }

    /**
     * Both are parsed as integers by AppConfigUtil. A non-numeric max_number falls back to 8
     * there, while a non-numeric free_shipping makes parseInt throw.
     */
    private String free_shipping;
    private String max_number;

    public String getSignin() {
        return signin;
    }

    public void setSignin(String signin) {
        this.signin = signin;
    }

    private String signin;
    /**
     * AppConfigUtil.oneIsWechat compares this with "wechat" rather than "1".
     */
    public String getOnepay() {
        return onepay;
    }

    public void setOnepay(String onepay) {
        this.onepay = onepay;
    }

    private String onepay;

    public String getBeian() {
        return beian;
    }

    public void setBeian(String beian) {
        this.beian = beian;
    }

    private String beian;
    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(String advertisement) {
        this.advertisement = advertisement;
    }

    private  String service;
    private  String advertisement;

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    private String wechat;
    private String alipay;
}
