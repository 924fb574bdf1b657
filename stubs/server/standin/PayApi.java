/*
 * Routes recharge catalogue, payment, log and voucher requests onto the shared Store. The pay
 * handlers check the chosen item and record a Payment keyed by its order number. deliver later
 * turns a recorded payment into gold, VIP time, freight vouchers, shipped doll orders or a paid
 * shop order. Shop orders paid from the balance bypass Payment altogether.
 */
package standin;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.AppServer.ApiError;
import standin.AppServer.Reply;
import standin.Store.Payment;
import standin.Store.User;

/**
 * Recharge offers (coin packages, week/month cards, VIP), payments and the coin/points logs and coupons.
 * WeChat/Alipay answers are well-formed order parameters for the SDKs but pay nothing by themselves: a
 * payment completes only through {@link Store#markPaid} (the provider's notification). The balance
 * ("money", shown as 积分) path of shop orders really pays.
 */
class PayApi {
    static final long DAY = 86400;

    static void register(AppServer server) {
        Store store = server.store;

        server.route("/api/recharge.package/getPackageList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : store.packages) {
                rows.add(Store.obj("id", p.get("id"), "name", p.get("name"), "image", p.get("image"),
                        "describe", p.get("describe"), "price", p.get("price")));
            }
            return rows;
        });

        server.route("/api/recharge.card/getAllCardList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : store.cards) {
                rows.add(Store.obj("id", c.get("id"), "name", c.get("name"), "title", c.get("title"), "tip", c.get("tip"),
                        "price", c.get("price"), "original_price", c.get("original_price"), "other_image", c.get("other_image")));
            }
            return rows;
        });

        server.route("/api/recharge.card/getCardList", call ->
                Store.obj("week", cardJson(card(store, "1")), "month", cardJson(card(store, "2"))));

        server.route("/api/recharge.card/getCardItem", call -> cardJson(card(store, call.param("id"))));

        server.route("/api/recharge.vip/getVipList", call -> {
            Map<String, Object> out = Store.obj();
            for (Map.Entry<String, Map<String, Object>> e : store.vips.entrySet()) {
                out.put(e.getKey(), e.getValue());
            }
            return out;
        });

        server.route("/api/recharge.order/pay", call -> {
            User u = call.user();
            String payType = payType(call.param("pay_type"));
            String type = call.param("type");
            String id = call.param("id");
            String price;
            if ("1".equals(type)) {
                price = (String) find(store.packages, id, "充值套餐不存在").get("price");
            } else if ("2".equals(type)) {
                Map<String, Object> vip = "2".equals(id) ? store.vips.get("svip") : "1".equals(id) ? store.vips.get("vip") : null;
                if (vip == null) {
                    throw new ApiError("会员套餐不存在");
                }
                price = (String) vip.get("price");
            } else if ("3".equals(type)) {
                price = (String) card(store, id).get("price");
            } else {
                throw new ApiError("订单类型错误");
            }
            Payment p = new Payment();
            p.sn = store.orderSn("R");
            p.userId = u.id;
            p.kind = "recharge";
            p.type = type;
            p.itemId = id;
            p.amount = new BigDecimal(price);
            p.payType = payType;
            store.payments.put(p.sn, p);
            return payBean(p);
        });

        server.route("/api/doll.order/pay", call -> {
            User u = call.user();
            String payType = payType(call.param("pay_type"));
            List<String> ids = Store.csv(call.param("order_ids"));
            if (ids.isEmpty()) {
                throw new ApiError("请选择娃娃");
            }
            for (String id : ids) {
                boolean ok = false;
                for (Store.DollOrder o : store.dollOrders) {
                    ok |= o.id.equals(id) && o.userId.equals(u.id) && "1".equals(o.status) && !o.shard;
                }
                if (!ok) {
                    throw new ApiError("娃娃状态已变化，请刷新");
                }
            }
            Payment p = new Payment();
            p.sn = store.orderSn("P");
            p.userId = u.id;
            p.kind = "postage";
            p.amount = new BigDecimal((String) store.config.get("postage"));
            p.payType = payType;
            p.orderIds.addAll(ids);
            p.addressId = ShopApi.address(store, u, call.param("address_id")).id;
            store.payments.put(p.sn, p);
            return payBean(p);
        });

        server.route("/api/shopro.pay/prepay", call -> {
            User u = call.user();
            Store.Order o = ShopApi.order(store, u, call.param("order_sn"));
            if (o.status != 0) {
                throw new ApiError("订单已支付或已关闭");
            }
            String payment = call.param("payment");
            if ("money".equals(payment)) {
                if (u.money.compareTo(o.payFee) < 0) {
                    throw new ApiError("积分不足");
                }
                for (Store.OrderItem item : o.items) {
                    Store.Sku sku = store.sku(store.goods(item.goodsId), item.skuId);
                    if (sku.stock < item.num) {
                        throw new ApiError(item.title + " 库存不足");
                    }
                }
                store.money(u, o.payFee.negate(), "商城购物：" + o.sn);
                ShopApi.paid(store, o);
                return new Reply("支付成功", Store.obj("order_sn", o.sn, "wechat", null, "alipay", ""));
            }
            Payment p = store.payments.get(o.sn);
            if (p == null) {
                p = new Payment();
                p.sn = o.sn;
                p.userId = u.id;
                p.kind = "goods";
                p.itemId = o.id;
                p.amount = o.payFee;
                store.payments.put(p.sn, p);
            }
            p.payType = payType(payment);
            return payBean(p);
        });

        server.route("/api/user.gold_log/getGoldLogList", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Log log : store.goldLogs) {
                if (log.userId.equals(u.id)) {
                    rows.add(Store.obj("gold_coin", log.amount, "remark", log.remark, "createtime", String.valueOf(log.createtime)));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/user.money_log/getMoneyLogList", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Log log : store.moneyLogs) {
                if (log.userId.equals(u.id)) {
                    rows.add(Store.obj("money", log.amount, "memo", log.remark, "createtime", String.valueOf(log.createtime)));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/user.package/getList", call -> {
            User u = call.user();
            String status = call.param("status");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Voucher v : store.vouchers) {
                if (v.userId.equals(u.id) && (status.isEmpty() || status.equals(status(v)))) {
                    rows.add(Store.obj("id", v.id, "type", v.type, "status", status(v),
                            "expiration_time", String.valueOf(v.expiration), "use_time", v.useTime > 0 ? String.valueOf(v.useTime) : "",
                            "vip_package", Store.obj("name", v.name, "describe", v.describe, "price", v.price)));
                }
            }
            return Store.paged(rows, call.page(), call.rows(10));
        });

        server.route("/api/user.package/getFreightList", call -> {
            User u = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Voucher v : store.vouchers) {
                if (v.userId.equals(u.id) && "1".equals(v.type) && "1".equals(status(v))) {
                    rows.add(Store.obj("id", v.id, "name", v.name, "expiration_time", String.valueOf(v.expiration)));
                }
            }
            return rows;
        });
    }

    /** A voucher's status, with "expired" worked out from its date. */
    static String status(Store.Voucher v) {
        return "1".equals(v.status) && v.expiration < Store.now() ? "3" : v.status;
    }

    static Store.Voucher freightVoucher(Store store, User u) {
        for (Store.Voucher v : store.vouchers) {
            if (v.userId.equals(u.id) && "1".equals(v.type) && "1".equals(status(v))) {
                return v;
            }
        }
        return null;
    }

    /** What a completed payment gives (called from {@link Store#markPaid}). */
    static void deliver(Store store, User u, Payment p) {
        if (u == null) {
            return;
        }
        long now = Store.now();
        if ("postage".equals(p.kind)) {
            for (Store.DollOrder o : store.dollOrders) {
                if (p.orderIds.contains(o.id) && "1".equals(o.status)) {
                    o.status = "2";
                    o.addressId = p.addressId;
                }
            }
        } else if ("goods".equals(p.kind)) {
            for (Store.Order o : store.orders) {
                if (o.sn.equals(p.sn) && o.status == 0) {
                    ShopApi.paid(store, o);
                }
            }
        } else if ("1".equals(p.type)) {
            for (Map<String, Object> pack : store.packages) {
                if (pack.get("id").equals(p.itemId)) {
                    store.gold(u, (Integer) pack.get("gold"), "充值" + pack.get("name"));
                }
            }
            u.firstRecharge = 1;
        } else if ("2".equals(p.type)) {
            boolean svip = "2".equals(p.itemId);
            if (svip) {
                u.svipExpire = Math.max(now, u.svipExpire) + 30 * DAY;
                u.playVouchers += 10;
            } else {
                u.vipExpire = Math.max(now, u.vipExpire) + 30 * DAY;
            }
            String decorate = svip ? "4" : "3";
            if (!u.decorates.contains(decorate)) {
                u.decorates.add(decorate);
            }
            for (int i = 0; i < (svip ? 5 : 2); i++) {
                Store.Voucher v = new Store.Voucher();
                v.id = store.nextId("voucher");
                v.userId = u.id;
                v.expiration = now + 30 * DAY;
                v.name = "包邮券";
                v.describe = (svip ? "SVIP" : "VIP") + "专享 娃娃发货免运费";
                v.price = (String) store.config.get("postage");
                store.vouchers.add(0, v);
            }
            u.firstRecharge = 1;
        } else if ("3".equals(p.type)) {
            for (Map<String, Object> c : store.cards) {
                if (c.get("id").equals(p.itemId)) {
                    long days = (Integer) c.get("days") * DAY;
                    if ("week".equals(c.get("kind"))) {
                        u.weekExpire = Math.max(now, u.weekExpire) + days;
                    } else if ("month".equals(c.get("kind"))) {
                        u.monthExpire = Math.max(now, u.monthExpire) + days;
                    }
                    store.gold(u, (Integer) c.get("gold"), "购买" + c.get("name"));
                }
            }
            u.firstRecharge = 1;
        }
    }

    private static String payType(String value) throws ApiError {
        if (!"1".equals(value) && !"2".equals(value)) {
            throw new ApiError("请选择支付方式");
        }
        return value;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id, String missing) throws ApiError {
        for (Map<String, Object> m : list) {
            if (m.get("id").equals(id)) {
                return m;
            }
        }
        throw new ApiError(missing);
    }

    private static Map<String, Object> card(Store store, String id) throws ApiError {
        return find(store.cards, id, "卡不存在");
    }

    private static Map<String, Object> cardJson(Map<String, Object> c) {
        return Store.obj("id", c.get("id"), "title", c.get("title"), "image", c.get("image"), "price", c.get("price"),
                "describe", c.get("describe"), "remark", c.get("remark"), "tip", c.get("tip"));
    }

    /** The app's PayBean: WeChat app-pay parameters (pay_type 1) or an Alipay order string (pay_type 2). */
    private static Map<String, Object> payBean(Payment p) {
        String amount = Store.money(p.amount);
        String timestamp = String.valueOf(Store.now());
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Map<String, Object> wechat = null;
        String alipay = "";
        if ("1".equals(p.payType)) {
            // Real WeChat app pay gets prepay_id from WeChat's own unified-order call. This stub
            // builds it locally as "wx" plus the order number, which WeChat never issued. The sign
            // is a bare MD5 of these fields with no merchant key.
            String prepay = "wx" + p.sn;
            String signed = "appid=YOUR_WX_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                    + prepay + "&timestamp=" + timestamp;
            wechat = Store.obj("appid", "YOUR_WX_APP_ID", "partnerid", "1900000109", "prepayid", prepay,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp, "sign", digest(signed).toUpperCase());
        } else {
            String biz = "{\"out_trade_no\":\"" + p.sn + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"订单" + p.sn + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String unsigned = "app_id=2021000000000000&biz_content=" + encode(biz) + "&charset=utf-8&format=json"
                    + "&method=alipay.trade.app.pay&notify_url=" + encode(AppServer.BASE + "/api/notify/alipay")
                    + "&sign_type=RSA2&timestamp=" + encode(timestamp) + "&version=1.0";
            // Alipay takes sign_type RSA2 to mean an RSA signature made with the merchant's
            // private key. This stub puts the MD5 hex digest of the unsigned string there instead.
            alipay = unsigned + "&sign=" + encode(digest(unsigned));
        }
        return Store.obj("order_sn", p.sn, "pay_fee", amount, "wechat", wechat, "alipay", alipay);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return s;
        }
    }

    private static String digest(String s) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : hash) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
