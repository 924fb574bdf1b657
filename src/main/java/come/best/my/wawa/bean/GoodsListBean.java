package come.best.my.wawa.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.io.Serializable;
import java.util.List;

/**
 * Holder of the doll model. The doll lists come as List<GoodsListBean.DataBean> or inside
 * DollListV2Bean, so only the nested classes are used.
 */
public class GoodsListBean {

    /**
     * One doll (claw machine room), as in /api/doll.product/getDollDetail and the doll lists.
     * Serializable because it is passed on as the "data" extra. Flags and counts are strings
     * ("1" = on) that callers compare or parse; grab_total is a number. A home-list row that
     * carries a Pangle ad is a bare DataBean with only ad set.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String image;
        private String start_image;
        private String remark;
        private String gold_coin;
        private String original_gold_coin;
        private String discounts;
        private String money;
        private String people_number;
        private String collect;
        private String full_screen;
        private String is_guarantee;
        private String guarantee_total;
        private String guarantee_value;
        private String is_shard;
        private String shard_total;
        private String shard_value;
        private String is_rescue;
        private String rescue_money;
        /**
         * This is an int, unlike the string counts beside it. It reads 0, not null, when the key
         * is absent, so a missing total and a real zero look the same.
         */
        private int grab_total;
        /**
         * Avatar URLs of recent players.
         */
        private List<String> user_list;
        /**
         * MachineBean also implements Serializable. If this field held a type that did not,
         * serialising a DataBean with a machine set would throw NotSerializableException.
         */
        private MachineBean machine;
        /**
         * This is local UI state. Gson leaves it false unless the JSON happens to carry a select
         * key.
         */
        private boolean select;
        /**
         * Local only: not serialised, not sent by the server.
         */
        private transient TTNativeExpressAd ad;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getStart_image() {
            return start_image;
        }

        public String getRemark() {
            return remark;
        }

        public String getGold_coin() {
            return gold_coin;
        }

        public String getOriginal_gold_coin() {
            return original_gold_coin;
        }

        public String getDiscounts() {
            return discounts;
        }

        public String getMoney() {
            return money;
        }

        public String getPeople_number() {
            return people_number;
        }

        public String getCollect() {
            return collect;
        }

        /**
         * The only server field with a setter. It lets a collect toggle be written back on this
         * instance using the same string values the server sends.
         */
        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getFull_screen() {
            return full_screen;
        }

        public String getIs_guarantee() {
            return is_guarantee;
        }

        public String getGuarantee_total() {
            return guarantee_total;
        }

        public String getGuarantee_value() {
            return guarantee_value;
        }

        public String getIs_shard() {
            return is_shard;
        }

        public String getShard_total() {
            return shard_total;
        }

        public String getShard_value() {
            return shard_value;
        }

        public String getIs_rescue() {
            return is_rescue;
        }

        public String getRescue_money() {
            return rescue_money;
        }

        public int getGrab_total() {
            return grab_total;
        }

        /**
         * Null, not empty, when the key is absent, so check it before iterating.
         */
        public List<String> getUser_list() {
            return user_list;
        }

        public MachineBean getMachine() {
            return machine;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public TTNativeExpressAd getAd() {
            return ad;
        }

        /**
         * Because ad is transient, a copy that is serialised and read back has ad null. Only the
         * original instance keeps the ad.
         */
        public void setAd(TTNativeExpressAd ad) {
            this.ad = ad;
        }
    }

    /**
     * The claw machine behind a doll: Ezviz camera serial and verify code, seconds per grab,
     * laser sight flag and notes, and work ("0" = idle).
     */
    public static class MachineBean implements Serializable {
        private String id;
        private String number;
        private String camera_number;
        private String camera_code;
        /**
         * This is a JSON number. It is 0 when absent, which gives no time per grab.
         */
        private int seconds;
        private String laser;
        private String laser_notes;
        private String work;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getCamera_number() {
            return camera_number;
        }

        public String getCamera_code() {
            return camera_code;
        }

        public int getSeconds() {
            return seconds;
        }

        public String getLaser() {
            return laser;
        }

        public String getLaser_notes() {
            return laser_notes;
        }

        public String getWork() {
            return work;
        }
    }
}
