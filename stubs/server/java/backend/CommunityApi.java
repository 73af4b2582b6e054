/*
 * Serves the community routes by reading and changing the JSON held in b.data, and answers each
 * request through ok or fail. register must run before any handler does. It replaces postSearches
 * and chatFriends with empty objects. It also gives every post empty comments and collectors
 * arrays, and every comment an empty likes array, wherever these are missing, because the handlers
 * read them without checking. Replies sit in the post's comments array as flat entries, and each
 * one's replyTo names its top comment. A record's time comes from its stored "time", or, failing
 * that, is 09:30 on the day that is "days" days before today. Post lists, details and message
 * feeds are built from these records on each request, and each user's search history holds at most
 * six distinct terms, the latest first.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.Backend.SERVER_MESSAGE;
import static backend.Backend.fail;
import static backend.Backend.img;
import static backend.Backend.ok;

/**
 * The replacement backend's community: post lists and search, publishing, a post's detail,
 * collections, comments, replies and their likes, my community, the message centre and the
 * customer-service chat friend. Each post in data "posts" (newest first) has "collectors" (phones)
 * and "comments" [{id, userPhone, authorName, content, days or time, replyTo (the id of the comment
 * a reply answers), likes [{userPhone, authorName, days or time}]}]. Post searches are kept by phone
 * in data "postSearches", chat friends by phone in data "chatFriends".
 */
class CommunityApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** A record's stored "time": to the minute (seeded) or, for new records, to the nanosecond. */
    static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss.SSSSSSSSS]");

    static void register(Backend b) {
        b.data.add("postSearches", new JsonObject());
        b.data.add("chatFriends", new JsonObject());
        for (JsonObject p : posts(b)) {
            if (!p.has("comments")) p.add("comments", new JsonArray());
            if (!p.has("collectors")) p.add("collectors", new JsonArray());
            for (JsonObject c : comments(p)) if (!c.has("likes")) c.add("likes", new JsonArray());
        }
        b.routes.put("app/community/morePost", r -> morePost(b, r));
        b.routes.put("app/community/findKeyword", r -> {
            Set<String> words = new LinkedHashSet<>();
            Backend.User user = b.byShopId(r.str("shopId"));
            if (user != null && searches(b).has(user.phone)) searches(b).getAsJsonArray(user.phone).forEach(w -> words.add(w.getAsString()));
            b.data.getAsJsonArray("postHotWords").forEach(w -> words.add(w.getAsString()));
            JsonArray list = new JsonArray();
            words.forEach(list::add);
            return ok(list);
        });
        b.routes.put("app/community/searchPosts", r -> searchPosts(b, r));
        b.routes.put("app/community/submitPost", r -> submitPost(b, r));
        b.routes.put("app/community/postDetail", r -> postDetail(b, r));
        b.routes.put("app/community/collectPost", r -> collectPost(b, r));
        b.routes.put("app/community/commentPost", r -> commentPost(b, r));
        b.routes.put("app/community/likeCommentPost", r -> like(b, r, true));
        b.routes.put("app/community/dontLikeCommentPost", r -> like(b, r, false));
        b.routes.put("app/community/commentPostDetail", r -> commentPostDetail(b, r));
        b.routes.put("app/user/myCommunityInit", r -> myCommunity(b, r, true));
        b.routes.put("app/user/myCommunityMore", r -> myCommunity(b, r, false));
        b.routes.put("app/homePage/initMsg", r -> messages(b, r));
        b.routes.put("app/user/addFriendSingle", r -> addFriend(b, r));
    }

    // ---- state ----

    static List<JsonObject> posts(Backend b) {
        return Backend.list(b.data.getAsJsonArray("posts"));
    }

    static List<JsonObject> comments(JsonObject post) {
        return Backend.list(post.getAsJsonArray("comments"));
    }

    static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (str(o, "id").equals(id)) return o;
        return null;
    }

    /** The post that holds the comment with this id, or null. */
    static JsonObject postOfComment(Backend b, String commentId) {
        for (JsonObject p : posts(b)) if (byId(comments(p), commentId) != null) return p;
        return null;
    }

    static JsonObject searches(Backend b) {
        return b.data.getAsJsonObject("postSearches");
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static LocalDateTime time(JsonObject o) {
        return o.has("time") ? LocalDateTime.parse(str(o, "time"), STORED)
                : LocalDate.now().minusDays(o.get("days").getAsInt()).atTime(9, 30);
    }

    /** A new record by the user: userPhone, authorName and the time now. */
    static JsonObject record(Backend.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("userPhone", user.phone);
        o.addProperty("authorName", user.userName);
        o.addProperty("time", LocalDateTime.now().format(STORED));
        return o;
    }

    /** A record's author by the name the account has now (the stored name for others). */
    static String name(Backend b, JsonObject o) {
        Backend.User user = b.user(str(o, "userPhone"));
        return user != null && !user.userName.isEmpty() ? user.userName : str(o, "authorName");
    }

    static String avatar(Backend b, Backend.Request r, String phone) {
        Backend.User user = b.user(phone);
        return user != null && !user.avatar.isEmpty() ? user.avatar : img(r, "avatar-" + phone);
    }

    /** The phone of the user a request's shopId names (no token needed), or "" for a guest. */
    static String viewer(Backend b, Backend.Request r) {
        Backend.User user = b.byShopId(r.str("shopId"));
        return user == null ? "" : user.phone;
    }

    static boolean liked(JsonObject comment, String phone) {
        for (JsonObject like : Backend.list(comment.getAsJsonArray("likes"))) if (str(like, "userPhone").equals(phone)) return true;
        return false;
    }

    static boolean collected(JsonObject post, String phone) {
        return post.getAsJsonArray("collectors").contains(new JsonPrimitive(phone));
    }

    /** A post's comments (not replies), newest first. */
    static List<JsonObject> topComments(JsonObject post) {
        List<JsonObject> list = comments(post).stream().filter(c -> !c.has("replyTo")).collect(Collectors.toList());
        list.sort(Comparator.comparing(CommunityApi::time).reversed());
        return list;
    }

    /** The replies to a comment, oldest first. */
    static List<JsonObject> replies(JsonObject post, String commentId) {
        List<JsonObject> list = comments(post).stream().filter(c -> str(c, "replyTo").equals(commentId)).collect(Collectors.toList());
        list.sort(Comparator.comparing(CommunityApi::time));
        return list;
    }

    static JsonArray images(Backend.Request r, JsonObject post) {
        JsonArray urls = new JsonArray();
        for (JsonElement image : post.getAsJsonArray("images")) urls.add(img(r, image.getAsString()));
        return urls;
    }

    // ---- lists and search ----

    /** serialNumber "2": all posts (commonPosts); "1": hottest first (hotPosts) and the featured ones. Paged when pageNum is sent. */
    static JsonObject morePost(Backend b, Backend.Request r) {
        List<JsonObject> posts = posts(b);
        String phone = viewer(b, r);
        JsonObject data = new JsonObject();
        if ("2".equals(r.str("serialNumber"))) {
            data.add("commonPosts", cards(b, r, paged(r, posts), phone));
        } else if ("1".equals(r.str("serialNumber"))) {
            List<JsonObject> hot = new ArrayList<>(posts);
            hot.sort(Comparator.comparingInt((JsonObject p) -> p.get("browse").getAsInt()).reversed());
            data.add("hotPosts", cards(b, r, paged(r, hot), phone));
            data.add("featuredPosts", cards(b, r, paged(r, posts.stream().filter(p -> p.get("featured").getAsBoolean()).collect(Collectors.toList())), phone));
        } else {
            return fail(SERVER_MESSAGE, "参数错误");
        }
        return ok(data);
    }

    static List<JsonObject> paged(Backend.Request r, List<JsonObject> all) {
        return r.str("pageNum").isEmpty() ? all : Backend.page(all, r.integer("pageNum", 1));
    }

    static JsonArray cards(Backend b, Backend.Request r, List<JsonObject> posts, String phone) {
        JsonArray list = new JsonArray();
        for (JsonObject p : posts) {
            JsonObject card = HomeApi.postCard(b, r, p);
            card.addProperty("isCollection", collected(p, phone));
            list.add(card);
        }
        return list;
    }

    /** Posts whose text or author holds searchName, newest first, paged; a user's search is kept for findKeyword. */
    static JsonObject searchPosts(Backend b, Backend.Request r) {
        String words = r.str("searchName").trim();
        Backend.User user = b.byShopId(r.str("shopId"));
        if (user != null && !words.isEmpty() && !words.contains(",")) {
            JsonArray kept = new JsonArray();
            kept.add(words);
            if (searches(b).has(user.phone)) {
                for (JsonElement w : searches(b).getAsJsonArray(user.phone)) if (!w.getAsString().equals(words) && kept.size() < 6) kept.add(w);
            }
            searches(b).add(user.phone, kept);
        }
        List<JsonObject> found = posts(b).stream().filter(p -> (str(p, "content") + " " + name(b, p)).contains(words)).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject p : Backend.page(found, r.integer("pageNum", 1))) {
            Backend.User author = b.user(str(p, "userPhone"));
            JsonArray urls = images(r, p);
            JsonObject item = new JsonObject();
            item.addProperty("commentCount", comments(p).size());
            item.addProperty("communityPostAuthorAvatar", avatar(b, r, str(p, "userPhone")));
            item.addProperty("communityPostAuthorId", author == null ? "" : author.shopId);
            item.addProperty("communityPostAuthorName", name(b, p));
            item.addProperty("communityPostId", str(p, "id"));
            item.addProperty("communityPostImage", urls.size() == 0 ? "" : urls.get(0).getAsString());
            item.add("communityPostImages", urls);
            item.addProperty("content", str(p, "content"));
            list.add(item);
        }
        return ok(list);
    }

    // ---- publishing and a post's detail ----

    /** A new post (first in every list): postContent and postImages, the uploaded URLs (comma-separated when several). */
    static JsonObject submitPost(Backend b, Backend.Request r) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        String content = r.str("postContent").trim();
        JsonArray images = new JsonArray();
        for (String url : r.str("postImages").split(",")) if (!url.trim().isEmpty()) images.add(url.trim());
        if (content.isEmpty()) return fail(SERVER_MESSAGE, "帖子内容不能为空！");
        if (images.size() == 0) return fail(SERVER_MESSAGE, "帖子附图不能为空！");
        if (images.size() > 9) return fail(SERVER_MESSAGE, "帖子附图最多9张");
        JsonObject post = record(user);
        post.addProperty("id", b.newId());
        post.addProperty("type", posts(b).size() % 3 + 1);
        post.addProperty("featured", false);
        post.addProperty("content", content);
        post.add("images", images);
        post.addProperty("browse", 0);
        post.add("comments", new JsonArray());
        post.add("collectors", new JsonArray());
        JsonArray posts = new JsonArray();
        posts.add(post);
        posts.addAll(b.data.getAsJsonArray("posts"));
        b.data.add("posts", posts);
        return ok(null);
    }

    /** A post with one page of its comments (page 1 counts a view); like and collection marks for the shopId's user. */
    static JsonObject postDetail(Backend b, Backend.Request r) {
        JsonObject p = byId(posts(b), r.str("postId"));
        if (p == null) return fail(SERVER_MESSAGE, "帖子不存在");
        int page = r.integer("page", 1);
        if (page <= 1) p.addProperty("browse", p.get("browse").getAsInt() + 1);
        String phone = viewer(b, r);
        JsonArray urls = images(r, p);
        JsonObject detail = new JsonObject();
        detail.addProperty("communityPostId", str(p, "id"));
        detail.addProperty("content", str(p, "content"));
        detail.addProperty("graphicImageUrl", urls.size() == 0 ? "" : urls.get(0).getAsString());
        detail.add("graphicImageUrls", urls);
        detail.addProperty("isCollection", collected(p, phone));
        JsonArray list = new JsonArray();
        for (JsonObject c : Backend.page(topComments(p), page)) {
            List<JsonObject> replies = replies(p, str(c, "id"));
            JsonObject summary = new JsonObject();
            summary.addProperty("count", String.valueOf(replies.size()));
            summary.addProperty("ownerName", replies.isEmpty() ? "" : name(b, replies.get(0)));
            JsonObject comment = comment(b, r, c, phone);
            comment.add("comments", summary);
            list.add(comment);
        }
        detail.add("commentPosts", list);
        return ok(detail);
    }

    /** A comment or reply as the app shows it. */
    static JsonObject comment(Backend b, Backend.Request r, JsonObject c, String phone) {
        JsonObject comment = new JsonObject();
        comment.addProperty("communityCommentId", str(c, "id"));
        comment.addProperty("avatar", avatar(b, r, str(c, "userPhone")));
        comment.addProperty("ownerName", name(b, c));
        comment.addProperty("commentContent", str(c, "content"));
        comment.addProperty("createTime", time(c).format(TIME));
        comment.addProperty("likeCount", String.valueOf(c.getAsJsonArray("likes").size()));
        comment.addProperty("like", liked(c, phone));
        return comment;
    }

    /** type "1" collects, "0" cancels, anything else toggles. */
    static JsonObject collectPost(Backend b, Backend.Request r) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        JsonObject p = byId(posts(b), r.str("postId"));
        if (p == null) return fail(SERVER_MESSAGE, "帖子不存在");
        JsonArray collectors = p.getAsJsonArray("collectors");
        JsonPrimitive phone = new JsonPrimitive(user.phone);
        boolean collect = "1".equals(r.str("type")) || !"0".equals(r.str("type")) && !collectors.contains(phone);
        collectors.remove(phone);
        if (collect) collectors.add(phone);
        return ok(null);
    }

    /** A comment on postId, or with replyCommentId a reply (a reply to a reply joins the same thread). */
    static JsonObject commentPost(Backend b, Backend.Request r) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        JsonObject p = byId(posts(b), r.str("postId"));
        if (p == null) return fail(SERVER_MESSAGE, "帖子不存在");
        String content = r.str("content").trim();
        if (content.isEmpty()) return fail(SERVER_MESSAGE, "评论内容不能为空");
        JsonObject comment = record(user);
        comment.addProperty("id", b.newId());
        comment.addProperty("content", content);
        if (!r.str("replyCommentId").isEmpty()) {
            JsonObject target = byId(comments(p), r.str("replyCommentId"));
            if (target == null) return fail(SERVER_MESSAGE, "评论不存在");
            comment.addProperty("replyTo", target.has("replyTo") ? str(target, "replyTo") : str(target, "id"));
        }
        comment.add("likes", new JsonArray());
        p.getAsJsonArray("comments").add(comment);
        return ok(null);
    }

    /** Likes (or takes back the like of) the comment or reply whose id comes as postId. */
    static JsonObject like(Backend b, Backend.Request r, boolean like) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        JsonObject p = postOfComment(b, r.str("postId"));
        if (p == null) return fail(SERVER_MESSAGE, "评论不存在");
        JsonObject c = byId(comments(p), r.str("postId"));
        JsonArray likes = c.getAsJsonArray("likes");
        if (like == liked(c, user.phone)) return fail(SERVER_MESSAGE, like ? "您已经赞过了" : "您还没有赞过");
        if (like) likes.add(record(user));
        else for (int i = likes.size() - 1; i >= 0; i--) if (str(likes.get(i).getAsJsonObject(), "userPhone").equals(user.phone)) likes.remove(i);
        return ok(null);
    }

    /** A comment with one page of its replies, oldest first. */
    static JsonObject commentPostDetail(Backend b, Backend.Request r) {
        String id = r.str("communityCommentId");
        JsonObject p = postOfComment(b, id);
        if (p == null) return fail(SERVER_MESSAGE, "评论不存在");
        String phone = viewer(b, r);
        JsonObject detail = comment(b, r, byId(comments(p), id), phone);
        JsonArray list = new JsonArray();
        for (JsonObject reply : Backend.page(replies(p, id), r.integer("page", 1))) list.add(comment(b, r, reply, phone));
        detail.add("list", list);
        return ok(detail);
    }

    // ---- my community, messages, chat ----

    /** The overview: the first three of my posts and of my collected posts; else one page of communityType 0 (posts) or 1 (collections). */
    static JsonObject myCommunity(Backend b, Backend.Request r, boolean overview) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        String type = overview ? "" : r.str("communityType");
        JsonObject data = new JsonObject();
        if (!type.equals("1")) {
            JsonArray list = new JsonArray();
            for (JsonObject p : part(r, posts(b).stream().filter(p -> str(p, "userPhone").equals(user.phone)).collect(Collectors.toList()), overview)) {
                JsonArray urls = images(r, p);
                JsonObject post = new JsonObject();
                post.addProperty("postId", str(p, "id"));
                post.addProperty("postContent", str(p, "content"));
                post.addProperty("postImage", urls.size() == 0 ? "" : urls.get(0).getAsString());
                post.add("postImages", urls);
                post.addProperty("createTime", String.format("%02d %d", time(p).getDayOfMonth(), time(p).getMonthValue()));
                list.add(post);
            }
            data.add("myPosts", list);
        }
        if (!type.equals("0")) {
            JsonArray list = new JsonArray();
            for (JsonObject p : part(r, posts(b).stream().filter(p -> collected(p, user.phone)).collect(Collectors.toList()), overview)) {
                JsonArray urls = images(r, p);
                JsonObject post = new JsonObject();
                post.addProperty("postId", str(p, "id"));
                post.addProperty("userName", name(b, p));
                post.addProperty("postContent", str(p, "content"));
                post.addProperty("postImage", urls.size() == 0 ? "" : urls.get(0).getAsString());
                post.addProperty("createTime", time(p).toLocalDate().toString());
                list.add(post);
            }
            data.add("myCollectPosts", list);
        }
        return overview || type.equals("0") || type.equals("1") ? ok(data) : fail(SERVER_MESSAGE, "参数错误");
    }

    static List<JsonObject> part(Backend.Request r, List<JsonObject> all, boolean overview) {
        return overview ? all.subList(0, Math.min(3, all.size())) : Backend.page(all, r.integer("page", 1));
    }

    /** Community messages (others' comments on my posts, replies to my comments, likes of my comments) and the system notices, newest first. */
    static JsonObject messages(Backend b, Backend.Request r) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        List<JsonObject> community = new ArrayList<>();
        for (JsonObject p : posts(b)) {
            for (JsonObject c : comments(p)) {
                JsonObject target = c.has("replyTo") ? byId(comments(p), str(c, "replyTo")) : null;
                if (!str(c, "userPhone").equals(user.phone)) {
                    if (target != null && str(target, "userPhone").equals(user.phone)) {
                        community.add(message(p, c, name(b, c) + "回复了你的评论：" + str(c, "content")));
                    } else if (str(p, "userPhone").equals(user.phone)) {
                        community.add(message(p, c, name(b, c) + "评论了你的帖子：" + str(c, "content")));
                    }
                }
                if (!str(c, "userPhone").equals(user.phone)) continue;
                for (JsonObject like : Backend.list(c.getAsJsonArray("likes"))) {
                    if (!str(like, "userPhone").equals(user.phone)) community.add(message(p, like, name(b, like) + "赞了你的评论：" + str(c, "content")));
                }
            }
        }
        List<JsonObject> system = new ArrayList<>();
        for (JsonObject n : Backend.list(b.data.getAsJsonArray("systemNotices"))) system.add(message(null, n, str(n, "content")));
        JsonObject data = new JsonObject();
        data.add("communityMsg", newestFirst(community));
        data.add("systemMsg", newestFirst(system));
        return ok(data);
    }

    static JsonObject message(JsonObject post, JsonObject source, String content) {
        JsonObject message = new JsonObject();
        if (post != null) message.addProperty("postId", str(post, "id"));
        message.addProperty("content", content);
        message.addProperty("createTime", time(source).format(TIME));
        message.addProperty("time", time(source).format(STORED)); // the sort key, taken out by newestFirst
        return message;
    }

    static JsonArray newestFirst(List<JsonObject> messages) {
        messages.sort(Comparator.comparing(CommunityApi::time).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject m : messages) {
            m.remove("time");
            list.add(m);
        }
        return list;
    }

    /** Makes friendName, a factory's customer-service account, the user's chat friend. */
    static JsonObject addFriend(Backend b, Backend.Request r) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        String friend = r.str("friendName");
        if (b.factories().stream().noneMatch(f -> str(f, "phone").equals(friend))) return fail(SERVER_MESSAGE, "客服账号不存在");
        JsonObject friends = b.data.getAsJsonObject("chatFriends");
        if (!friends.has(user.phone)) friends.add(user.phone, new JsonArray());
        if (!friends.getAsJsonArray(user.phone).contains(new JsonPrimitive(friend))) friends.getAsJsonArray(user.phone).add(friend);
        return ok(null);
    }
}
