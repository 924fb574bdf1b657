/*
 * Maps one page of catch records: a list of DataBean rows, each pairing a time with the UserBean
 * who made the catch. Gson fills the fields by exact name.
 */
package come.best.my.wawa.bean;

import java.util.List;

/**
 * Gson model of one page of a doll's catch records, rows under "data".
 */
public class ZhuaListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One catch: who caught it and when (epoch seconds as text).
     */
    public static class DataBean {
        /**
         * Text seconds; parse before use. Multiply by 1000 for millisecond APIs: "90" becomes
         * 90000.
         */
        private String createtime;
        private UserBean user;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    /**
     * Has the same three fields as SubsidyBean.UserBean but is a separate class. The two cannot be
     * swapped in code, and a field added to one does not appear in the other.
     */
    public static class UserBean {
        private String avatar;
        private String decorate_image;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDecorate_image() {
            return decorate_image;
        }

        public void setDecorate_image(String decorate_image) {
            this.decorate_image = decorate_image;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
