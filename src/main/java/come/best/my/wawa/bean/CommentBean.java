/*
 * Deserialized comment with its text, its creation time as a string, and a nested user with the
 * avatar, decoration image and nickname shown in the row. Every field is read-only and stays null
 * when missing from the response.
 */
package come.best.my.wawa.bean;

/**
 * Gson model of one comment under a post: text, time and the commenting user.
 */
public class CommentBean {
    private String content;
    private String createtime;
    private UserBean user;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Maps only the commenter's display fields; no user id is mapped.
     */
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
