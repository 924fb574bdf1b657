/*
 * Holds one page of show-off posts for Gson: the outer list, each post, its cover size and its
 * author. List and detail answers fill the same post type, so list rows simply lack the detail
 * fields and Gson leaves them null. The post, size and author types are all Serializable because
 * the post travels whole as an Intent extra, and writing it would throw NotSerializableException
 * if any nested object were not. Setters let a screen change a post in place, such as its like
 * count, without fetching it again.
 */
package come.best.my.wawa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one page of show-off posts (晒单), rows under "data".
 */
public class NotesBean {
    /**
     * Gson leaves this null when the answer has no "data" key, so callers must handle null as well
     * as an empty page.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One post. Serializable because it is handed whole to ShaiDanDetail as extra "data".
     * status: "1" under review, "2" passed, "3" rejected (reason then says why).
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String image;
        /**
         * Cover size, w and h as digit strings; absent or blank when unknown.
         */
        private ImageWhBean image_wh;
        /**
         * The cover in image is a separate field from this list; either can be null when its key
         * is absent from the JSON.
         */
        private List<String> images_list;
        /**
         * Counts are text, so a local like or comment must parse, adjust and store the text back
         * through the setter, e.g. "12" after one like becomes "13".
         */
        private String like_total;
        private String comment_total;
        /**
         * Compared as text, so a null or unexpected status matches none of the three states, and
         * reason only matters in the rejected case.
         */
        private String status;
        private String reason;
        private String createtime;
        private UserBean user;
        /**
         * Detail only (notesDetail): the text, and "1" when the current user has liked the post /
         * follows its author.
         */
        private String content;
        private String is_like;
        private String is_concern;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public ImageWhBean getImage_wh() {
            return image_wh;
        }

        public void setImage_wh(ImageWhBean image_wh) {
            this.image_wh = image_wh;
        }

        public List<String> getImages_list() {
            return images_list;
        }

        public void setImages_list(List<String> images_list) {
            this.images_list = images_list;
        }

        public String getLike_total() {
            return like_total;
        }

        public void setLike_total(String like_total) {
            this.like_total = like_total;
        }

        public String getComment_total() {
            return comment_total;
        }

        public void setComment_total(String comment_total) {
            this.comment_total = comment_total;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getIs_concern() {
            return is_concern;
        }

        public void setIs_concern(String is_concern) {
            this.is_concern = is_concern;
        }
    }

    /**
     * Width and height arrive as text, so a blank value must be caught before Integer.parseInt,
     * which throws on "". With w "750" and h "1000", a cover shown 300 px wide is 300 * 1000 / 750
     * = 400 px tall.
     */
    public static class ImageWhBean implements Serializable {
        private String w;
        private String h;

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }
    }

    /**
     * The post's author as shown on the card.
     */
    public static class UserBean implements Serializable {
        /**
         * id identifies the author, the one is_concern refers to when following.
         */
        private String id;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
