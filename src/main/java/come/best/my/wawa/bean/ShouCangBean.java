package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of one page of favourite goods, rows under "data".
 */
public class ShouCangBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One favourite. goods is the full shop goods model, because it is handed to ShopDetail as
     * extra "data".
     */
    public static class DataBean {
        /**
         * Keep this typed as GoodBean.DataBean so the object can go into the ShopDetail intent
         * unchanged. Any other type breaks that hand-off.
         */
        private GoodBean.DataBean goods;

        public GoodBean.DataBean getGoods() {
            return goods;
        }

        public void setGoods(GoodBean.DataBean goods) {
            this.goods = goods;
        }
    }
}
