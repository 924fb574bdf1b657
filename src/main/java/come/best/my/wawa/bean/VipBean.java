/*
 * Maps the membership answer into two packages of one DataBean class, each carrying price fields
 * and four perk lists of DataItemBean. Because both packages share the class, a field added to
 * DataBean appears on both. Gson fills fields by exact name, and either package is null when its
 * key is missing.
 */
package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of the membership offers: the VIP and the SVIP package, same shape.
 */
public class VipBean {
    private DataBean vip;
    private DataBean svip;

    public DataBean getVip() {
        return vip;
    }

    public void setVip(DataBean vip) {
        this.vip = vip;
    }

    public DataBean getSvip() {
        return svip;
    }

    public void setSvip(DataBean svip) {
        this.svip = svip;
    }

    /**
     * One membership package: id and price are what PayPop pays (type "2"); the lists are its
     * perks, shown in the four grids (recharge gifts, free shipping, privileges, free plays).
     */
    public static class DataBean {
        private String id;
        /**
         * price and original_price are text. A discount shown from them needs parsing: "30"
         * against "50" is 20 off. Handle null or non-numeric text.
         */
        private String price;
        private String original_price;
        private String decorate_image;
        /**
         * Each perk list feeds one grid. An absent key gives null rather than an empty list, so
         * check for null before calling size().
         */
        private List<DataItemBean> recharge;
        private List<DataItemBean> freight;
        private List<DataItemBean> privilege;
        private List<DataItemBean> play;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getDecorate_image() {
            return decorate_image;
        }

        public void setDecorate_image(String decorate_image) {
            this.decorate_image = decorate_image;
        }

        public List<DataItemBean> getRecharge() {
            return recharge;
        }

        public void setRecharge(List<DataItemBean> recharge) {
            this.recharge = recharge;
        }

        public List<DataItemBean> getFreight() {
            return freight;
        }

        public void setFreight(List<DataItemBean> freight) {
            this.freight = freight;
        }

        public List<DataItemBean> getPrivilege() {
            return privilege;
        }

        public void setPrivilege(List<DataItemBean> privilege) {
            this.privilege = privilege;
        }

        public List<DataItemBean> getPlay() {
            return play;
        }

        public void setPlay(List<DataItemBean> play) {
            this.play = play;
        }
    }

    /**
     * One perk; number is a count shown with "张".
     */
    public static class DataItemBean {
        private String name;
        /**
         * Spelled as its JSON key. Renaming it to a different word would stop Gson filling it.
         */
        private String describe;
        private String image;
        /**
         * A text count that is shown with "张" appended, so "3" becomes "3张". Concatenating a null
         * value unchecked yields "null张".
         */
        private String number;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
