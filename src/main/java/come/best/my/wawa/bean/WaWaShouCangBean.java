/*
 * Maps one favourite entry to a ProductBean, which nests the MachineBean whose work flag separates
 * idle from busy. A caller reads product, then product.machine, so each nesting level can be null
 * when its key is absent.
 */
package come.best.my.wawa.bean;

/**
 * Gson model of one favourite doll: the doll product with its machine.
 */
public class WaWaShouCangBean {
    private ProductBean product;

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * The doll. gold_coin is coins per play; full_screen "1" opens the full-screen room.
     */
    public static class ProductBean {
        private String id;
        private String name;
        private String image;
        private String remark;
        /**
         * Coins per play, as text. After parsing, a balance of 100 with gold_coin "20" allows 100
         * / 20 = 5 plays.
         */
        private String gold_coin;
        /**
         * Only the exact string "1" selects full screen. "0", empty or null all mean the normal
         * room.
         */
        private String full_screen;
        private MachineBean machine;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getGold_coin() {
            return gold_coin;
        }

        public void setGold_coin(String gold_coin) {
            this.gold_coin = gold_coin;
        }

        public String getFull_screen() {
            return full_screen;
        }

        public void setFull_screen(String full_screen) {
            this.full_screen = full_screen;
        }

        public MachineBean getMachine() {
            return machine;
        }

        public void setMachine(MachineBean machine) {
            this.machine = machine;
        }
    }

    /**
     * work "0" = idle, anything else busy.
     */
    public static class MachineBean {
        /**
         * Compared as text against "0". Writing "0".equals(work) treats null as busy, matching the
         * rule above, and cannot throw.
         */
        private String work;

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
        }
    }
}
