package come.best.my.wawa.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a pay answer. Balance payment of a shop order only returns order_sn; WeChat
 * payment fills wechat (what PayReq needs) and Alipay payment fills alipay (the order string
 * handed to PayTask.payV2).
 */
public class PayBean {
    /**
     * A balance answer leaves wechat and alipay null. Null on both therefore means no pay SDK call
     * is needed.
     */
    private String order_sn;
    private WechatBean wechat;
    /**
     * Hand this to payV2 exactly as received. Trimming or re-encoding the order string changes
     * what its signature covers.
     */
    private String alipay;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    public void setWechat(WechatBean wechat) {
        this.wechat = wechat;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    /**
     * WeChat app-pay parameters, one per PayReq field.
     */
    public static class WechatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * JSON key "package" (a Java keyword), usually "Sign=WXPay".
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * Kept as a string because PayReq.timeStamp is a String, so no number conversion is
         * needed.
         */
        private String timestamp;
        /**
         * The server computes this signature over the other fields. Every field must reach PayReq
         * unchanged, or WeChat rejects the request.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
