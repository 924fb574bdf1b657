/*
 * Holds one leaderboard row as plain text fields filled by Gson. Nothing is computed or checked
 * here, so each getter returns what the JSON gave, or null for a missing key.
 */
package come.best.my.wawa.bean;

/**
 * Gson model of one row of the catch leaderboard; grab_num is the user's catch count.
 */
public class RankingBean {
    private String id;
    private String nickname;
    private String avatar;
    private String decorate_image;
    /**
     * Kept as a String, so counts compared as text misorder: "9" sorts after "10". Parse to a
     * number before sorting or doing arithmetic, and cope with null.
     */
    private String grab_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getGrab_num() {
        return grab_num;
    }

    public void setGrab_num(String grab_num) {
        this.grab_num = grab_num;
    }
}
