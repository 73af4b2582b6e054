/*
 * Registers four routes whose handlers turn the shared data object into the answers the app's
 * screens read, reusing commodityCard, factoryCard and postCard for the list items and passing
 * every image through img with the request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.img;
import static backend.Backend.money;
import static backend.Backend.ok;

/** The replacement backend's start, home page, category tree and community front page. */
class HomeApi {

    static void register(Backend b) {
        b.routes.put("app/homePage/firstImg", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("firstImg", img(r, b.data.get("startImage").getAsString()));
            return ok(data);
        });
        b.routes.put("app/homePage/init", r -> ok(home(b, r)));
        b.routes.put("app/sortPage/init", r -> ok(sortTree(b, r)));
        b.routes.put("app/community/init", r -> ok(communityFront(b, r)));
    }

    static JsonObject home(Backend b, Backend.Request r) {
        JsonObject d = b.data;
        JsonObject home = new JsonObject();
        home.addProperty("defautSearch", d.get("defaultSearch").getAsString());
        home.addProperty("noviceGuide", d.get("noviceGuide").getAsString());
        home.addProperty("UGoods", d.get("UGoods").getAsString());
        JsonArray carousel = new JsonArray();
        for (JsonObject banner : Backend.list(d.getAsJsonArray("banners"))) {
            JsonObject c = new JsonObject();
            c.addProperty("carouselImageId", banner.get("id").getAsString());
            c.addProperty("carouselImageUrl", img(r, banner.get("image").getAsString()));
            c.addProperty("linkType", banner.get("linkType").getAsString());
            c.addProperty("linkUrl", banner.get("linkUrl").getAsString());
            c.addProperty("linkHyper", banner.get("linkHyper").getAsString());
            carousel.add(c);
        }
        home.add("carouselImages", carousel);
        home.add("noticeMsg", d.getAsJsonArray("notices"));
        JsonObject ad = d.getAsJsonObject("advertisement");
        if (ad != null) {
            JsonObject advertisement = new JsonObject();
            advertisement.addProperty("advertisementImg", img(r, ad.get("image").getAsString()));
            advertisement.addProperty("linkType", ad.get("linkType").getAsString());
            advertisement.addProperty("linkUrl", ad.get("linkUrl").getAsString());
            if (ad.has("factoryId")) {
                advertisement.addProperty("factoryId", ad.get("factoryId").getAsString());
                advertisement.addProperty("factoryName", b.factory(ad.get("factoryId").getAsString()).get("name").getAsString());
            }
            home.add("advertisement", advertisement);
        }
        JsonObject tiles = d.getAsJsonObject("recommendImages");
        home.add("recommendChoosenImages", tile(r, tiles.getAsJsonObject("choosen")));
        home.add("recommendHotImages", tile(r, tiles.getAsJsonObject("hot")));
        home.add("recommendSeasonImages", tile(r, tiles.getAsJsonObject("season")));
        home.add("recommendFactoryImages", tile(r, tiles.getAsJsonObject("factory")));
        JsonArray goods = new JsonArray();
        for (JsonObject c : b.commodities()) {
            if (c.get("recommend").getAsBoolean()) goods.add(commodityCard(r, c));
        }
        home.add("recommendCommodityInfo", goods);
        JsonArray factories = new JsonArray();
        for (JsonObject f : b.factories()) {
            if (f.get("recommend").getAsBoolean()) factories.add(factoryCard(b, r, f));
        }
        home.add("recommendFactoryInfo", factories);
        JsonArray posts = new JsonArray();
        for (JsonObject p : Backend.list(d.getAsJsonArray("posts"))) {
            JsonObject post = new JsonObject();
            post.addProperty("communityPostId", p.get("id").getAsString());
            post.addProperty("communityPostAuthorName", p.get("authorName").getAsString());
            post.addProperty("communityPostAuthorAvatar", img(r, "avatar-" + p.get("userPhone").getAsString()));
            post.addProperty("postType", p.get("type").getAsInt());
            post.addProperty("content", p.get("content").getAsString());
            post.addProperty("browseVolume", p.get("browse").getAsString());
            JsonArray images = p.getAsJsonArray("images");
            post.addProperty("communityPostImages", images.size() == 0 ? "" : img(r, images.get(0).getAsString()));
            posts.add(post);
        }
        home.add("homePagePosts", posts);
        home.add("recommendType", new JsonArray());
        return home;
    }

    static JsonObject tile(Backend.Request r, JsonObject t) {
        JsonObject tile = new JsonObject();
        tile.addProperty("homePageImg", img(r, t.get("image").getAsString()));
        if (t.has("background")) tile.addProperty("backgroundImg", img(r, t.get("background").getAsString()));
        tile.addProperty("text", t.get("text").getAsString());
        tile.addProperty("describe", t.get("describe").getAsString());
        return tile;
    }

    /** A commodity as the lists show it (CommodityBean's fields). */
    static JsonObject commodityCard(Backend.Request r, JsonObject c) {
        JsonObject card = new JsonObject();
        card.addProperty("commodityId", c.get("id").getAsString());
        card.addProperty("commodityName", c.get("name").getAsString());
        card.addProperty("commodityImageUrl", img(r, "goods-" + c.get("id").getAsString()));
        card.addProperty("commodityPrice", money(c.get("price").getAsDouble()));
        card.addProperty("batchNumber", c.get("batch").getAsString());
        card.addProperty("commodityBatchNumber", c.get("batch").getAsString());
        card.addProperty("salesVolume", c.get("sales").getAsString());
        return card;
    }

    /** A factory card with its goods thumbnails (RecommendFactoryBean's fields). */
    static JsonObject factoryCard(Backend b, Backend.Request r, JsonObject f) {
        String id = f.get("id").getAsString();
        JsonObject card = new JsonObject();
        card.addProperty("factoryId", id);
        card.addProperty("factoryName", f.get("name").getAsString());
        card.addProperty("engName", f.get("engName").getAsString());
        card.addProperty("factoryAddress", f.get("address").getAsString());
        card.addProperty("mainCommodity", f.get("mainCommodity").getAsString());
        card.addProperty("factoryAvatar", img(r, "factory-" + id));
        card.addProperty("backgroundImg", img(r, "factory-bg-" + id));
        JsonArray goods = new JsonArray();
        for (JsonObject c : b.commodities()) {
            if (c.get("factoryId").getAsString().equals(id) && goods.size() < 3) goods.add(commodityCard(r, c));
        }
        card.add("commodityDTOList", goods);
        return card;
    }

    /**
     * The category tree, led by a "热门" type with typeId "0" that holds the models of the four best-selling
     * goods: the app looks up the real type of a model under a "0" type among the other types.
     */
    static JsonObject sortTree(Backend b, Backend.Request r) {
        JsonArray types = new JsonArray();
        JsonObject hot = new JsonObject();
        hot.addProperty("typeId", "0");
        hot.addProperty("typeName", "热门");
        hot.add("commodityModelDTOS", new JsonArray());
        types.add(hot);
        for (JsonObject t : Backend.list(b.data.getAsJsonArray("categories"))) {
            JsonObject type = new JsonObject();
            type.addProperty("typeId", t.get("id").getAsString());
            type.addProperty("typeName", t.get("name").getAsString());
            JsonArray models = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("models")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject model = new JsonObject();
                model.addProperty("modelId", m.get("id").getAsString());
                model.addProperty("modelName", m.get("name").getAsString());
                model.addProperty("modelImage", img(r, "model-" + m.get("id").getAsString()));
                model.addProperty("typeId", t.get("id").getAsString());
                models.add(model);
            }
            type.add("commodityModelDTOS", models);
            types.add(type);
        }
        for (JsonObject c : CatalogueApi.sorted(b.commodities(), c -> c.get("sales").getAsDouble(), true)) {
            JsonArray models = hot.getAsJsonArray("commodityModelDTOS");
            for (int i = 1; i < types.size() && models.size() < 4; i++) {
                for (JsonElement m : types.get(i).getAsJsonObject().getAsJsonArray("commodityModelDTOS")) {
                    if (m.getAsJsonObject().get("modelId").getAsString().equals(c.get("modelId").getAsString()) && !models.contains(m)) models.add(m);
                }
            }
        }
        JsonObject tree = new JsonObject();
        tree.add("commodityTypeDTOS", types);
        return tree;
    }

    /** Featured, hot (most browsed) and latest posts. */
    static JsonObject communityFront(Backend b, Backend.Request r) {
        List<JsonObject> posts = Backend.list(b.data.getAsJsonArray("posts"));
        JsonArray featured = new JsonArray();
        JsonArray common = new JsonArray();
        for (JsonObject p : posts) {
            if (p.get("featured").getAsBoolean()) featured.add(postCard(b, r, p));
            common.add(postCard(b, r, p));
        }
        List<JsonObject> byBrowse = new ArrayList<>(posts);
        byBrowse.sort(Comparator.comparingInt((JsonObject p) -> p.get("browse").getAsInt()).reversed());
        JsonArray hot = new JsonArray();
        for (JsonObject p : byBrowse.subList(0, Math.min(3, byBrowse.size()))) hot.add(postCard(b, r, p));
        JsonObject front = new JsonObject();
        front.addProperty("defaultSearch", b.data.get("defaultSearch").getAsString());
        front.add("featuredPosts", featured);
        front.add("hotPosts", hot);
        front.add("commonPosts", common);
        return front;
    }

    /** A post as the community lists show it (CommonPostsBean's fields). */
    static JsonObject postCard(Backend b, Backend.Request r, JsonObject p) {
        JsonObject post = new JsonObject();
        post.addProperty("communityPostId", p.get("id").getAsString());
        post.addProperty("userName", p.get("authorName").getAsString());
        post.addProperty("avatar", img(r, "avatar-" + p.get("userPhone").getAsString()));
        post.addProperty("postContent", p.get("content").getAsString());
        JsonArray urls = new JsonArray();
        for (JsonElement image : p.getAsJsonArray("images")) urls.add(img(r, image.getAsString()));
        post.addProperty("imageUrl", urls.size() == 0 ? "" : urls.get(0).getAsString());
        post.add("imageUrls", urls);
        post.addProperty("commentCount", String.valueOf(p.has("comments") ? p.getAsJsonArray("comments").size() : 0));
        post.addProperty("collectionCount", String.valueOf(p.has("collectors") ? p.getAsJsonArray("collectors").size() : 0));
        return post;
    }
}
