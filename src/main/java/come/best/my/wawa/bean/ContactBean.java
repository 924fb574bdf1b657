/*
 * Deserialized page whose data list holds one entry per contacted driver: nickname, mobile, and
 * trade and shipment counts as strings. data is null when the page lacks that key.
 */
package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of a page of contacted drivers from /api/source/contactLog, under "data".
 */
public class ContactBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One contacted driver. The two counts stay text until a caller parses them.
     */
    public static class DataBean {
        private String nickname;
        private String mobile;
        private String transaction_number;
        private String source_number;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTransaction_number() {
            return transaction_number;
        }

        public String getSource_number() {
            return source_number;
        }
    }
}
