package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of /api/doll.grab/grabRankList: the ranking of a doll's best grabbers and how many
 * the current user has grabbed (user_grab). Counts are strings that callers parse.
 */
public class GrabRankBean {
    private List<ListBean> list;
    /**
     * This is a string count, null when absent, so parse it only after a null check.
     */
    private String user_grab;

    public List<ListBean> getList() {
        return list;
    }

    public String getUser_grab() {
        return user_grab;
    }

    public static class ListBean {
        /**
         * A string here, unlike the int grab_total in GoodsListBean.DataBean. Parse it before
         * comparing or sorting.
         */
        private String grab_total;
        private UserBean user;

        public String getGrab_total() {
            return grab_total;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class UserBean {
        private String avatar;
        private String decorate_image;
        private String nickname;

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
