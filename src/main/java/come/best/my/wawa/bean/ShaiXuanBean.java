package come.best.my.wawa.bean;

/**
 * A sort choice of ShaiXuanPop: id is the sort key sent on ("" none, "price", "range",
 * "transaction"), name the label shown.
 */
public class ShaiXuanBean {
    private String id;
    private String name;

    /**
     * There are no setters, so a choice never changes once it is built.
     */
    public ShaiXuanBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
