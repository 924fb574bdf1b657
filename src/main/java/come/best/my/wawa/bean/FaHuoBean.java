/*
 * Carries one freight order in both directions. Gson fills the route, price, vehicle and shipper
 * fields from the server, while the goods_*, weight, volume and number setters let a form build a
 * new order. Vehicle lengths and types appear twice: as id text and as lists of BaoZhuangTypeBean
 * options. Every nested type is Serializable as well, which the whole object needs when it is put
 * into an Intent extra.
 */
package come.best.my.wawa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of a freight shipping order: send and unload places, vehicle lengths and types,
 * cargo (name, packaging, weight and volume ranges, vehicle count), price and the shipper.
 * Serializable because it travels as the "data" extra. Numbers are strings that callers parse.
 * The goods_* fields are what HuoWu fills in for a new order.
 */
public class FaHuoBean implements Serializable {
    private String id;
    /**
     * Creation time kept as the server's text.
     */
    private String createtime;
    private String send_address;
    private String send_city;
    private String send_district;
    private String unload_address;
    private String unload_city;
    private String unload_district;
    /**
     * Coordinates are strings and must be parsed, for example with Double.parseDouble, before any
     * map or distance use.
     */
    private String unload_latitude;
    private String unload_longitude;
    /**
     * Distance is also text, so it is shown as given.
     */
    private String distance;
    private String price;
    private String view;
    /**
     * Id text for the chosen vehicle lengths and types, held beside the length and type lists of
     * option beans.
     */
    private String car_length_ids;
    private String car_type_ids;
    /**
     * These lists use the bean type that BaoZhuangTypeAdapter.setRefresh takes, so they can be
     * shown as chips directly.
     */
    private List<BaoZhuangTypeBean> length;
    private List<BaoZhuangTypeBean> type;
    private UsesBean uses;
    /**
     * The goods name as a nested object. goods_name below is plain text set for outgoing orders.
     */
    private GoodsNameBean name;
    private BaoZhuangTypeBean packages;
    /**
     * goods_name and goods_package have only setters here, while their ids also have getters.
     */
    private String goods_name;
    private String goods_name_id;
    private String goods_package;
    private String goods_package_id;
    /**
     * The weight and volume bounds are strings. Nothing here checks that min is at most max or
     * that they are numbers.
     */
    private String weight_min;
    private String weight_max;
    private String volume_min;
    private String volume_max;
    /**
     * Vehicle count, as text.
     */
    private String number;
    private UserBean user;

    public String getId() {
        return id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getSend_address() {
        return send_address;
    }

    public String getSend_city() {
        return send_city;
    }

    public String getSend_district() {
        return send_district;
    }

    public String getUnload_address() {
        return unload_address;
    }

    public String getUnload_city() {
        return unload_city;
    }

    public String getUnload_district() {
        return unload_district;
    }

    public String getUnload_latitude() {
        return unload_latitude;
    }

    public String getUnload_longitude() {
        return unload_longitude;
    }

    public String getDistance() {
        return distance;
    }

    public String getPrice() {
        return price;
    }

    public String getView() {
        return view;
    }

    public String getCar_length_ids() {
        return car_length_ids;
    }

    public String getCar_type_ids() {
        return car_type_ids;
    }

    public List<BaoZhuangTypeBean> getLength() {
        return length;
    }

    public List<BaoZhuangTypeBean> getType() {
        return type;
    }

    public UsesBean getUses() {
        return uses;
    }

    public GoodsNameBean getName() {
        return name;
    }

    public BaoZhuangTypeBean getPackages() {
        return packages;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name_id() {
        return goods_name_id;
    }

    public void setGoods_name_id(String goods_name_id) {
        this.goods_name_id = goods_name_id;
    }

    public void setGoods_package(String goods_package) {
        this.goods_package = goods_package;
    }

    public String getGoods_package_id() {
        return goods_package_id;
    }

    public void setGoods_package_id(String goods_package_id) {
        this.goods_package_id = goods_package_id;
    }

    public String getWeight_min() {
        return weight_min;
    }

    public void setWeight_min(String weight_min) {
        this.weight_min = weight_min;
    }

    public String getWeight_max() {
        return weight_max;
    }

    public void setWeight_max(String weight_max) {
        this.weight_max = weight_max;
    }

    public String getVolume_min() {
        return volume_min;
    }

    public void setVolume_min(String volume_min) {
        this.volume_min = volume_min;
    }

    public String getVolume_max() {
        return volume_max;
    }

    public void setVolume_max(String volume_max) {
        this.volume_max = volume_max;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Vehicle use, such as whole-truck or shared load.
     */
    public static class UsesBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The shipper and their trade and shipment counts.
     */
    public static class UserBean implements Serializable {
        private String nickname;
        private String transaction_number;
        private String source_number;

        public String getNickname() {
            return nickname;
        }

        public String getTransaction_number() {
            return transaction_number;
        }

        public String getSource_number() {
            return source_number;
        }
    }
}
