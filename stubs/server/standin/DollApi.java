package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.AppServer.ApiError;
import standin.AppServer.Reply;
import standin.Store.Doll;
import standin.Store.DollOrder;
import standin.Store.Game;
import standin.Store.Grab;
import standin.Store.User;

/**
 * Claw machines: lobby lists, the game (start, joystick, result), favourites, catch lists and
 * rankings, appeals and the won dolls (keep, ship, exchange, receive).
 * Game rule of the stand-in: a play is caught when the guarantee is due, else every third play of a
 * user on a machine is caught.
 */
class DollApi {
    /** A game nobody ends (app closed) frees the machine after this many seconds. */
    static final int GAME_TIMEOUT = 120;

    static void register(AppServer server) {
        Store store = server.store;

        server.route("/api/banner/getBannerList", call ->
                Store.obj("button", store.buttons, "banner", store.banners, "publicize", store.publicize));

        server.route("/api/doll.category/getCategoryList", call -> store.dollCategories);

        server.route("/api/doll.product/getRecommendList", call -> {
            String type = call.param("type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Doll d : store.dolls) {
                if (d.recommend.contains(type.isEmpty() ? "1" : type)) {
                    rows.add(dollJson(store, d, call.user));
                }
            }
            return "1".equals(call.param("all")) || rows.size() <= 6 ? rows : rows.subList(0, 6);
        });

        server.route("/api/doll.product/getDollList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Doll d : inCategory(store, call.param("doll_category_id"))) {
                rows.add(dollJson(store, d, call.user));
            }
            return rows;
        });

        server.route("/api/doll.product/getDollListV2", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Doll d : inCategory(store, call.param("doll_category_id"))) {
                rows.add(dollJson(store, d, call.user));
            }
            return Store.paged(rows, call.page(), call.rows(30));
        });

        server.route("/api/doll.product/getSearchList", call -> {
            String name = call.param("name");
            List<Doll> found = new ArrayList<>();
            for (Doll d : store.dolls) {
                if (name.isEmpty() || d.name.contains(name)) {
                    found.add(d);
                }
            }
            // the app's tabs: type 1 综合 (default order), 2 人气 (most caught first), 3 最新 (newest machine first)
            if ("2".equals(call.param("type"))) {
                found.sort((a, b) -> b.grabTotal - a.grabTotal);
            } else if ("3".equals(call.param("type"))) {
                found.sort((a, b) -> Integer.parseInt(b.id) - Integer.parseInt(a.id));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Doll d : found) {
                rows.add(dollJson(store, d, call.user));
            }
            return rows;
        });

        server.route("/api/doll.product/subsidyList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Grab g : store.grabs) {
                if (g.caught && rows.size() < 8) {
                    Doll d = store.doll(g.dollId);
                    boolean coins = rows.size() % 2 == 0;
                    rows.add(Store.obj("type", coins ? 1 : 2, "subsidy", String.valueOf(coins ? d.gold : d.money),
                            "remark", "抓中" + d.name + "获得补贴", "user", brief(store, store.user(g.userId))));
                }
            }
            return rows;
        });

        server.route("/api/doll.product/getDollDetail", call -> {
            Doll d = store.doll(call.param("product_id", "id"));
            if (call.user != null) {
                store.footprints.remove(call.user.id + "/" + d.id);
                store.footprints.add(0, call.user.id + "/" + d.id);
            }
            return dollJson(store, d, call.user);
        });

        server.route("/api/doll.footprint/getFootprintList", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String f : store.footprints) {
                if (f.startsWith(u.id + "/")) {
                    rows.add(dollJson(store, store.doll(f.substring(f.indexOf('/') + 1)), u));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/doll.product/startGame", call -> {
            User u = call.user();
            Doll d = store.doll(call.param("product_id"));
            Game running = game(store, d);
            if (running != null) {
                throw new ApiError(11, "机器正在使用中，请稍后再试");
            }
            boolean practice = "练习场".equals(d.remark);
            if (!practice && u.playVouchers > 0) {
                u.playVouchers--;
            } else if (u.gold < d.gold) {
                throw new ApiError(10, "金币不足，请先充值");
            } else {
                store.gold(u, -d.gold, "游戏消耗：" + d.name);
            }
            int[] p = store.progress(u, d);
            p[0]++;
            Game g = new Game();
            g.user = u;
            g.doll = d;
            g.guaranteed = d.guaranteeTotal > 0 && p[1] + 1 >= d.guaranteeTotal;
            store.games.put(d.id, g);
            return Store.obj("guarantee", g.guaranteed ? "1" : "0");
        });

        server.route("/api/doll.product/dollCommand", call -> {
            Game g = ownGame(store, call.user(), call.param("product_id"));
            String command = call.param("command");
            if (!command.matches("[0-5]")) {
                throw new ApiError("指令错误");
            }
            if ("5".equals(command)) {
                g.grabbed = true;
            }
            g.start = Math.max(g.start, Store.now() - GAME_TIMEOUT / 2);
            return command;
        });

        server.route("/api/doll.product/endGame", call -> {
            User u = call.user();
            Game g = ownGame(store, u, call.param("product_id"));
            Doll d = g.doll;
            store.games.remove(d.id);
            int[] p = store.progress(u, d);
            boolean caught = g.guaranteed || p[0] % 3 == 0;
            Grab grab = new Grab();
            grab.id = store.nextId("grab");
            grab.userId = u.id;
            grab.dollId = d.id;
            grab.caught = caught;
            store.grabs.add(0, grab);
            if (!caught) {
                if (d.guaranteeTotal > 0) {
                    p[1]++;
                }
                return "0";
            }
            p[1] = 0;
            d.grabTotal++;
            if ("练习场".equals(d.remark)) {
                return "1";
            }
            if (d.shardTotal > 0) {
                DollOrder shard = openShard(store, u, d);
                if (shard == null) {
                    shard = newOrder(store, u, d, grab);
                    shard.shard = true;
                    shard.shardTotal = d.shardTotal;
                }
                shard.shardValue++;
                if (shard.shardValue >= shard.shardTotal) {
                    shard.shard = false;
                    store.message(u, "碎片集齐", "恭喜集齐" + d.name + "的全部碎片，娃娃已放入我的娃娃");
                }
            } else {
                newOrder(store, u, d, grab);
                store.message(u, "恭喜抓中", "恭喜抓中" + d.name + "，娃娃已放入我的娃娃，满3个包邮");
            }
            if (d.rescueMoney > 0) {
                store.money(u, BigDecimal.valueOf(d.rescueMoney), "营救成功：" + d.name);
            }
            return "1";
        });

        server.route("/api/doll.collect/dollCollect", call -> {
            User u = call.user();
            Doll d = store.doll(call.param("product_id"));
            String key = u.id + "/" + d.id;
            if (store.dollCollects.remove(key)) {
                return new Reply("已取消收藏", "0");
            }
            store.dollCollects.add(key);
            return new Reply("收藏成功", "1");
        });

        server.route("/api/doll.collect/dollCollectList", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            List<String> keys = new ArrayList<>(store.dollCollects);
            for (int i = keys.size() - 1; i >= 0; i--) {
                if (keys.get(i).startsWith(u.id + "/")) {
                    rows.add(Store.obj("product", dollJson(store, store.doll(keys.get(i).substring(u.id.length() + 1)), u)));
                }
            }
            return Store.page(rows, call.page(), call.rows(10));
        });

        server.route("/api/doll.grab/getGrabListV2", call -> {
            String dollId = call.param("product_id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Grab g : store.grabs) {
                if (g.caught && g.dollId.equals(dollId)) {
                    rows.add(Store.obj("createtime", String.valueOf(g.createtime), "user", brief(store, store.user(g.userId))));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/doll.grab/grabRankList", call -> {
            String dollId = call.param("product_id");
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Grab g : store.grabs) {
                if (g.caught && g.dollId.equals(dollId) && store.user(g.userId) != null) {
                    counts.merge(g.userId, 1, Integer::sum);
                }
            }
            List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
            sorted.sort((a, b) -> b.getValue() - a.getValue());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : sorted.subList(0, Math.min(10, sorted.size()))) {
                list.add(Store.obj("grab_total", String.valueOf(e.getValue()), "user", brief(store, store.user(e.getKey()))));
            }
            int mine = call.user == null ? 0 : counts.getOrDefault(call.user.id, 0);
            return Store.obj("list", list, "user_grab", String.valueOf(mine));
        });

        server.route("/api/doll.grab/getMyGrabList", call -> {
            User u = call.user();
            String dollId = call.param("product_id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Grab g : store.grabs) {
                if (g.userId.equals(u.id) && (dollId.isEmpty() || g.dollId.equals(dollId))) {
                    Doll d = store.doll(g.dollId);
                    rows.add(Store.obj("id", g.id, "doll_product_id", d.id, "product_name", d.name,
                            "product_image", Store.img("doll" + d.id), "status", g.caught ? "1" : "0",
                            "appeal_status", g.appealStatus, "createtime", String.valueOf(g.createtime),
                            "product", Store.obj("machine", Store.obj("number", d.number))));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/doll.grab/getMyGrabOkList", call -> {
            String userId = call.param("user_id");
            if (userId.isEmpty()) {
                userId = call.user().id;
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Grab g : store.grabs) {
                if (g.caught && g.userId.equals(userId)) {
                    Doll d = store.doll(g.dollId);
                    rows.add(Store.obj("product", Store.obj("id", d.id, "name", d.name, "start_image", Store.img("doll" + d.id))));
                }
            }
            return Store.paged(rows, call.page(), call.rows(100));
        });

        server.route("/api/doll.appeal/addAppeal", call -> {
            User u = call.user();
            Grab grab = null;
            for (Grab g : store.grabs) {
                if (g.id.equals(call.param("grab_id")) && g.userId.equals(u.id)) {
                    grab = g;
                }
            }
            if (grab == null || grab.caught) {
                throw new ApiError("该记录不能申诉");
            }
            if (!grab.appealStatus.isEmpty()) {
                throw new ApiError("该记录已申诉");
            }
            if (Store.now() - grab.createtime > 259200) {
                throw new ApiError("超过申诉时长3天");
            }
            Store.Appeal a = new Store.Appeal();
            a.id = store.nextId("appeal");
            a.userId = u.id;
            a.grabId = grab.id;
            a.dollId = grab.dollId;
            a.question = call.param("question");
            a.describe = call.param("describe");
            a.images = call.param("images");
            store.appeals.add(0, a);
            grab.appealStatus = "1";
            return new Reply("提交成功，请等待审核", null);
        });

        server.route("/api/doll.appeal/getAppealList", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Appeal a : store.appeals) {
                if (a.userId.equals(u.id)) {
                    Doll d = store.doll(a.dollId);
                    long grabTime = a.createtime;
                    for (Grab g : store.grabs) {
                        if (g.id.equals(a.grabId)) {
                            grabTime = g.createtime;
                        }
                    }
                    rows.add(Store.obj("id", a.id, "question", a.question, "describe", a.describe, "images", a.images,
                            "feedback", a.feedback, "status", a.status, "createtime", String.valueOf(a.createtime),
                            "grab_createtime", String.valueOf(grabTime),
                            "product", Store.obj("name", d.name, "image", Store.img("doll" + d.id))));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/doll.order/dollOrderList", call -> {
            User u = call.user();
            String status = call.param("status");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (DollOrder o : store.dollOrders) {
                if (o.userId.equals(u.id) && (status.isEmpty() || "0".equals(status) || status.equals(o.status))) {
                    rows.add(orderJson(store, o));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/doll.order/dollDeliver", call -> {
            User u = call.user();
            List<DollOrder> list = keptOrders(store, u, call.param("order_ids", "order_id"));
            Store.Address address = ShopApi.address(store, u, call.param("address_id"));
            int free = Integer.parseInt((String) store.config.get("free_shipping"));
            if (list.size() < free) {
                Store.Voucher voucher = PayApi.freightVoucher(store, u);
                if (voucher == null) {
                    throw new ApiError("不足" + free + "个娃娃需支付运费");
                }
                voucher.status = "2";
                voucher.useTime = Store.now();
            }
            for (DollOrder o : list) {
                o.status = "2";
                o.addressId = address.id;
            }
            return new Reply("申请发货成功", null);
        });

        server.route("/api/doll.order/doneOrder", call -> {
            User u = call.user();
            for (String id : Store.csv(call.param("order_ids", "order_id"))) {
                for (DollOrder o : store.dollOrders) {
                    if (o.id.equals(id) && o.userId.equals(u.id)) {
                        if (!"3".equals(o.status)) {
                            throw new ApiError("该娃娃尚未发货");
                        }
                        o.status = "4";
                    }
                }
            }
            return new Reply("确认收货成功", null);
        });

        server.route("/api/doll.order/dollExchange", call -> {
            User u = call.user();
            List<DollOrder> list = keptOrders(store, u, call.param("order_ids", call.params.containsKey("order_id") ? "order_id" : "id"));
            int total = 0;
            for (DollOrder o : list) {
                Doll d = store.doll(o.dollId);
                o.status = "5";
                total += d.money;
            }
            store.money(u, BigDecimal.valueOf(total), "娃娃兑换积分");
            return new Reply("兑换成功，获得" + total + "积分", String.valueOf(total));
        });
    }

    /** The running game on a machine (a stale one is dropped). */
    static Game game(Store store, Doll d) {
        Game g = store.games.get(d.id);
        if (g != null && Store.now() - g.start > GAME_TIMEOUT) {
            store.games.remove(d.id);
            return null;
        }
        return g;
    }

    private static Game ownGame(Store store, User u, String dollId) throws ApiError {
        Game g = game(store, store.doll(dollId));
        if (g == null || g.user != u) {
            throw new ApiError("游戏已结束");
        }
        return g;
    }

    private static DollOrder openShard(Store store, User u, Doll d) {
        for (DollOrder o : store.dollOrders) {
            if (o.userId.equals(u.id) && o.dollId.equals(d.id) && o.shard && "1".equals(o.status)) {
                return o;
            }
        }
        return null;
    }

    private static DollOrder newOrder(Store store, User u, Doll d, Grab g) {
        DollOrder o = new DollOrder();
        o.id = store.nextId("dollorder");
        o.userId = u.id;
        o.grabId = g.id;
        o.dollId = d.id;
        store.dollOrders.add(0, o);
        return o;
    }

    /** The user's kept (status 1, complete) dolls with these ids. */
    private static List<DollOrder> keptOrders(Store store, User u, String ids) throws ApiError {
        List<DollOrder> list = new ArrayList<>();
        for (String id : Store.csv(ids)) {
            DollOrder found = null;
            for (DollOrder o : store.dollOrders) {
                if (o.id.equals(id) && o.userId.equals(u.id)) {
                    found = o;
                }
            }
            if (found == null || !"1".equals(found.status)) {
                throw new ApiError("娃娃状态已变化，请刷新");
            }
            if (found.shard) {
                throw new ApiError("碎片还没有集齐哦~");
            }
            list.add(found);
        }
        if (list.isEmpty()) {
            throw new ApiError("请选择娃娃");
        }
        return list;
    }

    static List<Doll> inCategory(Store store, String categoryId) {
        List<Doll> list = new ArrayList<>();
        for (Doll d : store.dolls) {
            if (categoryId.isEmpty() || "0".equals(categoryId) || d.categoryId.equals(categoryId)) {
                list.add(d);
            }
        }
        return list;
    }

    static Map<String, Object> brief(Store store, User u) {
        if (u == null) {
            return Store.obj("id", "", "avatar", Store.img("avatar0"), "decorate_image", "", "nickname", "已注销用户");
        }
        return Store.obj("id", u.id, "avatar", u.avatar, "decorate_image", UserApi.decorateImage(store, u), "nickname", u.nickname);
    }

    /** The app's GoodsListBean.DataBean (machine and doll) as this user sees it. */
    static Map<String, Object> dollJson(Store store, Doll d, User u) {
        int watching = 0;
        for (Store.Viewer v : store.viewers.values()) {
            if (v.machineId.equals(d.machineId) && (u == null || !v.userId.equals(u.id))) {
                watching++;
            }
        }
        List<String> recent = new ArrayList<>();
        for (Grab g : store.grabs) {
            User winner = store.user(g.userId);
            if (g.caught && g.dollId.equals(d.id) && winner != null && recent.size() < 3 && !recent.contains(winner.avatar)) {
                recent.add(winner.avatar);
            }
        }
        int[] p = u == null ? new int[2] : store.progress(u, d);
        DollOrder shard = u == null ? null : openShard(store, u, d);
        Map<String, Object> machine = Store.obj("id", d.machineId, "number", d.number, "camera_number", "STANDIN" + d.machineId,
                "camera_code", "ABCDEF", "seconds", d.seconds, "laser", d.laser ? "1" : "0",
                "laser_notes", d.laser ? "激光辅助瞄准已开启" : "", "work", game(store, d) == null ? "0" : "1");
        return Store.obj("id", d.id, "name", d.name, "image", Store.img("doll" + d.id), "start_image", Store.img("dollroom" + d.id + "_750x1000"),
                "remark", d.remark, "gold_coin", String.valueOf(d.gold),
                "original_gold_coin", d.originalGold > 0 ? String.valueOf(d.originalGold) : "", "discounts", d.discounts,
                "money", String.valueOf(d.money), "people_number", String.valueOf(watching),
                "collect", u != null && store.dollCollects.contains(u.id + "/" + d.id) ? "1" : "0",
                "full_screen", d.fullScreen ? "1" : "0", "doll_category_id", d.categoryId,
                "is_guarantee", d.guaranteeTotal > 0 ? "1" : "0", "guarantee_total", String.valueOf(d.guaranteeTotal),
                "guarantee_value", String.valueOf(p[1]),
                "is_shard", d.shardTotal > 0 ? "1" : "0", "shard_total", String.valueOf(d.shardTotal),
                "shard_value", String.valueOf(shard == null ? 0 : shard.shardValue),
                "is_rescue", d.rescueMoney > 0 ? "1" : "0", "rescue_money", String.valueOf(d.rescueMoney),
                "grab_total", d.grabTotal, "user_list", recent, "machine", machine);
    }

    static Map<String, Object> orderJson(Store store, DollOrder o) throws ApiError {
        Doll d = store.doll(o.dollId);
        long days = 30 - (Store.now() - o.createtime) / 86400;
        String[] texts = {"", "寄存中", "待发货", "已发货", "已签收", "已兑换"};
        int s = Integer.parseInt(o.status);
        return Store.obj("id", o.id, "user_id", o.userId, "grab_id", o.grabId, "address_id", o.addressId,
                "doll_name", d.name, "doll_image", Store.img("doll" + d.id), "gold_coin", String.valueOf(d.gold),
                "doll_product_id", d.id, "is_shard", o.shard ? "1" : "0", "shard_total", String.valueOf(o.shardTotal),
                "shard_value", String.valueOf(o.shardValue), "expiration_day", String.valueOf(Math.max(0, days)),
                "money", String.valueOf(d.money), "express_no", o.expressNo, "express_name", o.expressName,
                "status", o.status, "status_text", s < texts.length ? texts[s] : "", "createtime", String.valueOf(o.createtime));
    }
}
