package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of one page of my catch records (ZhuaQuList), rows under "data".
 */
public class MyGrabListBean {
    /**
     * Null rather than empty when the page has no "data" key.
     */
    private List<ZhuaQuListBean> data;

    public List<ZhuaQuListBean> getData() {
        return data;
    }

    public void setData(List<ZhuaQuListBean> data) {
        this.data = data;
    }
}
