/*
 * A local choice item built by its constructor with an id, a name and a starting selection. Only
 * the flag can change afterwards, through setSelect.
 */
package come.best.my.wawa.bean;

/**
 * One choosable reason (feedback type, complaint or refund reason), built locally.
 */
public class FeedbackBean {
    /**
     * Changed by the list that shows these items, while id and name stay fixed.
     */
    private boolean select;
    private String id;
    private String name;

    public FeedbackBean(boolean select, String id, String name) {
        this.select = select;
        this.id = id;
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
