/*
 * Maps one voucher page: a list of DataBean rows, each holding its kind, state, two timestamps and
 * the VipPackageBean it came from. Gson fills fields by exact name, and a null field means its key
 * was missing.
 */
package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of one page of my vouchers (卡券), rows under "data".
 */
public class VouchersBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One voucher. type "1" free shipping (shows a price), other types free play; status "1"
     * unused, "2" used, "3" expired. Times are epoch seconds as text.
     */
    public static class DataBean {
        /**
         * Only "1" means free shipping. Every other value, null included, counts as free play
         * under the rule above, including any new type the server adds.
         */
        private String type;
        private String status;
        /**
         * Text seconds that must be parsed before use. Multiply by 1000 for millisecond APIs:
         * "3600" becomes 3600000.
         */
        private String expiration_time;
        private String use_time;
        /**
         * A nested object that is null when the row lacks it, so guard it before reading name or
         * price.
         */
        private VipPackageBean vip_package;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExpiration_time() {
            return expiration_time;
        }

        public void setExpiration_time(String expiration_time) {
            this.expiration_time = expiration_time;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public VipPackageBean getVip_package() {
            return vip_package;
        }

        public void setVip_package(VipPackageBean vip_package) {
            this.vip_package = vip_package;
        }
    }

    /**
     * The package the voucher came from.
     */
    public static class VipPackageBean {
        private String name;
        private String describe;
        /**
         * Price matters only for type "1" rows under the rule above. It is text, so parse it
         * before doing arithmetic.
         */
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
