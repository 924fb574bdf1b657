/*
 * Deserialized coin recharge package with id, name, image, description and price, all as strings.
 * Gson fills the fields by name, and they are exposed read-only.
 */
package come.best.my.wawa.bean;

/**
 * Gson model of one coin recharge package from /api/recharge.package/getPackageList.
 */
public class ChongZhiBean {
    private String id;
    private String name;
    private String image;
    private String describe;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPrice() {
        return price;
    }
}
