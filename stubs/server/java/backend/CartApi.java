package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.SERVER_MESSAGE;
import static backend.Backend.fail;
import static backend.Backend.img;
import static backend.Backend.money;
import static backend.Backend.ok;

/**
 * The replacement backend's cart ("进货单"): lines {id, shopId, commodityId, variantId, count} in
 * data "cart", one per user and variant, checked against the variant's stock; prices per the
 * user's tier (CatalogueApi.unitPrice). Every endpoint needs a login.
 */
class CartApi {
    static final String OVER_STOCK = "003000";

    static void register(Backend b) {
        b.data.add("cart", new JsonArray());
        b.routes.put("app/order/addShoppingCart", r -> add(b, r));
        b.routes.put("app/order/findMyShoppingCart", r -> {
            Backend.User user = b.session(r);
            return user == null ? Backend.loginFailure(r) : ok(cart(b, r, user));
        });
        b.routes.put("app/order/updateShoppingCartOrder", r -> update(b, r));
        b.routes.put("app/order/deletePurchasedProduct", r -> {
            Backend.User user = b.session(r);
            if (user == null) return Backend.loginFailure(r);
            JsonArray ids = r.params.has("purchasedProductIds") ? r.params.getAsJsonArray("purchasedProductIds") : new JsonArray();
            JsonArray lines = b.data.getAsJsonArray("cart");
            for (int i = lines.size() - 1; i >= 0; i--) {
                JsonObject line = lines.get(i).getAsJsonObject();
                if (line.get("shopId").getAsString().equals(user.shopId) && ids.contains(line.get("id"))) lines.remove(i);
            }
            return ok(null);
        });
    }

    static List<JsonObject> lines(Backend b, Backend.User user) {
        List<JsonObject> mine = Backend.list(b.data.getAsJsonArray("cart"));
        mine.removeIf(line -> !line.get("shopId").getAsString().equals(user.shopId));
        return mine;
    }

    static JsonObject line(Backend b, Backend.User user, String field, String value) {
        for (JsonObject line : lines(b, user)) if (line.get(field).getAsString().equals(value)) return line;
        return null;
    }

    /** commodityParameterDTOS [{commodityParameterId, commodityCount}] of commodityId go into the cart. */
    static JsonObject add(Backend b, Backend.Request r) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        JsonObject c = b.commodity(r.str("commodityId"));
        if (c == null) return fail(SERVER_MESSAGE, "商品不存在");
        JsonArray wanted = r.params.has("commodityParameterDTOS") ? r.params.getAsJsonArray("commodityParameterDTOS") : new JsonArray();
        if (wanted.size() == 0) return fail(SERVER_MESSAGE, "请选择商品规格");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : wanted) {
            String variantId = e.getAsJsonObject().get("commodityParameterId").getAsString();
            JsonObject v = null;
            for (JsonObject candidate : Backend.list(c.getAsJsonArray("variants"))) if (candidate.get("id").getAsString().equals(variantId)) v = candidate;
            if (v == null) return fail(SERVER_MESSAGE, "商品规格不存在");
            int count;
            try {
                count = Integer.parseInt(e.getAsJsonObject().get("commodityCount").getAsString());
            } catch (NumberFormatException ex) {
                count = 0;
            }
            if (count <= 0) return fail(SERVER_MESSAGE, "购买数量不正确");
            JsonObject line = line(b, user, "variantId", variantId);
            if ((line == null ? 0 : line.get("count").getAsInt()) + count > v.get("stock").getAsInt()) return fail(OVER_STOCK, "超出库存数量了");
            counts.put(variantId, count);
        }
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            String variantId = e.getKey();
            JsonObject line = line(b, user, "variantId", variantId);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", b.newId());
                line.addProperty("shopId", user.shopId);
                line.addProperty("commodityId", c.get("id").getAsString());
                line.addProperty("variantId", variantId);
                line.addProperty("count", 0);
                b.data.getAsJsonArray("cart").add(line);
            }
            line.addProperty("count", line.get("count").getAsInt() + e.getValue());
        }
        return ok(null);
    }

    /** The user's lines grouped by factory (ShoppingCarBean.DataBean's fields). */
    static JsonArray cart(Backend b, Backend.Request r, Backend.User user) {
        Map<String, JsonArray> byFactory = new LinkedHashMap<>();
        for (JsonObject line : lines(b, user)) {
            JsonObject c = b.commodity(line.get("commodityId").getAsString());
            JsonObject v = CatalogueApi.variant(b, line.get("variantId").getAsString());
            int count = line.get("count").getAsInt();
            double price = CatalogueApi.unitPrice(user, c, count);
            JsonObject item = new JsonObject();
            item.addProperty("purchasedProductId", line.get("id").getAsString());
            item.addProperty("commodityId", c.get("id").getAsString());
            item.addProperty("commodityName", c.get("name").getAsString());
            item.addProperty("defaultImage", img(r, "goods-" + c.get("id").getAsString()));
            item.addProperty("commodityPrice", money(price));
            item.addProperty("commodityParemeterCount", count);
            item.addProperty("commodityParemeterSize", v.get("size").getAsString());
            item.addProperty("commodityParemeterColor", v.get("color").getAsString());
            item.addProperty("commodityParemeterId", v.get("id").getAsString());
            item.addProperty("totalAmount", money(price * count));
            byFactory.computeIfAbsent(c.get("factoryId").getAsString(), k -> new JsonArray()).add(item);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byFactory.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("factoryId", e.getKey());
            group.addProperty("factoryName", b.factory(e.getKey()).get("name").getAsString());
            group.addProperty("orderId", "");
            group.add("commodityDTOS", e.getValue());
            groups.add(group);
        }
        return groups;
    }

    /** newCommodityCount is a change (+1/-1) of the line's count; answers the new unit price. */
    static JsonObject update(Backend b, Backend.Request r) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        JsonObject line = line(b, user, "id", r.str("purchasedProductId"));
        if (line == null) return fail(SERVER_MESSAGE, "进货单中没有该商品");
        int count = line.get("count").getAsInt() + r.integer("newCommodityCount", 0);
        if (count < 1) return fail(SERVER_MESSAGE, "商品不能再减少了");
        if (count > CatalogueApi.variant(b, line.get("variantId").getAsString()).get("stock").getAsInt()) return fail(OVER_STOCK, "超出库存数量了");
        line.addProperty("count", count);
        JsonObject price = new JsonObject();
        price.addProperty("price", money(CatalogueApi.unitPrice(user, b.commodity(line.get("commodityId").getAsString()), count)));
        return ok(price);
    }
}
