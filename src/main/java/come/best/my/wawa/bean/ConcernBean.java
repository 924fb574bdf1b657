package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of a page of followed users under "data".
 */
public class ConcernBean {
    /**
     * Null when the page has no data; treat null as an empty page.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One followed user and how many dolls they have grabbed.
     */
    public static class DataBean {
        /**
         * A count kept as text; parse it before comparing.
         */
        private String grab_num;
        private UserBean user;

        public String getGrab_num() {
            return grab_num;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class UserBean {
        /**
         * The id is what tells two followed users apart; the nickname may repeat.
         */
        private String id;
        private String avatar;
        private String decorate_image;
        private String nickname;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDecorate_image() {
            return decorate_image;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
