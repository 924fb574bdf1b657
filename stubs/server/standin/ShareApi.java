/*
 * Serves the feed from lists held in Store: notes with their comments and like sets, and follows
 * stored as "follower>followed" strings. The list, profile and follow handlers all build the same
 * key to test a follow. The feed shows only notes with status "2" whose author still exists. A
 * user's own list also includes their notes in other states.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.AppServer.ApiError;
import standin.AppServer.Reply;
import standin.Store.Comment;
import standin.Store.Note;
import standin.Store.User;

/** The show-off feed (晒单): posts, comments, likes, follows, profiles; chat moderation. */
class ShareApi {
    /** Words the chat and comment check refuses. */
    static final String[] BANNED = {"傻逼", "垃圾", "骗子", "微信号", "加我"};

    static void register(AppServer server) {
        Store store = server.store;

        server.route("/api/share.notes/getNotesList", call -> {
            boolean following = "2".equals(call.param("type"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Note n : store.notes) {
                if (!"2".equals(n.status) || store.user(n.userId) == null) {
                    continue;
                }
                if (following && (call.user == null || !store.follows.contains(call.user.id + ">" + n.userId))) {
                    continue;
                }
                rows.add(noteJson(store, n, call.user));
            }
            return Store.paged(rows, call.page(), call.rows(20));
        });

        server.route("/api/share.notes/getMyNotes", call -> {
            String userId = call.param("userid", "user_id");
            if (userId.isEmpty()) {
                userId = call.user().id;
            }
            boolean own = call.user != null && call.user.id.equals(userId);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Note n : store.notes) {
                if (n.userId.equals(userId) && (own || "2".equals(n.status))) {
                    rows.add(noteJson(store, n, call.user));
                }
            }
            return Store.paged(rows, call.page(), call.rows(20));
        });

        server.route("/api/share.notes/notesDetail", call -> noteJson(store, note(store, call.param("notes_id", "id")), call.user));

        server.route("/api/share.notes/publishNotes", call -> {
            User u = call.user();
            List<String> images = Store.csv(call.param("images"));
            if (call.param("title").isEmpty()) {
                throw new ApiError("请填写标题");
            }
            if (images.isEmpty()) {
                throw new ApiError("请上传图片");
            }
            Note n = store.note(u, call.param("title"), call.param("content"), call.param("doll_product_ids"), "2", Store.now());
            n.image = call.param("image").isEmpty() ? images.get(0) : call.param("image");
            n.images.clear();
            n.images.addAll(images);
            n.categoryIds = call.param("doll_category_ids");
            n.w = "";
            n.h = "";
            try {
                JsonObject wh = Store.GSON.fromJson(call.param("image_wh"), JsonObject.class);
                n.w = wh.get("w").getAsString();
                n.h = wh.get("h").getAsString();
            } catch (RuntimeException e) {
                // no size: the app shows the image square
            }
            return new Reply("发布成功", n.id);
        });

        server.route("/api/share.notes/deleteNotes", call -> {
            User u = call.user();
            Note n = note(store, call.param("notes_id", "id"));
            if (!n.userId.equals(u.id)) {
                throw new ApiError("只能删除自己的晒单");
            }
            store.notes.remove(n);
            return new Reply("删除成功", null);
        });

        server.route("/api/share.notes/getShareUserInfo", call -> {
            User other = store.user(call.param("user_id", "id"));
            if (other == null) {
                throw new ApiError("用户不存在");
            }
            Map<String, Object> json = UserApi.userJson(store, other);
            for (String secret : new String[]{"token", "mobile", "money", "gold_coin", "play_vouchers", "first_recharge"}) {
                json.remove(secret);
            }
            json.put("is_concern", call.user != null && store.follows.contains(call.user.id + ">" + other.id) ? "1" : "0");
            return json;
        });

        server.route("/api/share.comment/getCommentList", call -> {
            Note n = note(store, call.param("notes_id", "id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = n.comments.size() - 1; i >= 0; i--) {
                Comment c = n.comments.get(i);
                rows.add(Store.obj("content", c.content, "createtime", String.valueOf(c.createtime),
                        "user", DollApi.brief(store, store.user(c.userId))));
            }
            return Store.page(rows, call.page(), call.rows(20));
        });

        server.route("/api/share.comment/publishComment", call -> {
            User u = call.user();
            Note n = note(store, call.param("notes_id"));
            String content = check(call.param("content"));
            Comment c = new Comment();
            c.userId = u.id;
            c.content = content;
            n.comments.add(c);
            return new Reply("评论成功", Store.obj("comment_total", String.valueOf(n.comments.size())));
        });

        server.route("/api/share.comment/checkComment", call -> {
            call.user();
            return check(call.param("content"));
        });

        server.route("/api/share.like/editLike", call -> {
            User u = call.user();
            Note n = note(store, call.param("notes_id", "id"));
            String type = call.param("type");
            boolean like = type.isEmpty() ? !n.likes.contains(u.id) : "1".equals(type);
            if (like) {
                n.likes.add(u.id);
            } else {
                n.likes.remove(u.id);
            }
            return new Reply(like ? "点赞成功" : "已取消点赞", Store.obj("like_total", String.valueOf(n.likes.size()),
                    "is_like", like ? "1" : "0"));
        });

        server.route("/api/share.concern/editConcern", call -> {
            User u = call.user();
            User other = store.user(call.param("concern_id"));
            if (other == null) {
                throw new ApiError("用户不存在");
            }
            if (other == u) {
                throw new ApiError("不能关注自己");
            }
            String key = u.id + ">" + other.id;
            if ("0".equals(call.param("type"))) {
                store.follows.remove(key);
                return new Reply("已取消关注", Store.obj("is_concern", "0"));
            }
            store.follows.add(key);
            return new Reply("关注成功", Store.obj("is_concern", "1"));
        });

        server.route("/api/share.concern/myConcernList", call -> {
            User u = call.user();
            boolean fans = "2".equals(call.param("type"));
            List<Map<String, Object>> rows = new ArrayList<>();
            List<String> pairs = new ArrayList<>(store.follows);
            for (int i = pairs.size() - 1; i >= 0; i--) {
                String[] pair = pairs.get(i).split(">");
                String otherId = fans ? (pair[1].equals(u.id) ? pair[0] : null) : (pair[0].equals(u.id) ? pair[1] : null);
                User other = otherId == null ? null : store.user(otherId);
                if (other != null) {
                    rows.add(Store.obj("grab_num", String.valueOf(UserApi.grabNum(store, other)),
                            "is_concern", store.follows.contains(u.id + ">" + other.id) ? "1" : "0",
                            "user", DollApi.brief(store, other)));
                }
            }
            return Store.paged(rows, call.page(), call.rows(20));
        });
    }

    private static String check(String content) throws ApiError {
        if (content.isEmpty()) {
            throw new ApiError("请输入内容");
        }
        for (String word : BANNED) {
            if (content.contains(word)) {
                throw new ApiError("内容包含敏感词，请修改后再发送");
            }
        }
        return content;
    }

    static Note note(Store store, String id) throws ApiError {
        for (Note n : store.notes) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        throw new ApiError("晒单不存在或已删除");
    }

    /** The app's NotesBean.DataBean (with the detail screen's extras). */
    static Map<String, Object> noteJson(Store store, Note n, User viewer) {
        User author = store.user(n.userId);
        List<Map<String, Object>> products = new ArrayList<>();
        for (String id : Store.csv(n.productIds)) {
            for (Store.Doll d : store.dolls) {
                if (d.id.equals(id)) {
                    products.add(Store.obj("id", d.id, "name", d.name, "image", Store.img("doll" + d.id),
                            "full_screen", d.fullScreen ? "1" : "0"));
                }
            }
        }
        return Store.obj("id", n.id, "user_id", n.userId, "title", n.title, "content", n.content, "image", n.image,
                "image_wh", n.w.isEmpty() ? null : Store.obj("w", n.w, "h", n.h), "images_list", n.images,
                "like_total", String.valueOf(n.likes.size()), "comment_total", String.valueOf(n.comments.size()),
                "status", n.status, "reason", n.reason, "createtime", String.valueOf(n.createtime),
                "is_like", viewer != null && n.likes.contains(viewer.id) ? "1" : "0",
                "is_concern", viewer != null && author != null && store.follows.contains(viewer.id + ">" + author.id) ? "1" : "0",
                "doll_product_ids", n.productIds, "products", products, "user", DollApi.brief(store, author));
    }
}
