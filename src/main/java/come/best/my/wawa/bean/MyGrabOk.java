package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of a user's won catches (WaWaMyPop), rows under "data".
 */
public class MyGrabOk {
    /**
     * Null rather than empty when "data" is missing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One won catch; only the doll product it was won on is shown.
     */
    public static class DataBean {
        /**
         * Null if a row has no product object. Check it before reading the name or image.
         */
        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }
    }

    /**
     * Only these two keys of the product JSON are kept; Gson drops any others.
     */
    public static class ProductBean {
        private String name;
        private String start_image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStart_image() {
            return start_image;
        }

        public void setStart_image(String start_image) {
            this.start_image = start_image;
        }
    }
}
