package come.best.my.wawa.bean;

import java.io.Serializable;

/**
 * Gson model of a {id, name} packaging option from /api/goods/getPackage, also used for the
 * vehicle length/type lists and the packaging of a FaHuoBean. select is the local selection flag.
 */
public class BaoZhuangTypeBean implements Serializable {
    private String id;
    private String name;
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
