/*
 * Wraps one list of GoodsListBean.DataBean items in the data field, which is package-private and
 * may be null.
 */
package come.best.my.wawa.bean;

import java.util.List;

public class DollListV2Bean {
    List<GoodsListBean.DataBean> data;

    public List<GoodsListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<GoodsListBean.DataBean> data) {
        this.data = data;
    }
}
