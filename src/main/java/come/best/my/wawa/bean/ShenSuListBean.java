/*
 * Maps one page of the appeals list: a list of Data rows, each with its text fields and the
 * product the appeal concerns. Gson fills the fields by name because no key mapping is declared,
 * so each field name must equal its JSON key. Renaming a field silently leaves it null.
 */
package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of one page of my appeals, rows under "data".
 */
public class ShenSuListBean {
    /**
     * Null when the "data" key is absent from the answer, so guard it before iterating. It is an
     * empty list only when the server sends [].
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One appeal. status: "1" pending, "2" approved, "3" rejected; feedback is the answer, empty
     * until handled. Times are epoch seconds as text.
     */
    public static class Data {
        private String question;
        private String feedback;
        /**
         * Compared as text against "1", "2" and "3". Any other value, null included, matches none
         * of the three states.
         */
        private String status;
        /**
         * Both times are text and must be parsed before use. Multiply by 1000 for millisecond
         * APIs: "60" becomes 60000.
         */
        private String createtime;
        private String grab_createtime;
        /**
         * A single nested object, not a list. It is null if the answer omits it, so
         * getProduct().getName() needs a guard.
         */
        private ProductBean product;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getGrab_createtime() {
            return grab_createtime;
        }

        public void setGrab_createtime(String grab_createtime) {
            this.grab_createtime = grab_createtime;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }
    }

    /**
     * The doll the appealed catch was played on.
     */
    public static class ProductBean {
        private String name;
        private String image;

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
    }
}
