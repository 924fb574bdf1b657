package come.best.my.wawa.bean;

import java.io.Serializable;

/**
 * Gson model of a {id, name} option (goods name, vehicle length or type); select is the local
 * selection flag. Serializable because FaHuoBean carries it.
 */
public class GoodsNameBean implements Serializable {
    private String id;
    private String name;
    /**
     * Gson leaves this false unless the JSON has a select key. Only setSelect changes it
     * afterwards.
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
