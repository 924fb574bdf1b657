package come.best.my.wawa.common.bean;

import java.util.List;

/**
 * Gson model of one page of system messages, rows under "data".
 */
public class XiaoXiBean {
    /**
     * Null when the answer has no "data" field, so check it before reading its size.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message; content is HTML shown in Web, createtime epoch seconds as text.
     */
    public static class DataBean {
        private String title;
        private String subtitle;
        private String content;
        /**
         * Seconds, not milliseconds. Multiply by 1000 before building a Java time, for example
         * "60" becomes 60000 ms.
         */
        private String createtime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
