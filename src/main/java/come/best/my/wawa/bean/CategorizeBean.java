package come.best.my.wawa.bean;

/**
 * Gson model of one doll category from /api/doll.category/getCategoryList; select is the local
 * tag-selection flag.
 */
public class CategorizeBean {
    private String id;
    private String name;
    /**
     * Starts false after parsing and changes only through setSelect.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
