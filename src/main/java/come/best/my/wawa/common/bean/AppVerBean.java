/*
 * Wraps the version answer one level deep: the whole JSON body maps here, and the fields live in
 * DataBean under "data". A missing "data" key leaves getData() null.
 */
package come.best.my.wawa.common.bean;

/**
 * Gson model of the whole update-check answer (CustomUpdateParser parses the raw body), the
 * version info under "data".
 */
public class AppVerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * newversion and minversion are version codes as digit strings; enforce "1" forces the update.
     */
    public static class DataBean {
        /**
         * Version codes must be parsed before comparing. As strings "9" sorts after "10", but as
         * numbers 10 > 9.
         */
        private String newversion;
        private String minversion;
        private String name;
        private String content;
        private String downloadurl;
        /**
         * Only the string "1" forces the update. Any other value, null included, leaves it
         * optional.
         */
        private String enforce;

        public String getNewversion() {
            return newversion;
        }

        public void setNewversion(String newversion) {
            this.newversion = newversion;
        }

        public String getMinversion() {
            return minversion;
        }

        public void setMinversion(String minversion) {
            this.minversion = minversion;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getEnforce() {
            return enforce;
        }

        public void setEnforce(String enforce) {
            this.enforce = enforce;
        }
    }
}
