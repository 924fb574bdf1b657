/*
 * Holds a list of DataBean records, each a set of text fields with getters and setters, plus one
 * boolean check flag. Nothing here parses, validates or links fields. Counts, coins, money and
 * dates all stay Strings, and any field left unset reads as null, except check, which reads false.
 */
package come.best.my.wawa.bean;

import java.io.Serializable;
import java.util.List;

public class DollOrderBean {
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to a DollOrderBean, so
     * outside code creates one as outer.new DataBean().
     */
    public class DataBean implements Serializable {
        private String id;
        private String user_id;
        private String grab_id;
        private String address_id;
        private String doll_name;
        private String doll_image;
        /**
         * gold_coin and money are separate text values; neither is converted to or derived from
         * the other.
         */
        private String gold_coin;
        private String doll_product_id;

        public String getIs_shard() {
            return is_shard;
        }

        public void setIs_shard(String is_shard) {
            this.is_shard = is_shard;
        }

        public String getShard_total() {
            return shard_total;
        }

        public void setShard_total(String shard_total) {
            this.shard_total = shard_total;
        }

        public String getShard_value() {
            return shard_value;
        }

        public void setShard_value(String shard_value) {
            this.shard_value = shard_value;
        }

        /**
         * is_shard, shard_total and shard_value are three independent text fields. Nothing here
         * checks that shard_total or shard_value is set when is_shard is.
         */
        private String is_shard;
        private String shard_total;
        private String shard_value;

        public String getDoll_product_id() {
            return doll_product_id;
        }

        public void setDoll_product_id(String doll_product_id) {
            this.doll_product_id = doll_product_id;
        }

        public String getExpiration_day() {
            return expiration_day;
        }

        public void setExpiration_day(String expiration_day) {
            this.expiration_day = expiration_day;
        }

        /**
         * Raw text; no date or day-count parsing happens here.
         */
        private String expiration_day;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        private String money;
        /**
         * express_no and express_name are set separately, so one can be present without the other.
         */
        private String express_no;

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        public String getExpress_name() {
            return express_name;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        private String express_name;
        /**
         * Primitive, so it defaults to false and can never be null; isCheck and setCheck read and
         * write it directly.
         */
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * status and createtime are text; the meaning of status values is left to callers.
         */
        private String status;
        private String createtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getGrab_id() {
            return grab_id;
        }

        public void setGrab_id(String grab_id) {
            this.grab_id = grab_id;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getDoll_name() {
            return doll_name;
        }

        public void setDoll_name(String doll_name) {
            this.doll_name = doll_name;
        }

        public String getDoll_image() {
            return doll_image;
        }

        public void setDoll_image(String doll_image) {
            this.doll_image = doll_image;
        }

        public String getGold_coin() {
            return gold_coin;
        }

        public void setGold_coin(String gold_coin) {
            this.gold_coin = gold_coin;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
