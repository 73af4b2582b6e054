package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

import static backend.Backend.SERVER_MESSAGE;
import static backend.Backend.fail;
import static backend.Backend.img;
import static backend.Backend.money;
import static backend.Backend.ok;

/**
 * The replacement backend's catalogue: curated goods and factory lists, rich texts, search, a
 * factory's shop, commodity detail and comments.
 * At start each commodity gets "variants" [{id, color, size, stock}] (every colour/size pair but
 * its "noVariant" ones; stock from "variantStock" or the commodity's "stock"); orders take stock
 * from there. A commodity's "comments" are {userPhone, authorName, content, images (placeholder
 * names or URLs), days (or time), tags}, newest added last or by days.
 */
class CatalogueApi {

    static void register(Backend b) {
        for (JsonObject c : b.commodities()) if (!c.has("variants")) c.add("variants", variants(c));
        b.routes.put("app/homePage/findInfoByRecommendType", r -> {
            String type = r.str("recommendType");
            List<JsonObject> goods = b.commodities().stream()
                    .filter(c -> c.getAsJsonArray("recommendTypes").contains(new JsonPrimitive(type)))
                    .collect(Collectors.toList());
            JsonObject heads = b.data.getAsJsonObject("recommendTypeHeads");
            return withHead(cards(r, Backend.page(goods, r.integer("pageNum", 1))),
                    heads.has(type) ? img(r, heads.get(type).getAsString()) : null);
        });
        b.routes.put("new/data/latelyCommodity", r -> cards(r, Backend.page(sorted(b.commodities(), c -> c.get("days").getAsDouble(), false), r.integer("pageNum", 1))));
        b.routes.put("app/homePage/findLimitRecommendCommodities", r -> cards(r, Backend.page(flagged(b.commodities(), "recommend"), r.integer("pageNum", 1))));
        b.routes.put("app/homePage/findLimitRecommendFactories", r -> factoryCards(b, r, flagged(b.factories(), "recommend")));
        b.routes.put("new/data/AllFactory", r -> factoryCards(b, r, b.factories()));
        b.routes.put("app/homePage/findInfoByMill", r -> withHead(factoryCards(b, r,
                sorted(flagged(b.factories(), "mill"), f -> f.get("popularity").getAsDouble(), true)), img(r, b.data.get("millHead").getAsString())));
        b.routes.put("new/data/richTextDetails", r -> {
            for (JsonObject t : Backend.list(b.data.getAsJsonArray("richTexts"))) {
                if (t.get("id").getAsString().equals(r.str("richTextId"))) {
                    JsonObject text = new JsonObject();
                    text.addProperty("richTextDetails", t.get("html").getAsString());
                    return ok(text);
                }
            }
            return fail(SERVER_MESSAGE, "内容不存在");
        });
        b.routes.put("app/homeSearchPage/searchPageInit", r -> ok(b.data.getAsJsonArray("hotWords")));
        b.routes.put("app/homeSearchPage/search", r -> search(b, r));
        b.routes.put("app/factory/searchCommodity", r -> shopGoods(b, r));
        b.routes.put("app/factory/findFactoryCommodityModels", r -> shopModels(b, r));
        b.routes.put("app/factory/detail", r -> factoryDetail(b, r));
        b.routes.put("app/commodity/detail", r -> detail(b, r));
        b.routes.put("app/commodity/findComments", r -> comments(b, r));
    }

    static JsonArray variants(JsonObject c) {
        JsonArray variants = new JsonArray();
        JsonArray missing = c.has("noVariant") ? c.getAsJsonArray("noVariant") : new JsonArray();
        JsonObject stocks = c.has("variantStock") ? c.getAsJsonObject("variantStock") : new JsonObject();
        for (JsonElement color : c.getAsJsonArray("colors")) {
            for (JsonElement size : c.getAsJsonArray("sizes")) {
                String key = color.getAsString() + "/" + size.getAsString();
                if (missing.contains(new JsonPrimitive(key))) continue;
                JsonObject v = new JsonObject();
                v.addProperty("id", c.get("id").getAsString() + String.format("%02d", variants.size() + 1));
                v.addProperty("color", color.getAsString());
                v.addProperty("size", size.getAsString());
                v.addProperty("stock", stocks.has(key) ? stocks.get(key).getAsInt() : c.get("stock").getAsInt());
                variants.add(v);
            }
        }
        return variants;
    }

    /** The variant with this commodityParameterId, or null. */
    static JsonObject variant(Backend b, String id) {
        for (JsonObject c : b.commodities()) {
            for (JsonObject v : Backend.list(c.getAsJsonArray("variants"))) if (v.get("id").getAsString().equals(id)) return v;
        }
        return null;
    }

    /** What a user pays for one piece when buying count: a wholesaler the tier price, others the retail price. */
    static double unitPrice(Backend.User user, JsonObject c, int count) {
        if (!wholesaler(user)) return c.get("retailPrice").getAsDouble();
        List<JsonObject> tiers = Backend.list(c.getAsJsonArray("tiers"));
        double price = tiers.get(0).get("price").getAsDouble();
        for (JsonObject t : tiers) if (count >= t.get("min").getAsInt()) price = t.get("price").getAsDouble();
        return price;
    }

    static boolean wholesaler(Backend.User user) {
        return user != null && ("2".equals(user.shopType) || "2.0".equals(user.shopType));
    }

    static JsonObject cards(Backend.Request r, List<JsonObject> goods) {
        JsonArray list = new JsonArray();
        for (JsonObject c : goods) list.add(HomeApi.commodityCard(r, c));
        return ok(list);
    }

    static JsonObject factoryCards(Backend b, Backend.Request r, List<JsonObject> factories) {
        JsonArray list = new JsonArray();
        for (JsonObject f : Backend.page(factories, r.integer("pageNum", 1))) list.add(HomeApi.factoryCard(b, r, f));
        return ok(list);
    }

    static JsonObject withHead(JsonObject reply, String headImg) {
        reply.addProperty("headImg", headImg);
        return reply;
    }

    static List<JsonObject> flagged(List<JsonObject> all, String flag) {
        return all.stream().filter(o -> o.get(flag).getAsBoolean()).collect(Collectors.toList());
    }

    static List<JsonObject> sorted(List<JsonObject> all, ToDoubleFunction<JsonObject> key, boolean desc) {
        Comparator<JsonObject> order = Comparator.comparingDouble(key);
        List<JsonObject> result = new ArrayList<>(all);
        result.sort(desc ? order.reversed() : order);
        return result;
    }

    /** Sorts by orderType's key when it has one ("0" or unknown: catalogue order). */
    static List<JsonObject> sorted(List<JsonObject> all, Map<String, ToDoubleFunction<JsonObject>> keys, String orderType, boolean desc) {
        return keys.containsKey(orderType) ? sorted(all, keys.get(orderType), desc) : all;
    }

    static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /**
     * Goods (searchType 0, also by typeId) or factories (1) whose names hold searchName, sorted and paged.
     * isDesc turns only the sorts that the app shows with a direction (goods price and batch, factory
     * type); the others list the highest first.
     */
    static JsonObject search(Backend b, Backend.Request r) {
        String words = r.str("searchName").trim();
        String orderType = r.str("orderType");
        boolean desc = !"0".equals(r.str("isDesc"));
        if ("1".equals(r.str("searchType"))) {
            List<JsonObject> found = b.factories().stream()
                    .filter(f -> (str(f, "name") + str(f, "engName") + str(f, "mainCommodity") + str(f, "address")).contains(words))
                    .collect(Collectors.toList());
            Map<String, ToDoubleFunction<JsonObject>> keys = new HashMap<>();
            keys.put("1", f -> f.get("popularity").getAsDouble());
            keys.put("2", f -> f.get("popularity").getAsDouble());
            keys.put("3", f -> factoryType(b, str(f, "id")));
            JsonArray list = new JsonArray();
            for (JsonObject f : Backend.page(sorted(found, keys, orderType, desc || !"3".equals(orderType)), r.integer("pageNum", 1))) list.add(HomeApi.factoryCard(b, r, f));
            return ok(list);
        }
        String typeId = r.str("typeId");
        List<JsonObject> found = b.commodities().stream()
                .filter(c -> typeId.isEmpty() || str(c, "typeId").equals(typeId))
                .filter(c -> haystack(b, c).contains(words))
                .collect(Collectors.toList());
        Map<String, ToDoubleFunction<JsonObject>> keys = new HashMap<>();
        keys.put("1", c -> c.get("popularity").getAsDouble());
        keys.put("2", c -> c.get("sales").getAsDouble());
        keys.put("3", c -> c.get("price").getAsDouble());
        keys.put("4", c -> c.get("batch").getAsDouble());
        keys.put("5", c -> b.factory(str(c, "factoryId")).get("popularity").getAsDouble());
        boolean turns = "3".equals(orderType) || "4".equals(orderType);
        return cards(r, Backend.page(sorted(found, keys, orderType, desc || !turns), r.integer("pageNum", 1)));
    }

    /** What a goods search looks in: the name, its model and type names and its factory's name. */
    static String haystack(Backend b, JsonObject c) {
        StringBuilder text = new StringBuilder(str(c, "name")).append(' ').append(str(b.factory(str(c, "factoryId")), "name"));
        for (JsonObject t : Backend.list(b.data.getAsJsonArray("categories"))) {
            if (!str(t, "id").equals(str(c, "typeId"))) continue;
            text.append(' ').append(str(t, "name"));
            for (JsonObject m : Backend.list(t.getAsJsonArray("models"))) if (str(m, "id").equals(str(c, "modelId"))) text.append(' ').append(str(m, "name"));
        }
        return text.toString();
    }

    static String modelName(Backend b, JsonObject c) {
        for (JsonObject t : Backend.list(b.data.getAsJsonArray("categories"))) {
            for (JsonObject m : Backend.list(t.getAsJsonArray("models"))) if (str(m, "id").equals(str(c, "modelId"))) return str(m, "name");
        }
        return "";
    }

    /** A factory's type: the type of its first commodity. */
    static double factoryType(Backend b, String factoryId) {
        for (JsonObject c : b.commodities()) if (str(c, "factoryId").equals(factoryId)) return c.get("typeId").getAsDouble();
        return 0;
    }

    static List<JsonObject> goodsOf(Backend b, String factoryId) {
        return b.commodities().stream().filter(c -> str(c, "factoryId").equals(factoryId)).collect(Collectors.toList());
    }

    /** A factory's goods for its shop (login needed): commodityName filter, orderType 1 popularity, 3 sales, 5/4 price up/down, 6/7 batch up/down. */
    static JsonObject shopGoods(Backend b, Backend.Request r) {
        if (b.session(r) == null) return Backend.loginFailure(r);
        if (b.factory(r.str("factoryId")) == null) return fail(SERVER_MESSAGE, "厂家不存在");
        String words = r.str("commodityName").trim();
        List<JsonObject> goods = goodsOf(b, r.str("factoryId")).stream().filter(c -> str(c, "name").contains(words)).collect(Collectors.toList());
        String orderType = r.str("orderType");
        Map<String, ToDoubleFunction<JsonObject>> keys = new HashMap<>();
        keys.put("1", c -> c.get("popularity").getAsDouble());
        keys.put("3", c -> c.get("sales").getAsDouble());
        keys.put("4", c -> c.get("price").getAsDouble());
        keys.put("5", c -> c.get("price").getAsDouble());
        keys.put("6", c -> c.get("batch").getAsDouble());
        keys.put("7", c -> c.get("batch").getAsDouble());
        boolean desc = !"5".equals(orderType) && !"6".equals(orderType);
        JsonArray list = new JsonArray();
        for (JsonObject c : Backend.page(sorted(goods, keys, orderType, desc), r.integer("pageNum", 1))) {
            JsonObject item = new JsonObject();
            item.addProperty("commodityId", str(c, "id"));
            item.addProperty("commodityName", str(c, "name"));
            item.addProperty("commodityImage", img(r, "goods-" + str(c, "id")));
            item.addProperty("commodityPrice", money(c.get("price").getAsDouble()));
            item.addProperty("commodityBatchNumber", str(c, "batch"));
            list.add(item);
        }
        return ok(list);
    }

    /** A factory's goods grouped by model (login needed). */
    static JsonObject shopModels(Backend b, Backend.Request r) {
        if (b.session(r) == null) return Backend.loginFailure(r);
        if (b.factory(r.str("factoryId")) == null) return fail(SERVER_MESSAGE, "厂家不存在");
        Map<String, JsonArray> models = new LinkedHashMap<>();
        for (JsonObject c : goodsOf(b, r.str("factoryId"))) {
            JsonObject item = new JsonObject();
            item.addProperty("commodityId", str(c, "id"));
            item.addProperty("commodityName", str(c, "name"));
            item.addProperty("defaultImage", img(r, "goods-" + str(c, "id")));
            item.addProperty("commodityPrice", money(c.get("price").getAsDouble()));
            item.addProperty("batchNumber", str(c, "batch"));
            models.computeIfAbsent(modelName(b, c), k -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : models.entrySet()) {
            JsonObject model = new JsonObject();
            model.addProperty("modelName", e.getKey());
            model.add("factoryModelGoods", e.getValue());
            list.add(model);
        }
        return ok(list);
    }

    /** A factory's profile (login needed). */
    static JsonObject factoryDetail(Backend b, Backend.Request r) {
        if (b.session(r) == null) return Backend.loginFailure(r);
        JsonObject f = b.factory(r.str("factoryId"));
        if (f == null) return fail(SERVER_MESSAGE, "厂家不存在");
        String id = str(f, "id");
        JsonObject detail = new JsonObject();
        detail.addProperty("factoryName", str(f, "name"));
        detail.addProperty("factoryIntroduce", str(f, "intro"));
        detail.addProperty("factoryScale", str(f, "scale"));
        detail.addProperty("mainCommodity", str(f, "mainCommodity"));
        detail.addProperty("brandName", str(f, "brand"));
        detail.addProperty("factoryAddress", str(f, "address"));
        detail.addProperty("avatar", img(r, "factory-" + id));
        detail.addProperty("backgroundImg", img(r, "factory-bg-" + id));
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 3; i++) images.add(img(r, "factory-" + id + "-" + i));
        detail.add("factoryImages", images);
        return ok(detail);
    }

    /** A commodity's detail: a wholesaler (by shopId) gets the tier prices and minimum batch, others the retail price. */
    static JsonObject detail(Backend b, Backend.Request r) {
        JsonObject c = b.commodity(r.str("commodityId"));
        if (c == null) return fail(SERVER_MESSAGE, "商品不存在");
        JsonObject f = b.factory(str(c, "factoryId"));
        String id = str(c, "id");
        boolean wholesale = wholesaler(b.byShopId(r.str("shopId")));
        JsonObject d = new JsonObject();
        d.addProperty("accountNumber", str(f, "phone"));
        d.addProperty("batchNumbers", wholesale ? str(c, "batch") : "1");
        d.addProperty("commentPrice", money(c.get("retailPrice").getAsDouble()));
        d.addProperty("commodityId", id);
        d.addProperty("commodityIntroduction", str(c, "name") + "，" + str(f, "name") + "出品");
        d.addProperty("commodityName", str(c, "name"));
        d.addProperty("commodityType", modelName(b, c));
        d.addProperty("factoryId", str(f, "id"));
        d.addProperty("factoryName", str(f, "name"));
        JsonArray variants = new JsonArray();
        int inventory = 0;
        for (JsonObject v : Backend.list(c.getAsJsonArray("variants"))) {
            JsonObject item = new JsonObject();
            item.addProperty("color", str(v, "color"));
            item.addProperty("size", str(v, "size"));
            item.addProperty("inventory", str(v, "stock"));
            item.addProperty("commodityParameterId", str(v, "id"));
            item.addProperty("num", "0");
            variants.add(item);
            inventory += v.get("stock").getAsInt();
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("factoryCommodityDefaultImage", img(r, "goods-" + id));
        cart.addProperty("factoryCommodityName", str(c, "name"));
        cart.addProperty("salesVolume", str(c, "sales"));
        cart.add("list", variants);
        d.add("goodsCartParameter", cart);
        d.addProperty("graphicType", 0);
        JsonObject parameters = new JsonObject();
        parameters.addProperty("commodityBrand", str(f, "brand"));
        parameters.add("commodityColor", c.getAsJsonArray("colors"));
        parameters.add("commoditySize", c.getAsJsonArray("sizes"));
        parameters.addProperty("commodityInventory", String.valueOf(inventory));
        parameters.addProperty("commodityOrigin", str(f, "address").substring(0, 3));
        parameters.addProperty("commodityParameterId", variants.size() == 0 ? "" : str(variants.get(0).getAsJsonObject(), "commodityParameterId"));
        d.add("parameterDTOS", parameters);
        d.addProperty("salesVolume", str(c, "sales"));
        List<JsonObject> comments = commentsOf(c);
        JsonObject first = comments.isEmpty() ? new JsonObject() : comment(r, comments.get(0));
        first.addProperty("count", comments.size());
        JsonArray commentDTOs = new JsonArray();
        commentDTOs.add(first);
        d.add("commentDTOs", commentDTOs);
        JsonArray images = new JsonArray();
        images.add(img(r, "goods-" + id));
        for (int i = 2; i <= 3; i++) images.add(img(r, "goods-" + id + "-" + i));
        d.add("commodityImages", images);
        JsonArray details = new JsonArray();
        for (int i = 1; i <= 3; i++) details.add(img(r, "detail-" + id + "-" + i));
        d.add("detailsImg", details);
        d.add("goodsDetailsImg", details);
        JsonArray tiers = new JsonArray();
        List<JsonObject> tierList = Backend.list(c.getAsJsonArray("tiers"));
        for (int i = 0; wholesale && i < tierList.size(); i++) {
            JsonObject tier = new JsonObject();
            tier.addProperty("commodityDiscountCommodityId", id);
            tier.addProperty("commodityDiscountPrice", money(tierList.get(i).get("price").getAsDouble()));
            tier.addProperty("minCount", str(tierList.get(i), "min"));
            tier.addProperty("maxCount", i + 1 < tierList.size() ? str(tierList.get(i + 1), "min") : "");
            tiers.add(tier);
        }
        d.add("priceDTOS", tiers);
        return ok(d);
    }

    /** A commodity's comments, newest first, with their tags. */
    static JsonObject comments(Backend b, Backend.Request r) {
        JsonObject c = b.commodity(r.str("commodityId"));
        if (c == null) return fail(SERVER_MESSAGE, "商品不存在");
        List<JsonObject> all = commentsOf(c);
        Set<String> tags = new LinkedHashSet<>();
        for (JsonObject comment : all) {
            if (comment.has("tags")) for (JsonElement tag : comment.getAsJsonArray("tags")) tags.add(tag.getAsString());
        }
        JsonArray label = new JsonArray();
        tags.forEach(label::add);
        JsonArray list = new JsonArray();
        for (JsonObject comment : Backend.page(all, r.integer("pageNum", 1))) list.add(comment(r, comment));
        JsonObject data = new JsonObject();
        data.add("label", label);
        data.add("findCommodityCommentsResultDTOPage", list);
        return ok(data);
    }

    static List<JsonObject> commentsOf(JsonObject c) {
        List<JsonObject> all = c.has("comments") ? Backend.list(c.getAsJsonArray("comments")) : new ArrayList<>();
        List<JsonObject> newest = new ArrayList<>(all);
        Collections.reverse(newest);
        newest.sort(Comparator.comparingInt(o -> o.has("days") ? o.get("days").getAsInt() : 0));
        return newest;
    }

    /** A comment as the app shows it (both comment beans' fields). */
    static JsonObject comment(Backend.Request r, JsonObject o) {
        JsonArray images = new JsonArray();
        for (JsonElement image : o.getAsJsonArray("images")) images.add(image.getAsString().startsWith("http") ? image.getAsString() : img(r, image.getAsString()));
        JsonObject comment = new JsonObject();
        comment.addProperty("authorAvatar", img(r, "avatar-" + str(o, "userPhone")));
        comment.addProperty("authorName", str(o, "authorName"));
        comment.addProperty("commentContent", str(o, "content"));
        comment.add("commentImage", images);
        comment.add("commentImages", images);
        comment.addProperty("createTime", o.has("time") ? str(o, "time") : LocalDate.now().minusDays(o.get("days").getAsInt()).toString());
        comment.addProperty("graphicType", images.size() > 0 ? 1 : 0);
        comment.addProperty("purchasedProductId", o.has("purchasedProductId") ? str(o, "purchasedProductId") : "");
        return comment;
    }
}
