package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of a page of coin log entries from /api/user.gold_log/getGoldLogList, under "data".
 */
public class GoldLogListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry; gold_coin is the signed change as text, such as "-10".
     */
    public static class DataBean {
        private String remark;
        private String createtime;
        /**
         * Parse before summing; a leading minus, as in "-10", marks a decrease.
         */
        private String gold_coin;

        public String getRemark() {
            return remark;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getGold_coin() {
            return gold_coin;
        }
    }
}
