package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.AppServer.ApiError;
import standin.AppServer.Reply;
import standin.Store.User;

/**
 * The old freight template (no screen of the app's flow reaches it): goods names and packings, car options, cargo
 * sources (the app's FaHuoBean), who called about which source (callLog, contactLog: ContactBean).
 */
class FreightApi {
    static final String[] NAMES = {"日用百货", "食品饮料", "建材", "家具家电"};
    static final String[] PACKAGES = {"纸箱", "木箱", "编织袋", "托盘"};
    static final String[] USES = {"整车", "零担"};
    /** metres: the app writes the unit (米) itself */
    static final String[] LENGTHS = {"4.2", "6.8", "9.6"};
    static final String[] TYPES = {"厢式", "平板", "高栏"};
    /** what release keeps of a source, as the app's FaHuoBean names them */
    static final String[] FIELDS = {"send_address", "send_city", "send_district", "unload_address", "unload_city",
            "unload_district", "unload_latitude", "unload_longitude", "distance", "price", "goods_name_id", "goods_package_id",
            "uses_id", "car_length_ids", "car_type_ids", "weight_min", "weight_max", "volume_min", "volume_max", "number"};

    static class Source {
        String id;
        String userId;
        final Map<String, String> fields = new LinkedHashMap<>();
        long createtime = Store.now();
        int views;
    }

    private final Store store;
    private final List<Source> sources = new ArrayList<>();
    /** caller id + ">" + source id, oldest first */
    private final List<String> calls = new ArrayList<>();
    private int nextId = 1;

    private FreightApi(Store store) {
        this.store = store;
        List<User> users = store.users;
        release(users.get(1), "深圳市", "南山区", "广州市", "天河区", "1", "1", "1,2", "1", "5", "", "800", 3);
        release(users.get(2), "东莞市", "长安镇", "佛山市", "顺德区", "3", "3", "3", "3", "", "12", "0", 2);
        Source mine = release(users.get(0), "深圳市", "福田区", "惠州市", "惠城区", "2", "1", "2", "1,2", "2", "4", "450", 1);
        calls.add(users.get(0).id + ">" + sources.get(sources.size() - 1).id);
        calls.add(users.get(3).id + ">" + mine.id);
        calls.add(users.get(4).id + ">" + mine.id);
    }

    static void register(AppServer server) {
        FreightApi freight = new FreightApi(server.store);
        server.route("/api/goods/getName", call -> named(NAMES));
        server.route("/api/goods/getPackage", call -> named(PACKAGES));
        server.route("/api/car/getUses", call -> named(USES));
        server.route("/api/car/getLength", call -> named(LENGTHS));
        server.route("/api/car/getType", call -> named(TYPES));

        server.route("/api/source/release", call -> {
            User u = call.user();
            for (String required : new String[]{"send_city", "unload_city", "goods_name_id", "goods_package_id",
                    "car_length_ids", "car_type_ids"}) {
                if (call.param(required).isEmpty()) {
                    throw new ApiError("请完善货源信息");
                }
            }
            Source s = freight.newSource(u);
            for (String field : FIELDS) {
                s.fields.put(field, call.param(field));
            }
            return new Reply("发布成功", s.id);
        });
        server.route("/api/source/getData", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String search = call.param("search");
            for (Source s : freight.sources) {
                Map<String, Object> json = freight.json(s);
                if (search.isEmpty() || json.toString().contains(search)) {
                    rows.add(json);
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });
        server.route("/api/source/getMySource", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Source s : freight.sources) {
                if (s.userId.equals(u.id)) {
                    rows.add(freight.json(s));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });
        server.route("/api/source/getDetail", call -> {
            Source s = freight.source(call.param("id"));
            s.views++;
            return freight.json(s);
        });
        server.route("/api/source/delData", call -> {
            User u = call.user();
            Source s = freight.source(call.param("id"));
            if (!s.userId.equals(u.id)) {
                throw new ApiError("只能删除自己的货源");
            }
            freight.sources.remove(s);
            freight.calls.removeIf(c -> c.endsWith(">" + s.id));
            return new Reply("删除成功", null);
        });
        server.route("/api/source/callSource", call -> {
            User u = call.user();
            Source s = freight.source(call.param("id"));
            if (s.userId.equals(u.id)) {
                throw new ApiError("不能联系自己的货源");
            }
            freight.calls.remove(u.id + ">" + s.id);
            freight.calls.add(u.id + ">" + s.id);
            return Store.obj("mobile", server.store.user(s.userId).mobile);
        });
        // the sources I called, latest call first
        server.route("/api/source/callLog", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = freight.calls.size() - 1; i >= 0; i--) {
                String[] pair = freight.calls.get(i).split(">");
                if (pair[0].equals(u.id)) {
                    rows.add(freight.json(freight.source(pair[1])));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });
        // who called about my sources, latest first
        server.route("/api/source/contactLog", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = freight.calls.size() - 1; i >= 0; i--) {
                String[] pair = freight.calls.get(i).split(">");
                if (freight.source(pair[1]).userId.equals(u.id)) {
                    User caller = server.store.user(pair[0]);
                    rows.add(Store.obj("nickname", caller.nickname, "mobile", caller.mobile,
                            "transaction_number", String.valueOf(freight.callsBy(caller)),
                            "source_number", String.valueOf(freight.sourcesOf(caller))));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });
    }

    private Source release(User u, String sendCity, String sendDistrict, String unloadCity, String unloadDistrict, String name,
                           String packing, String lengths, String types, String weight, String volume, String price, int hoursAgo) {
        Source s = newSource(u);
        String[] values = {sendCity + sendDistrict + "物流园", sendCity, sendDistrict, unloadCity + unloadDistrict + "仓库",
                unloadCity, unloadDistrict, "23.12", "113.32", String.valueOf(60 + 40 * sources.size()), price, name, packing,
                "1", lengths, types, weight, weight, volume, volume, "1"};
        for (int i = 0; i < FIELDS.length; i++) {
            s.fields.put(FIELDS[i], values[i]);
        }
        s.createtime = Store.now() - 3600L * hoursAgo;
        return s;
    }

    private Source newSource(User u) {
        Source s = new Source();
        s.id = String.valueOf(nextId++);
        s.userId = u.id;
        sources.add(0, s);
        return s;
    }

    private Source source(String id) throws ApiError {
        for (Source s : sources) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw new ApiError("货源不存在");
    }

    private int callsBy(User u) {
        int n = 0;
        for (String c : calls) {
            n += c.startsWith(u.id + ">") ? 1 : 0;
        }
        return n;
    }

    private int sourcesOf(User u) {
        int n = 0;
        for (Source s : sources) {
            n += s.userId.equals(u.id) ? 1 : 0;
        }
        return n;
    }

    /** The app's FaHuoBean. */
    private Map<String, Object> json(Source s) {
        Map<String, Object> json = Store.obj("id", s.id, "createtime", String.valueOf(s.createtime), "view", String.valueOf(s.views));
        json.putAll(s.fields);
        json.put("name", one(NAMES, s.fields.get("goods_name_id")));
        json.put("goods_name", one(NAMES, s.fields.get("goods_name_id")).get("name"));
        json.put("packages", one(PACKAGES, s.fields.get("goods_package_id")));
        json.put("goods_package", one(PACKAGES, s.fields.get("goods_package_id")).get("name"));
        json.put("uses", one(USES, s.fields.get("uses_id")));
        List<Map<String, Object>> length = new ArrayList<>();
        for (String id : Store.csv(s.fields.get("car_length_ids"))) {
            length.add(one(LENGTHS, id));
        }
        List<Map<String, Object>> type = new ArrayList<>();
        for (String id : Store.csv(s.fields.get("car_type_ids"))) {
            type.add(one(TYPES, id));
        }
        json.put("length", length);
        json.put("type", type);
        User owner = store.user(s.userId);
        json.put("user", Store.obj("nickname", owner.nickname, "transaction_number", String.valueOf(callsBy(owner)),
                "source_number", String.valueOf(sourcesOf(owner))));
        return json;
    }

    private static Map<String, Object> one(String[] names, String id) {
        int i;
        try {
            i = Integer.parseInt(id) - 1;
        } catch (RuntimeException e) {
            i = -1;
        }
        return Store.obj("id", id == null ? "" : id, "name", i >= 0 && i < names.length ? names[i] : "");
    }

    private static List<Map<String, Object>> named(String... names) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            rows.add(Store.obj("id", String.valueOf(i + 1), "name", names[i]));
        }
        return rows;
    }
}
