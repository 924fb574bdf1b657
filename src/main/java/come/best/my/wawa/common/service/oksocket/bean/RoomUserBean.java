package come.best.my.wawa.common.service.oksocket.bean;

/**
 * A user in a room (websocket "info" list) or a winner broadcast over MQTT (event 9012).
 * game "1" = this user is playing the machine now.
 */
public class RoomUserBean {
    private String nickname;
    private String avatar;
    private String decorate_image;
    private String game;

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

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }
}
