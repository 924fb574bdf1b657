package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of one page of the points (积分) log, rows under "data".
 */
public class JiFenLogListBean {
    /**
     * Null rather than empty when "data" is missing, so an empty page must be checked for both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One log row. money is the signed change as sent, createtime epoch seconds as text.
     */
    public static class DataBean {
        private String money;
        private String memo;
        /**
         * The value is seconds, not milliseconds. Multiply by 1000 before giving it to Date; for
         * example "60" becomes 60000.
         */
        private String createtime;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
