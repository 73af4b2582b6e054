/*
 * Registers routes that keep addresses and orders in the shared data object. Most order actions go
 * through move, which checks the session, the order's owner and its allowed statuses before the
 * action changes the order in place and logs the change through to.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.SERVER_MESSAGE;
import static backend.Backend.fail;
import static backend.Backend.img;
import static backend.Backend.ok;

/**
 * The replacement backend's regions, delivery addresses, orders and their payment orders, the
 * buyer's order moves (Constant.BuyerTypeOrder), logistics, order comments and uploads.
 * data "addresses": {id, shopId, name, mobile, province, city, area (region ids), detail, default}.
 * data "orders": {id, shopId, status, before (the status a refund request came from), createTime,
 * remarks, address (a copy), lines [{id, commodityId, variantId, count, unitPrice}], goods,
 * expressCost, serverFee, payAmount, reason, company, trackingNo, logistics [{status, time}],
 * paymentOrders [{channel ("wechat"/"alipay"), amount, time}] (handed out, never paid)}.
 * Postage and service fee follow data "fees". Nothing here marks an order paid: a payment order is
 * only handed out, and no endpoint moves an order past 待付款 (the tests alone change its status).
 * A comment on an order line goes into its commodity's "comments" (CatalogueApi reads them).
 */
class OrderApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String WAIT_PAY = "1", WAIT_SHIP = "2", SHIPPED = "3", WAIT_COMMENT = "4", COMMENTED = "5",
            APPLY_RETURN = "6", APPLY_REFUND = "7", REFUNDED = "8", REFUND_REJECTED = "9", RETURNING = "10",
            CLOSED = "14", RETURN_SENT = "20";

    /** An order action: the session's user and the order, whose status the route has checked. */
    interface Move {
        JsonObject apply(Backend.Request r, Backend.User user, JsonObject order);
    }

    static void register(Backend b) {
        if (!b.data.has("addresses")) b.data.add("addresses", new JsonArray());
        for (JsonObject a : Backend.list(b.data.getAsJsonArray("addresses"))) {
            if (a.has("userPhone")) {
                a.addProperty("shopId", b.user(a.remove("userPhone").getAsString()).shopId);
                a.addProperty("id", b.newId());
            }
        }
        b.data.add("orders", new JsonArray());
        b.routes.put("app/region/findOptions", r -> b.session(r) == null ? Backend.loginFailure(r) : ok(regions(b, r)));
        b.routes.put("app/user/findShippingAddresses", r -> {
            Backend.User user = b.session(r);
            if (user == null) return Backend.loginFailure(r);
            JsonArray list = new JsonArray();
            for (JsonObject a : addresses(b, user)) list.add(addressBean(b, a, 0));
            return ok(list);
        });
        b.routes.put("app/user/addShippingAddress", r -> saveAddress(b, r, false));
        b.routes.put("app/user/updateShippingAddress", r -> saveAddress(b, r, true));
        b.routes.put("app/user/deleteShippingAddress", r -> {
            Backend.User user = b.session(r);
            if (user == null) return Backend.loginFailure(r);
            JsonObject a = address(b, user, r.str("shoppingAddressId"));
            if (a == null) return fail(SERVER_MESSAGE, "收货地址不存在");
            b.data.getAsJsonArray("addresses").remove(a);
            List<JsonObject> rest = addresses(b, user);
            if (a.get("default").getAsBoolean() && !rest.isEmpty()) rest.get(0).addProperty("default", true);
            return ok(null);
        });
        b.routes.put("app/order/logisticsAndServerCost", r -> costs(b, r));
        b.routes.put("app/order/submitOrder", r -> submit(b, r));
        b.routes.put("app/order/getPayAmount", r -> {
            JsonObject o = orderById(b, r.str("orderId"));
            return o == null ? fail(SERVER_MESSAGE, "订单不存在") : ok(payInfo(o));
        });
        b.routes.put("paymentOrder", r -> {
            Backend.User user = b.session(r);
            if (user == null) return Backend.loginFailure(r);
            JsonObject o = order(b, user, r.str("outTradeNo"));
            JsonObject fault = payFault(o, r.str("money"));
            return fault != null ? fault : ok(wxPayOrder(b, o));
        });
        b.routes.put("aliPay", r -> {
            JsonObject o = orderById(b, r.str("outTradeNo"));
            JsonObject fault = payFault(o, r.str("totalAmount"));
            return fault != null ? fault : ok(new JsonPrimitive(aliPayOrder(b, o)));
        });
        b.routes.put("app/order/findOrderByStatus", r -> {
            Backend.User user = b.session(r);
            if (user == null) return Backend.loginFailure(r);
            List<String> wanted = tab(r.str("orderStatus"));
            JsonArray list = new JsonArray();
            for (JsonObject o : orders(b, user)) if (wanted == null || wanted.contains(str(o, "status"))) list.add(orderBean(b, r, o));
            return ok(list);
        });
        b.routes.put("app/order/searchOrder", r -> {
            Backend.User user = b.session(r);
            if (user == null) return Backend.loginFailure(r);
            String words = r.str("searchName").trim();
            JsonArray list = new JsonArray();
            for (JsonObject o : orders(b, user)) if (haystack(b, o).contains(words)) list.add(orderBean(b, r, o));
            return ok(list);
        });
        move(b, "findOrderDetail", "查看", null, (r, user, o) -> {
            JsonObject info = new JsonObject();
            info.add("logistics", latest(o));
            JsonObject shipping = new JsonObject();
            JsonObject a = o.getAsJsonObject("address");
            shipping.addProperty("receiverName", str(a, "name"));
            shipping.addProperty("receiverMobile", str(a, "mobile"));
            shipping.addProperty("receiverAddress", addressText(b, a));
            info.add("shippingAddress", shipping);
            JsonArray orderDTOS = new JsonArray();
            orderDTOS.add(orderBean(b, r, o));
            info.add("orderDTOS", orderDTOS);
            return ok(info);
        });
        move(b, "cancelOrder", "取消", new String[]{WAIT_PAY}, (r, user, o) -> {
            for (JsonObject line : Backend.list(o.getAsJsonArray("lines"))) {
                JsonObject v = CatalogueApi.variant(b, str(line, "variantId"));
                v.addProperty("stock", v.get("stock").getAsInt() + line.get("count").getAsInt());
            }
            return to(o, CLOSED, "订单已取消");
        });
        move(b, "remindShipment", "提醒发货", new String[]{WAIT_SHIP}, (r, user, o) -> {
            o.addProperty("reminders", (o.has("reminders") ? o.get("reminders").getAsInt() : 0) + 1);
            Backend.LOG.info("order " + str(o, "id") + ": the buyer reminds the factory to ship");
            return ok(null);
        });
        move(b, "confirmationOfReceipt", "确认收货", new String[]{SHIPPED, REFUND_REJECTED}, (r, user, o) -> {
            if (!SHIPPED.equals(str(o, "status")) && !SHIPPED.equals(str(o, "before"))) return fail(SERVER_MESSAGE, "订单还未发货");
            track(o, "买家已签收");
            return to(o, WAIT_COMMENT, "买家已签收");
        });
        move(b, "deleteOrder", "删除", new String[]{COMMENTED, REFUNDED, CLOSED}, (r, user, o) -> {
            b.data.getAsJsonArray("orders").remove(o);
            return ok(null);
        });
        move(b, "commentOrder", "评价", new String[]{WAIT_COMMENT}, (r, user, o) -> comment(b, r, user, o));
        move(b, "refundOrder", "申请退款", new String[]{WAIT_SHIP, SHIPPED, REFUND_REJECTED}, (r, user, o) -> request(o, r.str("reason"), APPLY_REFUND));
        move(b, "refunds", "申请退款", new String[]{WAIT_SHIP, SHIPPED, REFUND_REJECTED}, (r, user, o) -> request(o, r.str("trackNo"), APPLY_REFUND));
        move(b, "returnGoodsOrder", "申请退货", new String[]{WAIT_COMMENT}, (r, user, o) -> request(o, r.str("reason"), APPLY_RETURN));
        move(b, "revokeRefund", "撤销退款", new String[]{APPLY_REFUND}, (r, user, o) -> {
            o.addProperty("reason", "");
            return to(o, str(o, "before"), "买家撤销退款申请");
        });
        move(b, "logisticsMsg", "填写退货物流", new String[]{RETURNING}, (r, user, o) -> {
            JsonObject express = express(b, r.str("logisticsCompany"));
            if (r.str("courierNumber").trim().isEmpty()) return fail(SERVER_MESSAGE, "未填写物流单号");
            if (express == null) return fail(SERVER_MESSAGE, "未选择物流公司");
            String sent = "买家已寄回商品，" + str(express, "name") + " 运单号 " + r.str("courierNumber").trim();
            track(o, sent);
            return to(o, RETURN_SENT, sent);
        });
        move(b, "logisticsAll", "查看物流", null, (r, user, o) -> {
            if (!o.has("trackingNo")) return fail(SERVER_MESSAGE, "暂无物流信息");
            return ok(logisticsList(o));
        });
        b.routes.put("app/order/findAllExpress", r -> {
            if (b.session(r) == null) return Backend.loginFailure(r);
            JsonArray list = new JsonArray();
            for (JsonObject e : Backend.list(b.data.getAsJsonArray("express"))) {
                JsonObject item = new JsonObject();
                item.addProperty("title", str(e, "name"));
                item.addProperty("expressCompanyCode", str(e, "code"));
                list.add(item);
            }
            return ok(list);
        });
        b.routes.put("api/common/uploadAndSave", r -> upload(b, r));
    }

    // ---- shared helpers (ShopApi uses them too) ----

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Yuan with two decimals, as the app's amounts read ("12.50"). */
    static String yuan(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The express company with this code (or name), or null. */
    static JsonObject express(Backend b, String codeOrName) {
        for (JsonObject e : Backend.list(b.data.getAsJsonArray("express"))) {
            if (str(e, "code").equals(codeOrName) || str(e, "name").equals(codeOrName)) return e;
        }
        return null;
    }

    /** Adds a logistics record ({status, time}, newest last). */
    static void track(JsonObject order, String status) {
        if (!order.has("logistics")) order.add("logistics", new JsonArray());
        JsonObject record = new JsonObject();
        record.addProperty("status", status);
        record.addProperty("time", now());
        order.getAsJsonArray("logistics").add(record);
    }

    /** The newest logistics record (LogisticBean) or null. */
    static JsonElement latest(JsonObject order) {
        JsonArray records = order.has("logistics") ? order.getAsJsonArray("logistics") : new JsonArray();
        return records.size() == 0 ? null : records.get(records.size() - 1);
    }

    // ---- regions and addresses ----

    /** Provinces (searchLevel 1), or the children of parentId (levels 2 and 3), as AddressBean.DataBean. */
    static JsonArray regions(Backend b, Backend.Request r) {
        int level = r.integer("searchLevel", 1);
        JsonObject parent = level == 1 ? null : region(b.data.getAsJsonArray("regions"), r.str("parentId"));
        JsonArray nodes = level == 1 ? b.data.getAsJsonArray("regions")
                : parent != null && parent.has("children") ? parent.getAsJsonArray("children") : new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonObject n : Backend.list(nodes)) {
            JsonObject item = new JsonObject();
            item.addProperty("chinaRegionId", Integer.parseInt(str(n, "id")));
            item.addProperty("chinaRegionLevel", level);
            item.addProperty("chinaRegionName", str(n, "name"));
            item.addProperty("chinaRegionPid", parent == null ? 0 : Integer.parseInt(str(parent, "id")));
            item.addProperty("chinaRegionPlevel", level - 1);
            list.add(item);
        }
        return list;
    }

    /** The region with this id anywhere below nodes, or null. */
    static JsonObject region(JsonArray nodes, String id) {
        for (JsonObject n : Backend.list(nodes)) {
            if (str(n, "id").equals(id)) return n;
            JsonObject found = n.has("children") ? region(n.getAsJsonArray("children"), id) : null;
            if (found != null) return found;
        }
        return null;
    }

    static String regionName(Backend b, String id) {
        JsonObject n = region(b.data.getAsJsonArray("regions"), id);
        return n == null ? "" : str(n, "name");
    }

    /** Whether province, city and area name a province, one of its cities and one of that city's areas. */
    static boolean regionChain(Backend b, String province, String city, String area) {
        JsonObject p = child(b.data.getAsJsonArray("regions"), province);
        JsonObject c = p == null ? null : child(p.getAsJsonArray("children"), city);
        return c != null && child(c.getAsJsonArray("children"), area) != null;
    }

    static JsonObject child(JsonArray nodes, String id) {
        for (JsonObject n : Backend.list(nodes == null ? new JsonArray() : nodes)) if (str(n, "id").equals(id)) return n;
        return null;
    }

    /** The user's addresses, the default first. */
    static List<JsonObject> addresses(Backend b, Backend.User user) {
        List<JsonObject> mine = Backend.list(b.data.getAsJsonArray("addresses"));
        mine.removeIf(a -> !str(a, "shopId").equals(user.shopId));
        mine.sort((x, y) -> Boolean.compare(y.get("default").getAsBoolean(), x.get("default").getAsBoolean()));
        return mine;
    }

    static JsonObject address(Backend b, Backend.User user, String id) {
        for (JsonObject a : addresses(b, user)) if (str(a, "id").equals(id)) return a;
        return null;
    }

    static String addressText(Backend b, JsonObject a) {
        return regionName(b, str(a, "province")) + regionName(b, str(a, "city")) + regionName(b, str(a, "area")) + str(a, "detail");
    }

    /** An address as AddressesListBean.DataBean reads it, with the postage to it. */
    static JsonObject addressBean(Backend b, JsonObject a, double postage) {
        JsonObject bean = new JsonObject();
        bean.addProperty("shippingAddressId", str(a, "id"));
        bean.addProperty("receiverName", str(a, "name"));
        bean.addProperty("receiverMobile", str(a, "mobile"));
        bean.addProperty("receiverProvince", str(a, "province"));
        bean.addProperty("receiverCity", str(a, "city"));
        bean.addProperty("receiverArea", str(a, "area"));
        bean.addProperty("provinceName", regionName(b, str(a, "province")));
        bean.addProperty("cityName", regionName(b, str(a, "city")));
        bean.addProperty("areaName", regionName(b, str(a, "area")));
        bean.addProperty("receiverAddress", str(a, "detail"));
        bean.addProperty("postage", postage);
        bean.addProperty("defaultAddress", a.get("default").getAsBoolean());
        return bean;
    }

    /** Adds or (update) edits an address; a new default one, or the user's first, becomes the default. */
    static JsonObject saveAddress(Backend b, Backend.Request r, boolean update) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        JsonObject a = update ? address(b, user, r.str("shoppingAddressId")) : new JsonObject();
        if (a == null) return fail(SERVER_MESSAGE, "收货地址不存在");
        if (r.str("receiverName").trim().isEmpty()) return fail(SERVER_MESSAGE, "请填写收货人姓名");
        if (!r.str("receiverMobile").trim().matches("1\\d{10}")) return fail(SERVER_MESSAGE, "手机号码格式不正确");
        if (r.str("receiverAddress").trim().isEmpty()) return fail(SERVER_MESSAGE, "请填写详细地址");
        if (!regionChain(b, r.str("receiverProvince"), r.str("receiverCity"), r.str("receiverArea"))) return fail(SERVER_MESSAGE, "请选择所在地区");
        boolean makeDefault = "true".equals(r.str("defaultAddress")) || addresses(b, user).isEmpty();
        if (makeDefault) for (JsonObject other : addresses(b, user)) other.addProperty("default", false);
        if (!update) {
            a.addProperty("id", b.newId());
            a.addProperty("shopId", user.shopId);
            a.addProperty("default", false);
            b.data.getAsJsonArray("addresses").add(a);
        }
        a.addProperty("name", r.str("receiverName").trim());
        a.addProperty("mobile", r.str("receiverMobile").trim());
        a.addProperty("province", r.str("receiverProvince"));
        a.addProperty("city", r.str("receiverCity"));
        a.addProperty("area", r.str("receiverArea"));
        a.addProperty("detail", r.str("receiverAddress").trim());
        if (makeDefault) a.addProperty("default", true);
        return ok(null);
    }

    // ---- fees, orders, payment orders ----

    /** Postage to an address: per factory sending the goods, a base (cheaper within its province) and a rate per piece. */
    static double postage(Backend b, JsonObject address, Map<String, Integer> counts) {
        JsonObject fees = b.data.getAsJsonObject("fees");
        Map<String, Integer> pieces = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) pieces.merge(str(b.commodity(e.getKey()), "factoryId"), e.getValue(), Integer::sum);
        double postage = 0;
        String province = regionName(b, str(address, "province"));
        for (Map.Entry<String, Integer> e : pieces.entrySet()) {
            boolean near = !province.isEmpty() && str(b.factory(e.getKey()), "address").startsWith(province);
            postage += fees.get(near ? "postageSameProvince" : "postageOtherProvince").getAsDouble()
                    + fees.get("postagePerPiece").getAsDouble() * e.getValue();
        }
        return round(postage);
    }

    /** The service fee: a share of the goods' value at the user's prices. */
    static double serviceFee(Backend b, Backend.User user, Map<String, Integer> counts) {
        double goods = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) goods += CatalogueApi.unitPrice(user, b.commodity(e.getKey()), e.getValue()) * e.getValue();
        return round(goods * b.data.getAsJsonObject("fees").get("serviceRate").getAsDouble());
    }

    /** parameters [{commodityId, count}]: the service fee (totalPrice) and every address with its postage. */
    static JsonObject costs(Backend b, Backend.Request r) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        Map<String, Integer> counts = new LinkedHashMap<>();
        JsonElement parameters = r.params.get("parameters");
        for (JsonElement e : parameters != null && parameters.isJsonArray() ? parameters.getAsJsonArray() : new JsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (b.commodity(str(p, "commodityId")) == null) return fail(SERVER_MESSAGE, "商品不存在");
            int count = (int) Double.parseDouble(str(p, "count").isEmpty() ? "0" : str(p, "count"));
            if (count <= 0) return fail(SERVER_MESSAGE, "购买数量不正确");
            counts.merge(str(p, "commodityId"), count, Integer::sum);
        }
        if (counts.isEmpty()) return fail(SERVER_MESSAGE, "请选择要购买的商品");
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses(b, user)) list.add(addressBean(b, a, postage(b, a, counts)));
        JsonObject data = new JsonObject();
        data.addProperty("totalPrice", yuan(serviceFee(b, user, counts)));
        data.add("userFindShippingAddressesResDTOS", list);
        return ok(data);
    }

    /** commodityDTOS [{commodityId, commodityParameterDTOS [{commodityParameterId, commodityCount}]}] become an order 待付款. */
    static JsonObject submit(Backend b, Backend.Request r) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        JsonObject address = address(b, user, r.str("shippdingAddressId"));
        if (address == null) return fail(SERVER_MESSAGE, "收货地址不能为空！");
        if (r.str("serverFee").isEmpty()) return fail(SERVER_MESSAGE, "服务费未知，请重新选择收货地址后再试！");
        JsonArray lines = new JsonArray();
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, Integer> taken = new LinkedHashMap<>();
        double goods = 0;
        JsonElement dtos = r.params.get("commodityDTOS");
        for (JsonElement e : dtos != null && dtos.isJsonArray() ? dtos.getAsJsonArray() : new JsonArray()) {
            JsonObject c = b.commodity(str(e.getAsJsonObject(), "commodityId"));
            if (c == null) return fail(SERVER_MESSAGE, "商品不存在");
            for (JsonElement pe : e.getAsJsonObject().getAsJsonArray("commodityParameterDTOS")) {
                JsonObject p = pe.getAsJsonObject();
                JsonObject v = CatalogueApi.variant(b, str(p, "commodityParameterId"));
                if (v == null || !c.getAsJsonArray("variants").contains(v)) return fail(SERVER_MESSAGE, "商品规格不存在");
                int count = p.get("commodityCount").getAsInt();
                if (count <= 0) return fail(SERVER_MESSAGE, "购买数量不正确");
                if (taken.merge(str(v, "id"), count, Integer::sum) > v.get("stock").getAsInt()) return fail(CartApi.OVER_STOCK, "超出库存数量了");
                double price = CatalogueApi.unitPrice(user, c, count);
                JsonObject line = new JsonObject();
                line.addProperty("id", b.newId());
                line.addProperty("commodityId", str(c, "id"));
                line.addProperty("variantId", str(v, "id"));
                line.addProperty("count", count);
                line.addProperty("unitPrice", price);
                lines.add(line);
                counts.merge(str(c, "id"), count, Integer::sum);
                goods += price * count;
            }
        }
        if (lines.size() == 0) return fail(SERVER_MESSAGE, "请选择要购买的商品");
        for (Map.Entry<String, Integer> e : taken.entrySet()) {
            JsonObject v = CatalogueApi.variant(b, e.getKey());
            v.addProperty("stock", v.get("stock").getAsInt() - e.getValue());
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + b.newId());
        o.addProperty("shopId", user.shopId);
        o.addProperty("status", WAIT_PAY);
        o.addProperty("createTime", now());
        o.addProperty("remarks", r.str("remarks"));
        o.add("address", address.deepCopy());
        o.add("lines", lines);
        o.addProperty("goods", round(goods));
        o.addProperty("expressCost", postage(b, address, counts));
        o.addProperty("serverFee", serviceFee(b, user, counts));
        o.addProperty("payAmount", round(goods + o.get("expressCost").getAsDouble() + o.get("serverFee").getAsDouble()));
        b.data.getAsJsonArray("orders").add(o);
        int pieces = 0;
        for (int n : counts.values()) pieces += n;
        JsonObject pay = new JsonObject();
        pay.addProperty("orderId", str(o, "id"));
        pay.addProperty("allAmount", o.get("payAmount").getAsDouble());
        pay.addProperty("allCount", pieces);
        pay.addProperty("addressInfo", str(address, "name") + " " + str(address, "mobile") + " " + addressText(b, address));
        return ok(pay);
    }

    static List<JsonObject> orders(Backend b, Backend.User user) {
        List<JsonObject> mine = Backend.list(b.data.getAsJsonArray("orders"));
        mine.removeIf(o -> !str(o, "shopId").equals(user.shopId));
        Collections.reverse(mine);
        return mine;
    }

    static JsonObject order(Backend b, Backend.User user, String id) {
        JsonObject o = orderById(b, id);
        return o != null && str(o, "shopId").equals(user.shopId) ? o : null;
    }

    static JsonObject orderById(Backend b, String id) {
        for (JsonObject o : Backend.list(b.data.getAsJsonArray("orders"))) if (str(o, "id").equals(id)) return o;
        return null;
    }

    /** The statuses of a tab of MyOrderActivity ("0" all, "5" refunds and returns). */
    static List<String> tab(String orderStatus) {
        switch (orderStatus) {
            case "1": case "2": case "3": case "4":
                return Collections.singletonList(orderStatus);
            case "5":
                return Arrays.asList(APPLY_RETURN, APPLY_REFUND, REFUNDED, REFUND_REJECTED, RETURNING, "11", "12", "13", RETURN_SENT);
            default:
                return null;
        }
    }

    static String haystack(Backend b, JsonObject o) {
        StringBuilder text = new StringBuilder(str(o, "id"));
        for (JsonObject line : Backend.list(o.getAsJsonArray("lines"))) {
            JsonObject c = b.commodity(str(line, "commodityId"));
            text.append(' ').append(str(c, "name")).append(' ').append(str(b.factory(str(c, "factoryId")), "name"));
        }
        return text.toString();
    }

    /** An order as OrderBean reads it, its lines grouped by factory. */
    static JsonObject orderBean(Backend b, Backend.Request r, JsonObject o) {
        Map<String, JsonObject> factories = new LinkedHashMap<>();
        for (JsonObject line : Backend.list(o.getAsJsonArray("lines"))) {
            JsonObject c = b.commodity(str(line, "commodityId"));
            JsonObject v = CatalogueApi.variant(b, str(line, "variantId"));
            JsonObject f = factories.computeIfAbsent(str(c, "factoryId"), id -> {
                JsonObject group = new JsonObject();
                group.addProperty("factoryId", id);
                group.addProperty("factoryName", str(b.factory(id), "name"));
                group.addProperty("amount", 0.0);
                group.add("commodityDTOS", new JsonArray());
                return group;
            });
            double price = line.get("unitPrice").getAsDouble();
            int count = line.get("count").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("purchasedProductId", str(line, "id"));
            item.addProperty("commodityId", str(c, "id"));
            item.addProperty("commodityName", str(c, "name"));
            item.addProperty("commodityImage", img(r, "goods-" + str(c, "id")));
            item.addProperty("commodityParameterId", str(v, "id"));
            item.addProperty("commodityColor", str(v, "color"));
            item.addProperty("commoditySize", str(v, "size"));
            item.addProperty("commodityCount", count);
            item.addProperty("unitPrice", yuan(price));
            item.addProperty("statusComment", "");
            f.getAsJsonArray("commodityDTOS").add(item);
            f.addProperty("amount", round(f.get("amount").getAsDouble() + price * count));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("orderId", str(o, "id"));
        bean.addProperty("status", str(o, "status"));
        bean.addProperty("createTime", str(o, "createTime"));
        bean.addProperty("shippingAddress", addressText(b, o.getAsJsonObject("address")));
        bean.addProperty("totalprice", yuan(o.get("payAmount").getAsDouble()));
        bean.addProperty("expressCost", yuan(o.get("expressCost").getAsDouble()));
        bean.addProperty("serverFee", yuan(o.get("serverFee").getAsDouble()));
        bean.addProperty("payAmount", yuan(o.get("payAmount").getAsDouble()));
        JsonArray groups = new JsonArray();
        factories.values().forEach(groups::add);
        bean.add("factoryDTOS", groups);
        return bean;
    }

    /** What the pay screen reads (OrderBeanNew). */
    static JsonObject payInfo(JsonObject o) {
        JsonObject a = o.getAsJsonObject("address");
        JsonObject bean = new JsonObject();
        bean.addProperty("orderId", str(o, "id"));
        bean.addProperty("orderStatus", Integer.parseInt(str(o, "status")));
        bean.addProperty("shopId", str(o, "shopId"));
        bean.addProperty("totalAmount", yuan(o.get("goods").getAsDouble()));
        bean.addProperty("expressCost", yuan(o.get("expressCost").getAsDouble()));
        bean.addProperty("serverFee", yuan(o.get("serverFee").getAsDouble()));
        bean.addProperty("payAmount", yuan(o.get("payAmount").getAsDouble()));
        bean.addProperty("remarks", str(o, "remarks"));
        bean.addProperty("shippingAddressId", str(a, "id"));
        bean.addProperty("receiverName", str(a, "name"));
        bean.addProperty("receiverMobile", str(a, "mobile"));
        bean.addProperty("receiverAddress", str(a, "detail"));
        bean.addProperty("transactionType", 0);
        bean.addProperty("wechatUserId", "");
        return bean;
    }

    /** Why a payment order can't be made for this order and amount, or null. */
    static JsonObject payFault(JsonObject o, String amount) {
        if (o == null) return fail(SERVER_MESSAGE, "订单不存在");
        if (!WAIT_PAY.equals(str(o, "status"))) return fail(SERVER_MESSAGE, "订单当前状态不能支付");
        try {
            if (Math.abs(Double.parseDouble(amount) - o.get("payAmount").getAsDouble()) < 0.005) return null;
        } catch (NumberFormatException e) {
            // answered below
        }
        return fail(SERVER_MESSAGE, "支付金额与订单不符");
    }

    /** A WeChat Pay request for the order (WxPayBean); the order stays unpaid until a payment is reported, which never happens here. */
    static JsonObject wxPayOrder(Backend b, JsonObject o) {
        JsonObject pay = b.data.getAsJsonObject("payment");
        // A real WeChat Pay prepayId is issued by WeChat Pay's order service; this one is built
        // locally from the current time and the order id, so no WeChat order stands behind it.
        String prepayId = "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + str(o, "id");
        JsonObject map = new JsonObject();
        map.addProperty("appId", str(pay, "wxAppId"));
        map.addProperty("partnerId", str(pay, "wxPartnerId"));
        map.addProperty("prepayId", prepayId);
        map.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        map.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        map.addProperty("package", "Sign=WXPay");
        // No merchant key here: the request carries no real signature, only a filled field.
        map.addProperty("paySign", "unsigned");
        handedOut(o, "wechat");
        Backend.LOG.info("WeChat payment order " + prepayId + " for order " + str(o, "id") + " (unpaid)");
        JsonObject data = new JsonObject();
        data.add("payMap", map);
        return data;
    }

    /** An Alipay app-pay order string for the order (the app hands it to PayTask); handing it out pays nothing. */
    static String aliPayOrder(Backend b, JsonObject o) {
        handedOut(o, "alipay");
        Backend.LOG.info("Alipay payment order for order " + str(o, "id") + " (unpaid)");
        // A real Alipay app-pay order string is signed and carries parameters such as method and
        // biz_content; this one has only app_id, out_trade_no and total_amount and no sign
        // parameter.
        return "app_id=" + str(b.data.getAsJsonObject("payment"), "aliAppId") + "&out_trade_no=" + str(o, "id")
                + "&total_amount=" + yuan(o.get("payAmount").getAsDouble());
    }

    /** Notes on the order a payment order handed out for it; the order stays 待付款. */
    static void handedOut(JsonObject o, String channel) {
        if (!o.has("paymentOrders")) o.add("paymentOrders", new JsonArray());
        JsonObject record = new JsonObject();
        record.addProperty("channel", channel);
        record.addProperty("amount", yuan(o.get("payAmount").getAsDouble()));
        record.addProperty("time", now());
        o.getAsJsonArray("paymentOrders").add(record);
    }

    // ---- order moves ----

    /** Route app/order/<path>: the user's order orderId, when its status is one of from (null: any), goes to move. */
    static void move(Backend b, String path, String action, String[] from, Move move) {
        b.routes.put("app/order/" + path, r -> {
            Backend.User user = b.session(r);
            if (user == null) return Backend.loginFailure(r);
            JsonObject o = order(b, user, orderId(r));
            if (o == null) return fail(SERVER_MESSAGE, "订单不存在");
            if (from != null && !Arrays.asList(from).contains(str(o, "status"))) return fail(SERVER_MESSAGE, "订单当前状态不能" + action);
            return move.apply(r, user, o);
        });
    }

    /** The request's orderId; commentOrder names it in each entry of commentList. */
    static String orderId(Backend.Request r) {
        JsonElement list = r.params.get("commentList");
        return r.params.has("orderId") || list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0
                ? r.str("orderId") : str(list.getAsJsonArray().get(0).getAsJsonObject(), "orderId");
    }

    /** The order goes to status (logged with why). */
    static JsonObject to(JsonObject o, String status, String record) {
        o.addProperty("status", status);
        o.addProperty("updateTime", now());
        Backend.LOG.info("order " + str(o, "id") + " -> " + status + ": " + record);
        return ok(null);
    }

    /** A refund or return request with its reason; revoking it returns to the status it came from. */
    static JsonObject request(JsonObject o, String reason, String status) {
        if (reason.trim().isEmpty()) return fail(SERVER_MESSAGE, "原因不能为空");
        if (!REFUND_REJECTED.equals(str(o, "status"))) o.addProperty("before", str(o, "status"));
        o.addProperty("reason", reason.trim());
        return to(o, status, "买家申请：" + reason.trim());
    }

    /** commentList [{purchasedProductId, commodityId, comment, commentImg (comma-joined URLs)}]: every line of the order rated. */
    static JsonObject comment(Backend b, Backend.Request r, Backend.User user, JsonObject o) {
        JsonElement list = r.params.get("commentList");
        Map<String, JsonObject> byLine = new LinkedHashMap<>();
        for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            byLine.put(str(e.getAsJsonObject(), "purchasedProductId"), e.getAsJsonObject());
        }
        for (JsonObject line : Backend.list(o.getAsJsonArray("lines"))) {
            JsonObject c = byLine.get(str(line, "id"));
            if (c == null || str(c, "comment").trim().isEmpty()) return fail(SERVER_MESSAGE, "部分商品未评论");
        }
        for (JsonObject line : Backend.list(o.getAsJsonArray("lines"))) {
            JsonObject c = byLine.get(str(line, "id"));
            JsonArray images = new JsonArray();
            for (String url : str(c, "commentImg").split(",")) if (!url.trim().isEmpty()) images.add(url.trim());
            JsonObject comment = new JsonObject();
            comment.addProperty("userPhone", user.phone);
            comment.addProperty("authorName", user.userName);
            comment.addProperty("content", str(c, "comment").trim());
            comment.add("images", images);
            comment.addProperty("time", now());
            comment.add("tags", new JsonArray());
            comment.addProperty("purchasedProductId", str(line, "id"));
            JsonObject commodity = b.commodity(str(line, "commodityId"));
            if (!commodity.has("comments")) commodity.add("comments", new JsonArray());
            commodity.getAsJsonArray("comments").add(comment);
        }
        return to(o, COMMENTED, "买家已评价");
    }

    /** The order's shipment and its records, newest first (LogisticsListBean). */
    static JsonObject logisticsList(JsonObject o) {
        List<JsonElement> records = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("logistics")) records.add(e);
        Collections.reverse(records);
        JsonArray list = new JsonArray();
        records.forEach(list::add);
        JsonObject data = new JsonObject();
        data.addProperty("company", str(o, "company"));
        data.addProperty("numbers", str(o, "trackingNo"));
        data.add("list", list);
        return data;
    }

    static List<String> orderIds(Backend b, String phone) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : orders(b, b.user(phone))) ids.add(str(o, "id"));
        return ids;
    }

    static String status(Backend b, String orderId) {
        JsonObject o = orderById(b, orderId);
        if (o == null) o = ShopApi.orderById(b, orderId);
        return o == null ? null : str(o, "status");
    }

    // ---- uploads ----

    /** Every uploaded file is kept and served under /upload/; src names them, comma-joined. */
    static JsonObject upload(Backend b, Backend.Request r) {
        if (r.files.isEmpty()) return coded(fail(SERVER_MESSAGE, "请选择要上传的文件"));
        List<String> urls = new ArrayList<>();
        for (byte[] bytes : r.files.values()) {
            boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            String name = "upload-" + b.newId() + (png ? ".png" : ".jpg");
            b.uploads.put(name, bytes);
            urls.add(r.origin + "/upload/" + name);
        }
        JsonObject data = new JsonObject();
        data.addProperty("src", String.join(",", urls));
        Backend.LOG.info("stored upload (" + r.str("description") + "): " + data.get("src").getAsString());
        return coded(ok(data));
    }

    /** The upload and application envelope: code "200" on success, else the errCode. */
    static JsonObject coded(JsonObject reply) {
        reply.addProperty("code", Backend.OK.equals(str(reply, "errCode")) ? "200" : str(reply, "errCode"));
        return reply;
    }
}
