package come.best.my.wawa.bean;

import java.io.Serializable;

/**
 * Gson model of a shipping address from /api/shopro.user.address/*. Serializable because the
 * address list hands it back to ConfirmOrder as the "data" extra.
 */
public class ExpressAddressBean implements Serializable {
    /**
     * Every field is a String or boolean, so the bean serializes as is. A field of any other type
     * added here must be Serializable too.
     */
    private String id;
    private String consignee;
    private String mobile;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    /**
     * The getter is isIs_default so the field name keeps matching the JSON key.
     */
    private boolean is_default;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAddress() {
        return address;
    }

    public boolean isIs_default() {
        return is_default;
    }
}
