package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import standin.AppServer.ApiError;
import standin.AppServer.Call;
import standin.AppServer.Reply;
import standin.Store.Address;
import standin.Store.CartItem;
import standin.Store.Goods;
import standin.Store.Order;
import standin.Store.OrderItem;
import standin.Store.Sku;
import standin.Store.User;

/** The goods shop: categories, goods, favourites, cart, addresses and regions, checkout and orders. */
class ShopApi {
    static void register(AppServer server) {
        Store store = server.store;

        server.route("/api/shopro.category/index", call -> store.goodsCategories);

        server.route("/api/shopro.goods.goods/index", call -> {
            String keyword = call.param("keyword");
            String category = call.param("category_id");
            List<Goods> found = new ArrayList<>();
            for (Goods g : store.goods) {
                if ((keyword.isEmpty() || g.title.contains(keyword) || g.subtitle.contains(keyword))
                        && (category.isEmpty() || "0".equals(category) || g.categoryId.equals(category))) {
                    found.add(g);
                }
            }
            String sort = call.param("sort");
            int sign = "asc".equalsIgnoreCase(call.param("order")) ? 1 : -1;
            if ("price".equals(sort)) {
                found.sort((a, b) -> sign * lowest(a).compareTo(lowest(b)));
            } else if ("total_sales".equals(sort) || "sales".equals(sort)) {
                found.sort((a, b) -> sign * (a.sales - b.sales));
            } else if ("weigh".equals(sort)) {
                found.sort((a, b) -> sign * (a.weigh - b.weigh));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Goods g : found) {
                rows.add(goodsJson(store, g, call.user));
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/shopro.goods.goods/detail", call -> {
            Goods g = store.goods(call.param("id", "goods_id"));
            g.views++;
            if (call.user != null) {
                store.footprints.remove("g" + call.user.id + "/" + g.id);
                store.footprints.add(0, "g" + call.user.id + "/" + g.id);
            }
            return goodsJson(store, g, call.user);
        });

        server.route("/api/shopro.user.goods_log/favorite", call -> {
            User u = call.user();
            Goods g = store.goods(call.param("goods_id"));
            if (store.goodsFavorites.remove(u.id + "/" + g.id)) {
                g.likes = Math.max(0, g.likes - 1);
                return new Reply("已取消收藏", "0");
            }
            store.goodsFavorites.add(u.id + "/" + g.id);
            g.likes++;
            return new Reply("收藏成功", "1");
        });

        server.route("/api/shopro.user.goods_log/index", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("views".equals(call.param("type"))) {
                for (String f : store.footprints) {
                    if (f.startsWith("g" + u.id + "/")) {
                        rows.add(Store.obj("goods", goodsJson(store, store.goods(f.substring(f.indexOf('/') + 1)), u)));
                    }
                }
            } else {
                List<String> keys = new ArrayList<>(store.goodsFavorites);
                for (int i = keys.size() - 1; i >= 0; i--) {
                    if (keys.get(i).startsWith(u.id + "/")) {
                        rows.add(Store.obj("goods", goodsJson(store, store.goods(keys.get(i).substring(u.id.length() + 1)), u)));
                    }
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/shopro.cart/index", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (CartItem c : store.cart) {
                if (c.userId.equals(u.id)) {
                    Goods g = store.goods(c.goodsId);
                    Sku s = store.sku(g, c.skuId);
                    rows.add(Store.obj("id", c.id, "goods_id", g.id, "goods_num", String.valueOf(c.num),
                            "goods_sku_price_id", s.id, "snapshot_price", Store.money(s.price),
                            "goods", goodsJson(store, g, u), "sku_price", skuJson(g, s)));
                }
            }
            return rows;
        });

        server.route("/api/shopro.cart/update", call -> {
            User u = call.user();
            Goods g = store.goods(call.param("goods_id"));
            Sku s = store.sku(g, call.param("goods_sku_price_id"));
            int num = call.intParam("goods_num", 1);
            if (num < 1) {
                throw new ApiError("数量不能小于1");
            }
            CartItem line = null;
            for (CartItem c : store.cart) {
                if (c.userId.equals(u.id) && c.skuId.equals(s.id)) {
                    line = c;
                }
            }
            boolean cover = "cover".equals(call.param("type"));
            int total = cover || line == null ? num : line.num + num;
            if (total > s.stock) {
                throw new ApiError("库存不足");
            }
            if (line == null) {
                line = new CartItem();
                line.id = store.nextId("cart");
                line.userId = u.id;
                line.goodsId = g.id;
                line.skuId = s.id;
                store.cart.add(0, line);
            }
            line.num = total;
            return new Reply(cover ? "修改成功" : "已加入购物车", Store.obj("id", line.id, "goods_num", String.valueOf(line.num)));
        });

        server.route("/api/shopro.cart/delete", call -> {
            User u = call.user();
            List<String> ids = Store.csv(call.param("id"));
            store.cart.removeIf(c -> c.userId.equals(u.id) && ids.contains(c.id));
            return new Reply("删除成功", null);
        });

        server.route("/api/shopro.data.area/index", call -> store.areas);

        server.route("/api/shopro.user.address/index", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Address a : store.addresses) {
                if (a.userId.equals(u.id)) {
                    rows.add(addressJson(a));
                }
            }
            return rows;
        });

        server.route("/api/shopro.user.address/default", call -> {
            User u = call.user();
            if (!call.param("id").isEmpty()) {
                setDefault(store, u, address(store, u, call.param("id")));
            }
            for (Address a : store.addresses) {
                if (a.userId.equals(u.id) && a.isDefault) {
                    return addressJson(a);
                }
            }
            return null;
        });

        server.route("/api/shopro.user.address/add", call -> {
            User u = call.user();
            Address a = new Address();
            a.id = store.nextId("address");
            a.userId = u.id;
            fillAddress(call, a);
            store.addresses.add(a);
            boolean first = true;
            for (Address other : store.addresses) {
                first &= other == a || !other.userId.equals(u.id);
            }
            if (a.isDefault || first) {
                setDefault(store, u, a);
            }
            return new Reply("添加成功", addressJson(a));
        });

        server.route("/api/shopro.user.address/edit", call -> {
            User u = call.user();
            Address a = address(store, u, call.param("id"));
            fillAddress(call, a);
            if (a.isDefault) {
                setDefault(store, u, a);
            }
            return new Reply("修改成功", addressJson(a));
        });

        server.route("/api/shopro.user.address/delete", call -> {
            User u = call.user();
            Address a = address(store, u, call.param("id"));
            store.addresses.remove(a);
            if (a.isDefault) {
                for (Address other : store.addresses) {
                    if (other.userId.equals(u.id)) {
                        other.isDefault = true;
                        break;
                    }
                }
            }
            return new Reply("删除成功", null);
        });

        server.route("/api/shopro.order.order/calc", call -> {
            User u = call.user();
            List<OrderItem> items = items(store, call);
            BigDecimal amount = total(items);
            List<Map<String, Object>> list = new ArrayList<>();
            for (OrderItem item : items) {
                Goods g = store.goods(item.goodsId);
                Sku s = store.sku(g, item.skuId);
                String lineAmount = Store.money(s.price.multiply(BigDecimal.valueOf(item.num)));
                list.add(Store.obj("goods_id", g.id, "goods_num", String.valueOf(item.num), "goods_sku_price_id", s.id,
                        "current_sku_price", skuJson(g, s), "goods", goodsJson(store, g, u),
                        "dispatch_type", "express", "dispatch_type_text", "快递物流", "weight", "0",
                        "goods_original_amount", lineAmount, "goods_amount", lineAmount,
                        "original_dispatch_amount", "0.00", "dispatch_amount", "0.00", "dispatch_id", "1",
                        "dispatch_discount_fee", "0.00", "promo_discount_fee", "0.00", "coupon_discount_fee", "0.00",
                        "score_amount", "0", "activity_type", ""));
            }
            String money = Store.money(amount);
            return Store.obj("goods_original_amount", money, "goods_old_amount", money, "goods_amount", money,
                    "dispatch_amount", "0.00", "real_dispatch_amount", "0.00", "order_amount", money, "pay_fee", money,
                    "temp_remain_pay_fee", money, "total_discount_fee", "0.00", "coupon_discount_fee", "0.00",
                    "promo_discount_fee", "0.00", "money", Store.money(u.money), "invoice_amount", "0.00",
                    "activity_id", "", "activity_type", "", "activity_title", "", "score_amount", "0",
                    "invoice_status", "0", "invoice_amount_type", "", "need_address", "1", "offline_status", "0",
                    "goods_list", list, "msg", "");
        });

        server.route("/api/shopro.order.order/create", call -> {
            User u = call.user();
            if (call.param("address_id").isEmpty()) {
                throw new ApiError("请选择收货地址");
            }
            Address a = address(store, u, call.param("address_id"));
            List<OrderItem> items = items(store, call);
            Order o = new Order();
            o.id = store.nextId("order");
            o.sn = store.orderSn("S");
            o.userId = u.id;
            o.items.addAll(items);
            o.goodsAmount = total(items);
            o.payFee = o.goodsAmount;
            o.remark = call.param("remark");
            Address snapshot = new Address();
            snapshot.id = a.id;
            snapshot.consignee = a.consignee;
            snapshot.mobile = a.mobile;
            snapshot.province = a.province;
            snapshot.city = a.city;
            snapshot.district = a.district;
            snapshot.address = a.address;
            snapshot.isDefault = a.isDefault;
            o.address = snapshot;
            store.orders.add(0, o);
            for (OrderItem item : items) {
                store.cart.removeIf(c -> c.userId.equals(u.id) && c.skuId.equals(item.skuId));
            }
            return new Reply("下单成功", Store.obj("id", o.id, "order_sn", o.sn, "pay_fee", Store.money(o.payFee)));
        });

        server.route("/api/shopro.order.order/index", call -> {
            User u = call.user();
            Integer status = statusOf(call.param("type", "status"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : store.orders) {
                if (o.userId.equals(u.id) && (status == null || o.status == status)) {
                    rows.add(orderJson(o));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/shopro.order.order/detail", call -> orderJson(order(store, call.user(), call.param("id", "order_sn"))));

        server.route("/api/shopro.order.order/cancel", call -> {
            Order o = order(store, call.user(), call.param("id"));
            if (o.status != 0) {
                throw new ApiError("该订单不能取消");
            }
            o.status = -1;
            return new Reply("订单已取消", Store.obj());
        });

        server.route("/api/shopro.order.order/delete", call -> {
            Order o = order(store, call.user(), call.param("id"));
            if (o.status != -1 && o.status != -2 && o.status != 3) {
                throw new ApiError("该订单不能删除");
            }
            store.orders.remove(o);
            return new Reply("删除成功", null);
        });

        server.route("/api/shopro.order.order/confirm", call -> {
            Order o = order(store, call.user(), call.param("id"));
            if (o.status != 2) {
                throw new ApiError("该订单不能确认收货");
            }
            o.status = 3;
            return new Reply("已确认收货", Store.obj());
        });

        server.route("/api/shopro.order.order/applyRefund", call -> {
            User u = call.user();
            Order o = order(store, u, call.param("id"));
            if (o.status != 1) {
                throw new ApiError("该订单不能退款");
            }
            o.status = -2;
            for (OrderItem item : o.items) {
                Goods g = store.goods(item.goodsId);
                Sku s = store.sku(g, item.skuId);
                s.stock += item.num;
                s.sales -= item.num;
                g.sales -= item.num;
            }
            store.money(u, o.payFee, "订单退款：" + o.sn);
            return new Reply("退款成功，积分已退回", Store.obj());
        });

        server.route("/api/shopro.order.aftersale/add", call -> {
            User u = call.user();
            Order o = order(store, u, call.param("order_id"));
            if (call.param("reason").isEmpty()) {
                throw new ApiError("请选择原因");
            }
            store.aftersales.add(Store.obj("id", store.nextId("aftersale"), "user_id", u.id, "order_id", o.id,
                    "order_item_id", call.param("order_item_id"), "type", call.param("type"), "reason", call.param("reason"),
                    "content", call.param("content"), "desc_image", call.param("desc_image"), "mobile", call.param("mobile"),
                    "express_sn", call.param("express_sn"), "createtime", String.valueOf(Store.now())));
            return new Reply("申请已提交，请等待审核", Store.obj());
        });

        server.route("/api/shopro.user.user/data", call -> {
            User u = call.user();
            int[] counts = new int[4];
            for (Order o : store.orders) {
                if (o.userId.equals(u.id) && o.status >= 0 && o.status <= 3) {
                    counts[o.status]++;
                }
            }
            return Store.obj("data", Store.obj("nopay", counts[0], "nosend", counts[1], "noget", counts[2],
                    "nocomment", counts[3], "aftersale", 0));
        });
    }

    /** Marks a shop order paid: stock and sales follow. */
    static void paid(Store store, Order o) {
        o.status = 1;
        o.paidTime = Store.now();
        for (OrderItem item : o.items) {
            try {
                Goods g = store.goods(item.goodsId);
                Sku s = store.sku(g, item.skuId);
                s.stock -= item.num;
                s.sales += item.num;
                g.sales += item.num;
            } catch (ApiError ignored) {
                // goods removed since
            }
        }
    }

    static Address address(Store store, User u, String id) throws ApiError {
        for (Address a : store.addresses) {
            if (a.id.equals(id) && a.userId.equals(u.id)) {
                return a;
            }
        }
        throw new ApiError("请选择收货地址");
    }

    /** The user's order by id or order_sn. */
    static Order order(Store store, User u, String idOrSn) throws ApiError {
        for (Order o : store.orders) {
            if ((o.id.equals(idOrSn) || o.sn.equals(idOrSn)) && o.userId.equals(u.id)) {
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    private static void setDefault(Store store, User u, Address chosen) {
        for (Address a : store.addresses) {
            if (a.userId.equals(u.id)) {
                a.isDefault = a == chosen;
            }
        }
    }

    private static void fillAddress(Call call, Address a) throws ApiError {
        String[] area = call.param("area_text").split("[ /,-]+");
        a.consignee = call.param("consignee", "name");
        a.mobile = call.param("mobile", "phone");
        a.province = call.param("province_name", "province");
        a.city = call.param("city_name", "city");
        a.district = call.param("district_name", "district");
        if (a.province.isEmpty() && area.length >= 3) {
            a.province = area[0];
            a.city = area[1];
            a.district = area[2];
        }
        a.address = call.param("address");
        String isDefault = call.param("is_default");
        a.isDefault = "1".equals(isDefault) || "true".equalsIgnoreCase(isDefault);
        if (a.consignee.isEmpty()) {
            throw new ApiError("请填写收货人");
        }
        if (!a.mobile.matches("1\\d{10}")) {
            throw new ApiError("请填写正确的手机号");
        }
        if (a.province.isEmpty() || a.address.isEmpty()) {
            throw new ApiError("请填写完整地址");
        }
    }

    /** The goods_list of calc/create: [{goods_id, goods_num, goods_sku_price_id}] (a JSON array or its text). */
    private static List<OrderItem> items(Store store, Call call) throws ApiError {
        JsonArray list = null;
        JsonElement raw = call.json == null ? null : call.json.get("goods_list");
        if (raw != null && raw.isJsonArray()) {
            list = raw.getAsJsonArray();
        } else if (!call.param("goods_list").isEmpty()) {
            try {
                list = JsonParser.parseString(call.param("goods_list")).getAsJsonArray();
            } catch (RuntimeException e) {
                list = null;
            }
        }
        if (list == null || list.size() == 0) {
            throw new ApiError("请选择商品");
        }
        List<OrderItem> items = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject row = e.getAsJsonObject();
            Goods g = store.goods(text(row, "goods_id"));
            Sku s = store.sku(g, text(row, "goods_sku_price_id"));
            int num;
            try {
                num = Integer.parseInt(text(row, "goods_num"));
            } catch (NumberFormatException ex) {
                num = 1;
            }
            if (num < 1) {
                throw new ApiError("数量不能小于1");
            }
            if (num > s.stock) {
                throw new ApiError(g.title + " 库存不足");
            }
            OrderItem item = new OrderItem();
            item.id = store.nextId("orderitem");
            item.goodsId = g.id;
            item.skuId = s.id;
            item.title = g.title;
            item.image = Store.img("goods" + g.id);
            item.price = s.price;
            item.num = num;
            item.skuText = s.text;
            items.add(item);
        }
        return items;
    }

    private static String text(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static BigDecimal total(List<OrderItem> items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (OrderItem item : items) {
            sum = sum.add(item.price.multiply(BigDecimal.valueOf(item.num)));
        }
        return sum;
    }

    private static Integer statusOf(String type) {
        switch (type) {
            case "nopay":
            case "1":
                return 0;
            case "nosend":
            case "2":
                return 1;
            case "noget":
            case "3":
                return 2;
            case "nocomment":
            case "4":
                return 3;
            case "cancel":
                return -1;
            default:
                return null;
        }
    }

    private static BigDecimal lowest(Goods g) {
        BigDecimal low = null;
        for (Sku s : g.skuPrices) {
            low = low == null || s.price.compareTo(low) < 0 ? s.price : low;
        }
        return low == null ? BigDecimal.ZERO : low;
    }

    /** The app's GoodBean.DataBean. */
    static Map<String, Object> goodsJson(Store store, Goods g, User u) {
        TreeSet<BigDecimal> prices = new TreeSet<>();
        int stock = 0;
        List<Map<String, Object>> skuPrices = new ArrayList<>();
        for (Sku s : g.skuPrices) {
            prices.add(s.price);
            stock += s.stock;
            skuPrices.add(skuJson(g, s));
        }
        List<String> price = new ArrayList<>();
        for (BigDecimal p : prices) {
            price.add(Store.money(p));
        }
        List<String> images = new ArrayList<>();
        images.add(Store.img("goods" + g.id));
        images.add(Store.img("goods" + g.id + "b"));
        images.add(Store.img("goods" + g.id + "c"));
        boolean favorite = u != null && store.goodsFavorites.contains(u.id + "/" + g.id);
        List<Map<String, Object>> service = new ArrayList<>();
        service.add(Store.obj("name", "正品保障", "description", "平台自营 正品保证"));
        service.add(Store.obj("name", "极速发货", "description", "付款后48小时内发货"));
        service.add(Store.obj("name", "七天无理由", "description", "未拆封商品支持七天无理由退货"));
        String content = "<p>" + g.title + "，" + g.subtitle + "。</p><p><img src=\"" + Store.img("goods" + g.id + "d_750x900")
                + "\" style=\"width:100%\"/></p>";
        return Store.obj("id", g.id, "title", g.title, "subtitle", g.subtitle, "image", Store.img("goods" + g.id),
                "images", images, "image_wh", Store.obj("w", String.valueOf(g.w), "h", String.valueOf(g.h)),
                "content", content, "price", price, "original_price", g.originalPrice, "stock", String.valueOf(stock),
                "sales", String.valueOf(g.sales), "likes", String.valueOf(g.likes), "views", String.valueOf(g.views),
                "category_ids", g.categoryId, "params", g.params, "service", service, "skus", g.skus,
                "sku_prices", skuPrices, "favorite", favorite ? Store.obj("goods_id", g.id) : null);
    }

    /** The app's ConfirmOrderBean.CurrentSkuPriceBean. */
    static Map<String, Object> skuJson(Goods g, Sku s) {
        List<String> text = new ArrayList<>();
        if (!s.text.isEmpty()) {
            text.add(s.text);
        }
        return Store.obj("id", s.id, "price", Store.money(s.price), "goods_sku_ids", s.skuIds, "sn", "SKU" + s.id,
                "goods_id", g.id, "image", Store.img("goods" + g.id), "stock", String.valueOf(s.stock), "stock_warning", "5",
                "sales", String.valueOf(s.sales), "weight", "0", "cost_price", "0.00", "original_price", g.originalPrice,
                "status", "up", "weigh", "0", "createtime", "", "updatetime", "", "status_text", "上架",
                "goods_sku_text", text);
    }

    static Map<String, Object> addressJson(Address a) {
        return Store.obj("id", a.id, "consignee", a.consignee, "mobile", a.mobile, "province_name", a.province,
                "city_name", a.city, "district_name", a.district, "address", a.address, "is_default", a.isDefault);
    }

    private static String date(long seconds) {
        return seconds <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** The app's OrderBean.DataBean. */
    static Map<String, Object> orderJson(Order o) {
        String[] texts = {"已退款", "已取消", "待付款", "待发货", "待收货", "待评价"};
        List<Map<String, Object>> items = new ArrayList<>();
        for (OrderItem item : o.items) {
            items.add(Store.obj("id", item.id, "goods_id", item.goodsId, "goods_sku_price_id", item.skuId,
                    "goods_title", item.title, "goods_image", item.image, "goods_price", Store.money(item.price),
                    "goods_num", String.valueOf(item.num), "goods_sku_text", item.skuText));
        }
        return Store.obj("id", o.id, "order_sn", o.sn, "status", String.valueOf(o.status), "status_text", texts[o.status + 2],
                "order_amount", Store.money(o.goodsAmount.add(o.dispatch)), "goods_amount", Store.money(o.goodsAmount),
                "pay_fee", Store.money(o.payFee), "dispatch_amount", Store.money(o.dispatch), "remark", o.remark,
                "createtime", date(o.createtime), "paid_time", date(o.paidTime),
                "address", o.address == null ? null : addressJson(o.address),
                "express", Store.obj("express_no", o.expressNo, "express_name", o.expressNo.isEmpty() ? "" : "圆通速递"),
                "ext", Store.obj("send_data", date(o.sendTime)), "items", items);
    }
}
