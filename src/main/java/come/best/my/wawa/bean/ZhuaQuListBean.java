package come.best.my.wawa.bean;

import java.io.Serializable;

/**
 * Gson model of one of my catch records. Serializable because ShenSu receives it as extra "data".
 * status "1" = caught; appeal_status "1" pending, "2" approved, "3" rejected, empty = none;
 * createtime is epoch seconds as text (the 3-day appeal window is counted from it).
 */
public class ZhuaQuListBean implements Serializable {
    /**
     * Every type reachable from here must stay Serializable. A nested type that is not makes
     * putting the object into the intent fail at runtime.
     */
    private String id;
    private String doll_product_id;
    private String product_name;
    private String product_image;
    private String status;
    /**
     * Both null and empty mean no appeal, so check for both before comparing.
     */
    private String appeal_status;
    /**
     * The appeal window is three days, or 259200 seconds. It is open while nowSeconds − createtime
     * < 259200; for a createtime of 1700000000, it closes at 1700259200.
     */
    private String createtime;
    private ProductBean product;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoll_product_id() {
        return doll_product_id;
    }

    public void setDoll_product_id(String doll_product_id) {
        this.doll_product_id = doll_product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAppeal_status() {
        return appeal_status;
    }

    public void setAppeal_status(String appeal_status) {
        this.appeal_status = appeal_status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * This must implement Serializable because it is reachable from the outer class, which goes
     * into the intent.
     */
    public static class ProductBean implements Serializable {
        private MachineBean machine;

        public MachineBean getMachine() {
            return machine;
        }

        public void setMachine(MachineBean machine) {
            this.machine = machine;
        }
    }

    /**
     * The machine played on; number is its label shown on the appeal form.
     */
    public static class MachineBean implements Serializable {
        /**
         * The number is a label as text, not a count.
         */
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
