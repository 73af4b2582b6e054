package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static backend.Backend.SERVER_MESSAGE;
import static backend.Backend.fail;
import static backend.Backend.img;
import static backend.Backend.ok;
import static backend.OrderApi.str;
import static backend.OrderApi.yuan;

/**
 * The replacement backend's wholesaler shops: applications to become one, the orders customers
 * place at the shop outside this app (statuses as Constant.SellerTypeOrder names them), their
 * shipping, refunds and returns, income from completed orders, withdrawals to Alipay and coupons.
 * data "shops": {phone (the owner's), name, orders [{id, status, userId, userName, receiverName,
 * receiverMobile, address, reason, createTime (or days ago), doneTime, lines [{commodityId, color,
 * size, count, price}], logistics}], coupons [ShopCouponBean.DataBean's fields], withdrawals}.
 * data "wholesalerApplications": the submitted forms, awaiting review.
 */
class ShopApi {
    /** Statuses whose orders count as income: 已收货, 已评论, 交易成功. */
    static final List<String> DONE = Arrays.asList("4", "5", "14");

    /** A shop endpoint: the logged-in wholesaler and the shop. */
    interface ShopHandler {
        JsonObject handle(Backend.Request r, Backend.User user, JsonObject shop);
    }

    static void register(Backend b) {
        if (!b.data.has("shops")) b.data.add("shops", new JsonArray());
        for (JsonObject shop : Backend.list(b.data.getAsJsonArray("shops"))) {
            for (JsonObject o : Backend.list(shop.getAsJsonArray("orders"))) {
                if (o.has("days")) o.addProperty("createTime", daysAgo(o.remove("days").getAsInt()));
                for (JsonObject line : Backend.list(o.getAsJsonArray("lines"))) line.addProperty("id", b.newId());
                if (o.has("logistics")) for (JsonObject t : Backend.list(o.getAsJsonArray("logistics"))) t.addProperty("time", daysAgo(t.remove("days").getAsInt()));
            }
        }
        b.data.add("wholesalerApplications", new JsonArray());
        b.routes.put("app/user/wholesalerApplication", r -> OrderApi.coded(apply(b, r)));
        route(b, "selectMyShopOrder", false, (r, user, shop) -> {
            List<String> wanted = tab(r.str("orderStatus"));
            JsonArray list = new JsonArray();
            for (JsonObject o : orders(shop)) if (wanted == null || wanted.contains(str(o, "status"))) list.add(orderBean(b, r, o));
            return ok(list);
        });
        route(b, "searchMyShopOrder", false, (r, user, shop) -> {
            String words = r.str("searchName").trim();
            JsonArray list = new JsonArray();
            for (JsonObject o : orders(shop)) if (haystack(b, o).contains(words)) list.add(orderBean(b, r, o));
            return ok(list);
        });
        route(b, "showMyShopOrderDetails", false, (r, user, shop) -> {
            JsonObject o = order(shop, r.str("orderId"));
            return o == null ? fail(SERVER_MESSAGE, "订单不存在") : ok(orderBean(b, r, o));
        });
        move(b, "insertLogistics", "发货", "2", (r, user, o) -> {
            JsonObject express = OrderApi.express(b, r.str("logisticsCompany"));
            if (r.str("logisticsNo").trim().isEmpty()) return fail(SERVER_MESSAGE, "未填写物流单号");
            if (express == null) return fail(SERVER_MESSAGE, "未选择物流公司");
            o.addProperty("company", str(express, "name"));
            o.addProperty("trackingNo", r.str("logisticsNo").trim());
            OrderApi.track(o, "卖家已发货，" + str(express, "name") + " 运单号 " + r.str("logisticsNo").trim());
            return OrderApi.to(o, "3", "shipped");
        });
        move(b, "completeSelfMentionOrder", "完成", "1", (r, user, o) -> {
            o.addProperty("doneTime", OrderApi.now());
            OrderApi.track(o, "买家已到店提货");
            return OrderApi.to(o, "14", "picked up");
        });
        move(b, "examineRefund", "审核退款", "7", (r, user, o) -> answer(r, o, "8", "9"));
        move(b, "returnAudit", "审核退货", "6", (r, user, o) -> answer(r, o, "10", "12"));
        move(b, "returnGoodsTakeOver", "确认收货", "21", (r, user, o) -> {
            OrderApi.track(o, "卖家已收到退回的商品");
            return OrderApi.to(o, "11", "returned goods received");
        });
        route(b, "myShopIncome", false, (r, user, shop) -> {
            JsonObject income = new JsonObject();
            income.addProperty("income", income(shop));
            income.addProperty("expenditure", expenditure(shop));
            return ok(income);
        });
        route(b, "myShopFinance", false, (r, user, shop) -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : orders(shop)) {
                if (!DONE.contains(str(o, "status"))) continue;
                String time = o.has("doneTime") ? str(o, "doneTime") : str(o, "createTime");
                list.add(record(user, 0, "订单收入（" + str(o, "id") + "）", total(o), "1", time));
            }
            withdrawals(user, shop).forEach(list::add);
            List<JsonObject> sorted = Backend.list(list);
            sorted.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
            JsonArray records = new JsonArray();
            sorted.forEach(records::add);
            return ok(records);
        });
        route(b, "myWithdrawalLog", false, (r, user, shop) -> ok(withdrawals(user, shop)));
        route(b, "zfbShopCashApplication", false, (r, user, shop) -> withdraw(b, r, shop));
        route(b, "myShopCoupon", true, (r, user, shop) -> ok(shop.getAsJsonArray("coupons").deepCopy()));
        route(b, "deleteShopCoupon", true, (r, user, shop) -> {
            for (JsonElement c : shop.getAsJsonArray("coupons")) {
                if (str(c.getAsJsonObject(), "discountId").equals(r.str("discountId"))) {
                    shop.getAsJsonArray("coupons").remove(c);
                    return ok(null);
                }
            }
            return fail(SERVER_MESSAGE, "优惠券不存在");
        });
        route(b, "insertMyShopCoupon", false, (r, user, shop) -> addCoupon(b, r, shop));
    }

    static String daysAgo(int days) {
        return LocalDateTime.now().minusDays(days).format(OrderApi.TIME);
    }

    /** Route app/smallProgramOrder/<path> for a logged-in wholesaler (the coupon list answers a stale token "000003" too, as it expects). */
    static void route(Backend b, String path, boolean loginCodeOnly, ShopHandler handler) {
        b.routes.put("app/smallProgramOrder/" + path, r -> {
            Backend.User user = b.session(r);
            if (user == null) return loginCodeOnly ? fail(Backend.LOGIN_NEEDED, "请先登录") : Backend.loginFailure(r);
            if (!CatalogueApi.wholesaler(user)) return fail(SERVER_MESSAGE, "请先成为批发商");
            return handler.handle(r, user, shop(b, user));
        });
    }

    /** A shop order's move: the shop's order orderId, when its status is from. */
    static void move(Backend b, String path, String action, String from, OrderApi.Move move) {
        route(b, path, false, (r, user, shop) -> {
            JsonObject o = order(shop, r.str("orderId"));
            if (o == null) return fail(SERVER_MESSAGE, "订单不存在");
            if (!from.equals(str(o, "status"))) return fail(SERVER_MESSAGE, "订单当前状态不能" + action);
            return move.apply(r, user, o);
        });
    }

    /** The wholesaler's shop, opened empty when the data file has none. */
    static JsonObject shop(Backend b, Backend.User user) {
        for (JsonObject shop : Backend.list(b.data.getAsJsonArray("shops"))) if (str(shop, "phone").equals(user.phone)) return shop;
        JsonObject shop = new JsonObject();
        shop.addProperty("phone", user.phone);
        shop.addProperty("name", user.userName);
        shop.add("orders", new JsonArray());
        shop.add("coupons", new JsonArray());
        shop.add("withdrawals", new JsonArray());
        b.data.getAsJsonArray("shops").add(shop);
        return shop;
    }

    static List<JsonObject> orders(JsonObject shop) {
        List<JsonObject> orders = Backend.list(shop.getAsJsonArray("orders"));
        orders.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
        return orders;
    }

    static JsonObject order(JsonObject shop, String id) {
        for (JsonObject o : orders(shop)) if (str(o, "id").equals(id)) return o;
        return null;
    }

    /** A shop order anywhere, or null (for the test accessors). */
    static JsonObject orderById(Backend b, String id) {
        for (JsonObject shop : Backend.list(b.data.getAsJsonArray("shops"))) {
            JsonObject o = order(shop, id);
            if (o != null) return o;
        }
        return null;
    }

    /** The statuses of a tab of ShoppingOrderActivity ("0" all, "4" refunds and returns). */
    static List<String> tab(String orderStatus) {
        switch (orderStatus) {
            case "1": case "2": case "3":
                return Collections.singletonList(orderStatus);
            case "4":
                return Arrays.asList("6", "7", "8", "9", "10", "11", "12", "13", "21");
            default:
                return null;
        }
    }

    static String haystack(Backend b, JsonObject o) {
        StringBuilder text = new StringBuilder(str(o, "id")).append(' ').append(str(o, "userName"))
                .append(' ').append(str(o, "receiverName")).append(' ').append(str(o, "receiverMobile"));
        for (JsonObject line : Backend.list(o.getAsJsonArray("lines"))) text.append(' ').append(str(b.commodity(str(line, "commodityId")), "name"));
        return text.toString();
    }

    static double total(JsonObject o) {
        double total = 0;
        for (JsonObject line : Backend.list(o.getAsJsonArray("lines"))) total += line.get("price").getAsDouble() * line.get("count").getAsInt();
        return OrderApi.round(total);
    }

    /** A shop order as ShoppingOrderInfoBean reads it. */
    static JsonObject orderBean(Backend b, Backend.Request r, JsonObject o) {
        JsonArray goods = new JsonArray();
        for (JsonObject line : Backend.list(o.getAsJsonArray("lines"))) {
            JsonObject c = b.commodity(str(line, "commodityId"));
            JsonObject item = new JsonObject();
            item.addProperty("purchasedProductId", str(line, "id"));
            item.addProperty("commodityName", str(c, "name"));
            item.addProperty("defaultImage", img(r, "goods-" + str(c, "id")));
            item.addProperty("commodityColor", str(line, "color"));
            item.addProperty("commoditySize", str(line, "size"));
            item.addProperty("count", str(line, "count"));
            item.addProperty("totalAmount", yuan(line.get("price").getAsDouble() * line.get("count").getAsInt()));
            goods.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("orderId", str(o, "id"));
        bean.addProperty("status", str(o, "status"));
        bean.addProperty("userId", str(o, "userId"));
        bean.addProperty("userName", str(o, "userName"));
        bean.addProperty("totalPrice", yuan(total(o)));
        bean.addProperty("createTime", str(o, "createTime"));
        bean.addProperty("receiverName", str(o, "receiverName"));
        bean.addProperty("receiverMobile", str(o, "receiverMobile"));
        bean.addProperty("address", str(o, "address"));
        bean.addProperty("reason", str(o, "reason"));
        bean.add("logistics", OrderApi.latest(o));
        bean.add("orderPurchasedList", goods);
        return bean;
    }

    /** status "0" agrees (to agreed), "1" rejects with a reason (to rejected). */
    static JsonObject answer(Backend.Request r, JsonObject o, String agreed, String rejected) {
        if ("0".equals(r.str("status"))) return OrderApi.to(o, agreed, "agreed");
        if (!"1".equals(r.str("status"))) return fail(SERVER_MESSAGE, "审核结果不正确");
        if (r.str("reason").trim().isEmpty()) return fail(SERVER_MESSAGE, "请填写拒绝原因");
        o.addProperty("rejectReason", r.str("reason").trim());
        return OrderApi.to(o, rejected, "rejected: " + r.str("reason").trim());
    }

    static double income(JsonObject shop) {
        double income = 0;
        for (JsonObject o : orders(shop)) if (DONE.contains(str(o, "status"))) income += total(o);
        return OrderApi.round(income);
    }

    static double expenditure(JsonObject shop) {
        double spent = 0;
        for (JsonObject w : Backend.list(shop.getAsJsonArray("withdrawals"))) spent += w.get("money").getAsDouble();
        return OrderApi.round(spent);
    }

    /** A finance record (ShopDrawalLogBean): type "0" a withdrawal, "1" income. */
    static JsonObject record(Backend.User user, int id, String message, double money, String type, String time) {
        JsonObject record = new JsonObject();
        record.addProperty("withdrawalId", id);
        record.addProperty("shopId", user.shopId);
        record.addProperty("message", message);
        record.addProperty("money", yuan(money));
        record.addProperty("type", type);
        record.addProperty("createTime", time);
        record.addProperty("updateTime", time);
        return record;
    }

    static JsonArray withdrawals(Backend.User user, JsonObject shop) {
        List<JsonObject> all = Backend.list(shop.getAsJsonArray("withdrawals"));
        Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (JsonObject w : all) {
            list.add(record(user, w.get("id").getAsInt(), "提现到支付宝 " + str(w, "zfbAccount") + "（" + str(w, "state") + "）",
                    w.get("money").getAsDouble(), "0", str(w, "createTime")));
        }
        return list;
    }

    /** money (yuan, up to two decimals, above 0, at most income minus what was withdrawn), realName, zfbAccount. */
    static JsonObject withdraw(Backend b, Backend.Request r, JsonObject shop) {
        String money = r.str("money").trim();
        if (!money.matches("\\d+(\\.\\d{0,2})?")) return fail(SERVER_MESSAGE, "提现金额格式不正确");
        double amount = Double.parseDouble(money);
        if (amount <= 0) return fail(SERVER_MESSAGE, "提现金额不能为0");
        if (r.str("realName").trim().isEmpty() || r.str("zfbAccount").trim().isEmpty()) return fail(SERVER_MESSAGE, "账号或者姓名不能为空");
        if (amount > OrderApi.round(income(shop) - expenditure(shop)) + 0.001) return fail(SERVER_MESSAGE, "超出可取金额");
        JsonObject w = new JsonObject();
        w.addProperty("id", Integer.parseInt(b.newId()));
        w.addProperty("money", OrderApi.round(amount));
        w.addProperty("realName", r.str("realName").trim());
        w.addProperty("zfbAccount", r.str("zfbAccount").trim());
        w.addProperty("state", "审核中");
        w.addProperty("createTime", OrderApi.now());
        shop.getAsJsonArray("withdrawals").add(w);
        return ok(null);
    }

    /** discountType "0" (discountMoeny off) or "1" (discountMoeny off from discountPrice), startTime..endTime (yyyy-MM-dd). */
    static JsonObject addCoupon(Backend b, Backend.Request r, JsonObject shop) {
        String type = r.str("discountType");
        if (!"0".equals(type) && !"1".equals(type)) return fail(SERVER_MESSAGE, "请选择优惠券类型");
        double money = number(r.str("discountMoeny"));
        if (money <= 0) return fail(SERVER_MESSAGE, "请输入优惠金额");
        if ("1".equals(type) && number(r.str("discountPrice")) <= money) return fail(SERVER_MESSAGE, "使用门槛需大于优惠金额");
        LocalDate start, end;
        try {
            start = LocalDate.parse(r.str("startTime"));
            end = LocalDate.parse(r.str("endTime"));
        } catch (DateTimeParseException e) {
            return fail(SERVER_MESSAGE, "请选择有效日期");
        }
        if (end.isBefore(start)) return fail(SERVER_MESSAGE, "结束日期不能早于开始日期");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("discountId", b.newId());
        coupon.addProperty("discountType", type);
        coupon.addProperty("discountMoeny", r.str("discountMoeny").trim());
        coupon.addProperty("discountPrice", "1".equals(type) ? r.str("discountPrice").trim() : "");
        coupon.addProperty("startTime", start.toString());
        coupon.addProperty("endTime", end.toString());
        shop.getAsJsonArray("coupons").add(coupon);
        return ok(null);
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The form of BecomeWholesalerActivity; it waits for review (no review happens here). */
    static JsonObject apply(Backend b, Backend.Request r) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        if (CatalogueApi.wholesaler(user)) return fail(SERVER_MESSAGE, "已成为批发商");
        for (JsonObject a : Backend.list(b.data.getAsJsonArray("wholesalerApplications"))) {
            if (str(a, "shopId").equals(user.shopId)) return fail(SERVER_MESSAGE, "已提交，请等待审核");
        }
        String[][] required = {{"ownerName", "请填写店主姓名"}, {"contactMobile", "请填写联系号码"},
                {"idCardPositive", "请上传身份证正面照"}, {"idCardNegative", "请上传身份证反面照"},
                {"shopBusinessLicense", "请上传经营执照"}, {"shopImages", "请上传店面照片"}, {"shopName", "请填写店铺名称"},
                {"shopArea", "请填写店面面积"}, {"detailAddress", "请填写店铺详细地址"}, {"shopMainProducts", "请填写主营产品"}};
        for (String[] field : required) {
            JsonElement value = r.params.get(field[0]);
            boolean empty = value == null || value.isJsonNull() || (value.isJsonArray() ? value.getAsJsonArray().size() == 0 : r.str(field[0]).trim().isEmpty());
            if (empty) return fail(SERVER_MESSAGE, field[1]);
        }
        if (!OrderApi.regionChain(b, r.str("provinceId"), r.str("cityId"), r.str("areaId"))) return fail(SERVER_MESSAGE, "请选择店铺所在地区");
        JsonObject application = r.params.deepCopy();
        application.remove("token");
        application.addProperty("phone", user.phone);
        application.addProperty("state", "审核中");
        application.addProperty("createTime", OrderApi.now());
        b.data.getAsJsonArray("wholesalerApplications").add(application);
        Backend.LOG.info("wholesaler application from " + user.phone + ": " + r.str("shopName"));
        return ok(null);
    }
}
