package come.best.my.wawa.bean;

/**
 * Gson model of one entry of the home "who got what" ticker. type is a JSON number: 1 gold coins,
 * anything else points; subsidy is the amount, remark what it was for (e.g. 签到).
 */
public class SubsidyBean {
    /**
     * Unlike the string fields, this is an int. A missing key leaves 0, which reads as points. A
     * non-numeric value makes Gson fail the whole parse.
     */
    private int type;
    /**
     * subsidy is text as sent, so parse it before any arithmetic.
     */
    private String subsidy;
    private String remark;
    /**
     * The sender. It is null if the key is missing.
     */
    private UserBean user;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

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
