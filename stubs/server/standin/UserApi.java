package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.AppServer.ApiError;
import standin.AppServer.Reply;
import standin.Store.User;

/** Accounts: SMS codes, phone/third-party login, profile, youth mode, sign-in, user lists. */
class UserApi {
    static void register(AppServer server) {
        Store store = server.store;

        server.route("/api/sms/send", call -> {
            String mobile = call.param("mobile");
            String event = call.param("event");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError("手机号格式不正确");
            }
            if ("bind".equals(event) && store.userByMobile(mobile) != null && !store.userByMobile(mobile).thirdKey.isEmpty()) {
                throw new ApiError("该手机号已被绑定");
            }
            if (("teenager".equals(event) || "cancel".equals(event)) && (call.user == null || !mobile.equals(call.user.mobile))) {
                throw new ApiError("手机号与当前账号不一致");
            }
            // Every event and number gets the same fixed Store.SMS_CODE, and no text message goes
            // out, so any caller who knows that constant can log in or bind with it.
            store.smsCodes.put(event + ":" + mobile, Store.SMS_CODE);
            return new Reply("验证码已发送", null);
        });

        server.route("/api/user/mobilelogin", call -> {
            String mobile = call.param("mobile");
            checkCode(store, "mobilelogin", mobile, call.param("captcha"));
            User u = store.userByMobile(mobile);
            if (u == null) {
                u = store.newUser("用户" + mobile.substring(7), mobile);
                welcome(store, u);
            }
            if (u.token.isEmpty()) {
                u.token = UUID.randomUUID().toString();
            }
            return new Reply("登录成功", Store.obj("userinfo", userJson(store, u)));
        });

        server.route("/api/user/third", call -> {
            String platform = call.param("platform");
            String code = call.param("code");
            if (platform.isEmpty() || code.isEmpty()) {
                throw new ApiError("授权失败");
            }
            // The platform and code are joined into the lookup key and never checked with QQ or
            // WeChat, unlike a real OAuth login, which exchanges the code with the platform; the
            // same pair always maps back to the same account.
            String key = platform + ":" + code;
            User u = null;
            for (User each : store.users) {
                if (key.equals(each.thirdKey)) {
                    u = each;
                }
            }
            if (u == null) {
                u = store.newUser(("qq".equals(platform) ? "QQ用户" : "微信用户") + (store.users.size() + 1), "");
                u.thirdKey = key;
                welcome(store, u);
            }
            if (u.token.isEmpty()) {
                u.token = UUID.randomUUID().toString();
            }
            return new Reply("登录成功", Store.obj("userinfo", userJson(store, u)));
        });

        server.route("/api/user/bindMobile", call -> {
            String mobile = call.param("mobile");
            checkCode(store, "bind", mobile, call.param("captcha"));
            User u = store.user(call.param("user_id"));
            if (u == null) {
                throw new ApiError("用户不存在");
            }
            User existing = store.userByMobile(mobile);
            if (existing != null && existing != u) {
                // the phone account already exists: the third-party login is joined to it
                existing.thirdKey = u.thirdKey;
                store.users.remove(u);
                u = existing;
            } else {
                u.mobile = mobile;
            }
            if (u.token.isEmpty()) {
                u.token = UUID.randomUUID().toString();
            }
            return new Reply("绑定成功", Store.obj("userinfo", userJson(store, u)));
        });

        server.route("/api/user/info", call -> {
            // the profile without the login token (the app keeps the one it has)
            Map<String, Object> json = userJson(store, call.user());
            json.remove("token");
            return json;
        });

        server.route("/api/user/logout", call -> {
            call.user().token = "";
            return new Reply("退出成功", null);
        });

        server.route("/api/user/logoff", call -> {
            User u = call.user();
            checkCode(store, "cancel", u.mobile, call.param("code"));
            store.users.remove(u);
            store.follows.removeIf(f -> f.startsWith(u.id + ">") || f.endsWith(">" + u.id));
            store.cart.removeIf(c -> c.userId.equals(u.id));
            store.addresses.removeIf(a -> a.userId.equals(u.id));
            store.dollOrders.removeIf(o -> o.userId.equals(u.id));
            store.notes.removeIf(n -> n.userId.equals(u.id));
            return new Reply("注销成功", null);
        });

        server.route("/api/user/profile", call -> {
            User u = call.user();
            if (!call.param("nickname").isEmpty()) {
                u.nickname = call.param("nickname");
            }
            if (!call.param("avatar").isEmpty()) {
                u.avatar = call.param("avatar");
            }
            return new Reply("修改成功", null);
        });

        server.route("/api/user/merchant", call -> {
            call.user().merchant = call.param("merchant");
            return null;
        });

        // the home ticker of players online and the recharge screen's recent buyers
        server.route("/api/user/loginUser", call -> publicUsers(store));
        server.route("/api/user/rechargeUser", call -> publicUsers(store));

        server.route("/api/user/rankingList", call -> {
            List<User> sorted = new ArrayList<>(store.users);
            sorted.sort((a, b) -> grabNum(store, b) - grabNum(store, a));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : sorted.subList(0, Math.min(20, sorted.size()))) {
                rows.add(Store.obj("id", u.id, "nickname", u.nickname, "avatar", u.avatar,
                        "decorate_image", decorateImage(store, u), "grab_num", String.valueOf(grabNum(store, u))));
            }
            return rows;
        });

        server.route("/api/user/invitation", call -> {
            User u = call.user();
            return Store.obj("url", AppServer.BASE + "/h5/invite?code=" + u.id, "imgurl", Store.img("poster" + u.id + "_600x900"));
        });

        server.route("/api/decorate/getDecorateList", call -> call.page() == 1 ? store.decorates : new ArrayList<>());

        server.route("/api/user/changeDecorate", call -> {
            User u = call.user();
            String id = call.param("id");
            if (!u.decorates.contains(id)) {
                throw new ApiError("该挂件尚未解锁");
            }
            u.decorateId = id;
            return new Reply("更换成功", null);
        });

        server.route("/api/user/setTeenagerPassword", call -> {
            User u = call.user();
            String password = call.param("password");
            if (password.length() < 4) {
                throw new ApiError("请输入4位密码");
            }
            if (u.teenPassword.isEmpty()) {
                // the first password only sets it (the app marks the password set, not the mode on)
                u.teenPassword = password;
                return new Reply("密码设置成功", null);
            }
            if (!u.teenPassword.equals(password)) {
                throw new ApiError("密码错误");
            }
            u.teenager = "1".equals(call.param("type"));
            return new Reply(u.teenager ? "青少年模式已开启" : "青少年模式已关闭", null);
        });

        server.route("/api/user/changeTeenagerPassword", call -> {
            User u = call.user();
            checkCode(store, "teenager", call.param("mobile"), call.param("code"));
            if (call.param("password").length() < 4) {
                throw new ApiError("请输入4位密码");
            }
            u.teenPassword = call.param("password");
            return new Reply("密码修改成功", null);
        });

        server.route("/api/user/advertisement", call -> {
            User u = call.user();
            if (!Store.today().equals(u.adDay)) {
                u.adDay = Store.today();
                u.adCount = 0;
            }
            if (u.adCount >= 5) {
                throw new ApiError("今日观看次数已用完");
            }
            u.adCount++;
            store.gold(u, 10, "观看视频奖励");
            return Store.obj("advertisement_gold", "10");
        });

        server.route("/api/signin/isSign", call -> Store.today().equals(call.user().lastSign) ? "1" : "0");

        server.route("/api/signin/signLog", call -> signedDays(call.user()));

        server.route("/api/signin/dosign", call -> {
            User u = call.user();
            if (Store.today().equals(u.lastSign)) {
                throw new ApiError("今天已经签到过了");
            }
            int days = signedDays(u) % 7 + 1;
            u.signStreak = LocalDate.now().minusDays(1).toString().equals(u.lastSign) ? u.signStreak + 1 : 1;
            u.lastSign = Store.today();
            int reward = days == 7 ? 30 : 10;
            store.gold(u, reward, "第" + days + "天签到");
            if (days == 7 && !u.decorates.contains("2")) {
                u.decorates.add("2");
            }
            return new Reply("签到成功，获得" + reward + "金币", String.valueOf(reward));
        });
    }

    /** A new account: the starter decoration and registration coins. */
    private static void welcome(Store store, User u) {
        u.decorates.add("1");
        u.decorateId = "1";
        store.gold(u, 100, "注册赠送");
    }

    /** Days marked on the 7-day sign-in card (0 when the streak is broken). */
    static int signedDays(User u) {
        boolean today = Store.today().equals(u.lastSign);
        boolean yesterday = LocalDate.now().minusDays(1).toString().equals(u.lastSign);
        if (!today && !yesterday || u.signStreak == 0) {
            return 0;
        }
        int inCycle = u.signStreak % 7;
        if (inCycle == 0) {
            return today ? 7 : 0;
        }
        return inCycle;
    }

    static void checkCode(Store store, String event, String mobile, String code) throws ApiError {
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("手机号格式不正确");
        }
        String sent = store.smsCodes.get(event + ":" + mobile);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError("验证码不正确");
        }
        store.smsCodes.remove(event + ":" + mobile);
    }

    static int grabNum(Store store, User u) {
        int n = 0;
        for (Store.Grab g : store.grabs) {
            if (g.caught && g.userId.equals(u.id)) {
                n++;
            }
        }
        return n;
    }

    static String decorateImage(Store store, User u) {
        for (Map<String, Object> d : store.decorates) {
            if (d.get("id").equals(u.decorateId)) {
                return (String) d.get("color_image");
            }
        }
        return "";
    }

    static boolean vip(User u) {
        return u.vipExpire > Store.now();
    }

    static boolean svip(User u) {
        return u.svipExpire > Store.now();
    }

    static String expire(long time) {
        return time > Store.now() ? String.valueOf(time) : "";
    }

    /** The app's UserBean JSON (own account: with token and balances). */
    static Map<String, Object> userJson(Store store, User u) {
        Map<String, Object> json = publicJson(store, u);
        int fans = 0;
        int concerns = 0;
        for (String f : store.follows) {
            if (f.startsWith(u.id + ">")) {
                concerns++;
            }
            if (f.endsWith(">" + u.id)) {
                fans++;
            }
        }
        int likes = 0;
        int notes = 0;
        for (Store.Note n : store.notes) {
            if (n.userId.equals(u.id)) {
                notes++;
                likes += n.likes.size();
            }
        }
        json.put("token", u.token);
        json.put("mobile", u.mobile);
        json.put("gold_coin", String.valueOf(u.gold));
        json.put("money", Store.money(u.money));
        json.put("play_vouchers", String.valueOf(u.playVouchers));
        json.put("first_recharge", u.firstRecharge);
        json.put("concern_total", String.valueOf(concerns));
        json.put("fans_total", String.valueOf(fans));
        json.put("like_total", String.valueOf(likes));
        json.put("notes_total", String.valueOf(notes));
        json.put("decorate", new ArrayList<>(u.decorates));
        json.put("decorate_id", u.decorateId);
        json.put("vip", vip(u) ? "1" : "0");
        json.put("vip_expire_time", expire(u.vipExpire));
        json.put("svip", svip(u) ? "1" : "0");
        json.put("svip_expire_time", expire(u.svipExpire));
        json.put("week", u.weekExpire > Store.now() ? "1" : "0");
        json.put("week_expire_time", expire(u.weekExpire));
        json.put("month", u.monthExpire > Store.now() ? "1" : "0");
        json.put("month_expire_time", expire(u.monthExpire));
        json.put("is_teenager", u.teenPassword.isEmpty() ? "0" : "1");
        json.put("teenager", u.teenager ? "1" : "0");
        return json;
    }

    /** What others may see of a user. */
    static Map<String, Object> publicJson(Store store, User u) {
        return Store.obj("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "decorate_image", decorateImage(store, u),
                "level", String.valueOf(u.level), "grab_num", String.valueOf(grabNum(store, u)),
                "createtime", String.valueOf(u.createtime));
    }

    private static List<Map<String, Object>> publicUsers(Store store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : store.users) {
            rows.add(publicJson(store, u));
        }
        return rows;
    }
}
