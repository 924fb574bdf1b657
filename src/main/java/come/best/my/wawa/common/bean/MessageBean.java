/*
 * Maps one chat push. Gson reads the outer object and ignores its undeclared "type" key. The
 * sender and text land in DataBean.
 */
package come.best.my.wawa.common.bean;

/**
 * Gson model of the room websocket's chat push {"type":"message","data":{...}}; the data part is
 * posted as event 9014.
 */
public class MessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One chat line and its sender.
     */
    public static class DataBean {
        private String text;
        /**
         * Sender id as text. Compare it with equals, not ==, since both sides are Strings.
         */
        private String user_id;
        private String nickname;
        private String avatar;
        /**
         * Text like every field here, and null when the push omits it.
         */
        private String decorate_image;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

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
    }
}
