package come.best.my.wawa.bean;

/**
 * Gson model of one card offer from /api/recharge.card/getAllCardList (top row of the recharge
 * page and the discount popups).
 */
public class ChongZhiTopBean {
    private String id;
    private String name;
    private String title;
    private String tip;
    private String price;
    /**
     * Both price fields are text and have to be parsed before they are compared or subtracted.
     */
    private String original_price;
    /**
     * Text like every other field here; null when the key is absent.
     */
    private String other_image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getOther_image() {
        return other_image;
    }
}
