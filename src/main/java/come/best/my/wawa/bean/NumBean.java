package come.best.my.wawa.bean;

/**
 * Gson model of the shop user's counters; only the not-yet-received order count is read.
 */
public class NumBean {
    /**
     * Null when "data" is missing, so getData().getNoget() would then throw NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Orders shipped but not received yet, a JSON number; drives the badge on the My page.
         */
        private int noget;

        /**
         * Returns 0 when the key is absent, the same as having no such orders.
         */
        public int getNoget() {
            return noget;
        }

        public void setNoget(int noget) {
            this.noget = noget;
        }
    }
}
