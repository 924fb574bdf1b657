/*
 * Holds one user's profile as parsed from the server, either the logged-in user or another user's
 * page, and is Serializable so it can be passed whole. Nearly every value, including counts,
 * balances and expiry times, is a String, so callers parse it themselves; only first_recharge is
 * an int. Setters exist only for the fields the app changes locally (avatar, nickname, decoration,
 * VIP levels, teen mode, token), so the other fields change only when a fresh copy is parsed.
 */
package come.best.my.wawa.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user (/api/user/info, login answers), kept by UserUtil as JSON. Flags such as vip,
 * svip, week, month, teenager and is_teenager are "1" when set.
 */
public class UserBean implements Serializable {
    /**
     * Field names are kept as the snake_case keys of the JSON, so a name-based mapper such as Gson
     * fills them without annotations. Renaming a field stops it being read from server answers and
     * from any copy already stored.
     */
    private String avatar;
    private String concern_total;
    /**
     * Null, not empty, when the key is missing from the answer.
     */
    private List<String> decorate;
    private String decorate_id;
    private String decorate_image;
    private String fans_total;
    /**
     * An int, unlike the rest: a missing key leaves 0, while the String fields are left null.
     */
    private int first_recharge;
    private String gold_coin;
    private String grab_num;
    private String id;
    /**
     * Only in /api/share.notes/getShareUserInfo (another user's page): "1" when I follow them.
     */
    private String is_concern;
    private String is_teenager;
    private String level;
    private String like_total;
    private String mobile;
    private String money;
    private String month;
    private String month_expire_time;
    private String nickname;
    private String notes_total;
    private String play_vouchers;
    private String svip;
    private String svip_expire_time;
    private String teenager;
    private String token;
    private String vip;
    private String vip_expire_time;
    private String week;
    private String week_expire_time;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getConcern_total() {
        return concern_total;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this bean.
     */
    public List<String> getDecorate() {
        return decorate;
    }

    public String getDecorate_id() {
        return decorate_id;
    }

    public void setDecorate_id(String decorate_id) {
        this.decorate_id = decorate_id;
    }

    public String getDecorate_image() {
        return decorate_image;
    }

    public void setDecorate_image(String decorate_image) {
        this.decorate_image = decorate_image;
    }

    public String getFans_total() {
        return fans_total;
    }

    public int getFirst_recharge() {
        return first_recharge;
    }

    public String getGold_coin() {
        return gold_coin;
    }

    public String getGrab_num() {
        return grab_num;
    }

    public String getId() {
        return id;
    }

    public String getIs_concern() {
        return is_concern;
    }

    public String getIs_teenager() {
        return is_teenager;
    }

    public void setIs_teenager(String is_teenager) {
        this.is_teenager = is_teenager;
    }

    public String getLevel() {
        return level;
    }

    public String getLike_total() {
        return like_total;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getMonth() {
        return month;
    }

    public String getMonth_expire_time() {
        return month_expire_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNotes_total() {
        return notes_total;
    }

    public String getPlay_vouchers() {
        return play_vouchers;
    }

    public String getSvip() {
        return svip;
    }

    public void setSvip(String svip) {
        this.svip = svip;
    }

    public String getSvip_expire_time() {
        return svip_expire_time;
    }

    public String getTeenager() {
        return teenager;
    }

    public void setTeenager(String teenager) {
        this.teenager = teenager;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getVip_expire_time() {
        return vip_expire_time;
    }

    public String getWeek() {
        return week;
    }

    public String getWeek_expire_time() {
        return week_expire_time;
    }
}
