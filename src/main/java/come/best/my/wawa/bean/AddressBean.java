package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of one region node (province, city or area) from /api/shopro.data.area/index.
 * children holds the next level; first is the capital initial used by the side bar index and
 * pinyin is matched by the search box.
 */
public class AddressBean {
    /**
     * Field names match the JSON keys; renaming one breaks the Gson mapping.
     */
    private String id;
    private String name;
    private String first;
    private String pinyin;
    /**
     * Each node holds the next level down, so one tree covers province, city and area.
     */
    private List<AddressBean> children;
    /**
     * Local selection flag read by QuPopAdapter; not sent by the server.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirst() {
        return first;
    }

    public String getPinyin() {
        return pinyin;
    }

    public List<AddressBean> getChildren() {
        return children;
    }

    public boolean isSelect() {
        return select;
    }
}
