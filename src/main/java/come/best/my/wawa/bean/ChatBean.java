package come.best.my.wawa.bean;

/**
 * One line of the live-room chat, built locally. type -1 is a system notice (text only), 0 a
 * user message with avatar, decoration and nickname.
 */
public class ChatBean {
    /**
     * An int defaults to 0, so a bean never given setType is treated as a user message.
     */
    private int type;
    private String text;
    private String user_id;
    /**
     * Avatar, nickname and decoration matter only for type 0; a type -1 notice leaves them unset.
     */
    private String avatar;
    private String nickname;
    private String decorate_image;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDecorate_image() {
        return decorate_image;
    }

    public void setDecorate_image(String decorate_image) {
        this.decorate_image = decorate_image;
    }
}
