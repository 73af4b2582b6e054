/*
 * Robolectric tests that drive a post's detail page and a comment's reply thread through their
 * views, then check the results in the test backend's JSON data. Each test seeds a post whose id
 * starts with t-info and opens it through open(), which taps the first row of the all-posts list
 * and builds the detail page from the intent that tap produced. Comments and replies are typed
 * into the popup through send(). Some tests keep a fetched array across later taps, so they rely
 * on the backend changing that data in place. reply() writes to the same data while holding the
 * backend's monitor.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.sw.clothingstore.ui.activity.CommunityTest.click;
import static com.sw.clothingstore.ui.activity.CommunityTest.posts;
import static com.sw.clothingstore.ui.activity.CommunityTest.row;
import static com.sw.clothingstore.ui.activity.CommunityTest.seedPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's detail, collect, comment, reply, like and unlike, a comment's reply thread. */
@Config(qualifiers = "w360dp-h800dp")
public class PostInfoTest extends AppTest {

    @After
    public void takeOutSeededPosts() throws Exception {
        // Every post seeded in this class has an id beginning with t-info, the prefix handed to
        // unseed here, so no test's post stays in the next test's lists.
        CommunityTest.unseed("t-info");
    }

    /** Opens the first post of the all-posts list (a seeded post goes first), as a user taps it. */
    static PostInfoActivity open() {
        // The post and its browse count are read before the detail opens, and the wait below polls
        // the same object: a count of 5 must reach 7 before open() returns.
        JsonObject post = posts().get(0);
        int browsed = post.get("browse").getAsInt();
        AllPostListMoreActivity all = Robolectric.buildActivity(AllPostListMoreActivity.class).setup().get();
        // click returns the intent that the row's tap starts, so the detail page is built exactly
        // as the list would launch it.
        Intent intent = click(row(all.findViewById(R.id.rv_post), 0));
        PostInfoActivity info = Robolectric.buildActivity(PostInfoActivity.class, intent).setup().get();
        waitFor("post detail, asked twice on opening", () -> post.get("browse").getAsInt() == browsed + 2 && shows(info, post.get("content").getAsString()));
        settle();
        return info;
    }

    static JsonObject post(String id) {
        // Optional.get throws NoSuchElementException when no post has this id, so the test fails
        // at the lookup and not later.
        return posts().stream().filter(p -> p.get("id").getAsString().equals(id)).findFirst().get();
    }

    static JsonObject last(JsonArray comments) {
        return comments.get(comments.size() - 1).getAsJsonObject();
    }

    /** Adds a reply by another author to the comment. */
    static void reply(String postId, String commentId, String content) throws Exception {
        // The append holds the backend object's monitor, so it cannot interleave with other code
        // that synchronizes on that object.
        synchronized (backend()) {
            // The reply's id and minute come from the content's length: 先到的回复 has 5 characters,
            // which gives the id t-info-thread-1-r5 and the time 10:15, so two replies of equal
            // length share both. The content is spliced unescaped into single-quoted JSON, so it
            // must not contain a quote. replyTo links the reply to the comment id.
            post(postId).getAsJsonArray("comments").add(new JsonParser().parse("{id:'" + commentId + "-r" + content.length() + "',userPhone:'13900000004',"
                    + "authorName:'李姐童装',content:'" + content + "',time:'2024-05-02 10:" + (10 + content.length()) + "',replyTo:'" + commentId + "',likes:[]}"));
        }
    }

    static RecyclerView comments(PostInfoActivity info) {
        return info.findViewById(R.id.rv_comment);
    }

    /** Types into the latest comment popup and sends. */
    static void send(String text) {
        // Reads the popup most recently shown in the application, so a tap that opens the comment
        // or reply popup must come first.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The send button starts disabled while the field is empty; the click after setText relies
        // on the typing having enabled it.
        assertFalse(popup.findViewById(R.id.tv_send).isEnabled());
        ((TextView) popup.findViewById(R.id.et_comment)).setText(text);
        popup.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void postDetailShowsCommentsNewestFirstAndMoreComments() throws Exception {
        // Seeds 22 numbered comments. Because they list newest first, the first 10 rows run from
        // 第22条评论 down to 第13条评论, which is why 第12条评论 is absent.
        seedPost("t-info-detail", "详情测试帖", 22);
        PostInfoActivity info = open();
        View more = info.findViewById(R.id.ll_more_comment);
        // The loop runs twice, so the second pass checks that onRefresh brings the list back to 10
        // comments and the more button before paging again.
        for (int i = 0; i < 2; i++) {
            waitFor("comments", () -> comments(info).getAdapter().getItemCount() == 10);
            assertTrue(shows(info, "第22条评论") && shows(info, "帖子详情"));
            assertFalse(shows(info, "第12条评论"));
            // Each tap on more adds up to 10 comments: 10 becomes 20, then the remaining 2 make
            // 22, after which the oldest, 第1条评论, is shown.
            for (int count : new int[]{20, 22}) {
                assertTrue(more.isShown());
                more.performClick();
                waitFor(count + " comments", () -> comments(info).getAdapter().getItemCount() == count);
            }
            assertTrue(shows(info, "第1条评论"));
            info.onRefresh(info.findViewById(R.id.smart_refresh_layout));
        }
    }

    @Test
    public void commentOnPost() throws Exception {
        login(WHOLESALER, WHOLESALER_PASSWORD);
        seedPost("t-info-comment", "评论测试帖", 0);
        PostInfoActivity info = open();
        info.findViewById(R.id.rl_comment).performClick();
        // The text is typed with spaces around it, and both the stored content and the shown text
        // are expected to be trimmed.
        send("  面料怎么样？ ");
        waitFor("comment shown", () -> shows(info, "面料怎么样？"));
        JsonObject comment = last(post("t-info-comment").getAsJsonArray("comments"));
        assertEquals("面料怎么样？", comment.get("content").getAsString());
        assertEquals(WHOLESALER, comment.get("userPhone").getAsString());
        info.findViewById(R.id.rl_comment).performClick();
        send("有大码吗");
        // A second comment must appear at row 0, above the first, because comments list newest
        // first.
        waitFor("newest comment first", () -> comments(info).getAdapter().getItemCount() == 2 && shows(info, "有大码吗"));
        assertEquals("有大码吗", ((TextView) row(comments(info), 0).findViewById(R.id.tv_comment_content)).getText().toString());
    }

    @Test
    public void replyToCommentFromPostDetail() throws Exception {
        login(WHOLESALER, WHOLESALER_PASSWORD);
        seedPost("t-info-reply", "回复测试帖", 1);
        PostInfoActivity info = open();
        View reply = row(comments(info), 0).findViewById(R.id.iv_reply);
        assertTrue(reply.isShown());
        reply.performClick();
        send("有现货");
        waitFor("reply summary", () -> shows(info, "小王批发等人共1条回复"));
        JsonObject answer = last(post("t-info-reply").getAsJsonArray("comments"));
        assertEquals("有现货", answer.get("content").getAsString());
        // The seeded comment's id is the post id with -1 appended, and the new reply points to it
        // through replyTo.
        assertEquals("t-info-reply-1", answer.get("replyTo").getAsString());
    }

    @Test
    public void likeAndUnlikeComment() throws Exception {
        login(WHOLESALER, WHOLESALER_PASSWORD);
        seedPost("t-info-like", "点赞测试帖", 1);
        PostInfoActivity info = open();
        row(comments(info), 0).findViewById(R.id.iv_like).performClick();
        waitFor("liked", () -> "1".equals(((TextView) row(comments(info), 0).findViewById(R.id.tv_like_num)).getText().toString()));
        assertTrue(row(comments(info), 0).findViewById(R.id.iv_like).isSelected());
        // This likes array is fetched once and checked again after the unlike, so the backend must
        // remove the like from this same array object.
        JsonArray likes = post("t-info-like").getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonArray("likes");
        assertEquals(WHOLESALER, likes.get(0).getAsJsonObject().get("userPhone").getAsString());
        row(comments(info), 0).findViewById(R.id.iv_like).performClick();
        waitFor("unliked", () -> "0".equals(((TextView) row(comments(info), 0).findViewById(R.id.tv_like_num)).getText().toString()));
        assertFalse(row(comments(info), 0).findViewById(R.id.iv_like).isSelected());
        assertEquals(0, likes.size());
    }

    /** Opens the reply thread of the post's first comment, as a user taps its row. */
    static CommentReplyActivity thread(PostInfoActivity info) {
        // Tapping a comment row starts the thread page. The wait needs both the head comment's
        // text and at least one reply row.
        Intent intent = click(row(comments(info), 0));
        CommentReplyActivity thread = Robolectric.buildActivity(CommentReplyActivity.class, intent).setup().get();
        waitFor("thread", () -> shows(thread, "第1条评论") && thread.<RecyclerView>findViewById(R.id.rv_reply).getAdapter().getItemCount() > 0);
        settle();
        return thread;
    }

    @Test
    public void commentReplyThreadShowsCommentAndReplies() throws Exception {
        seedPost("t-info-thread", "回复列表测试帖", 1);
        // Replies are seeded in order, and the thread lists them oldest first, unlike the
        // newest-first comments on the detail page.
        reply("t-info-thread", "t-info-thread-1", "先到的回复");
        reply("t-info-thread", "t-info-thread-1", "后到的一条回复");
        CommentReplyActivity thread = thread(open());
        assertTrue(shows(thread, "2条回复") && shows(thread, "阿芳服饰"));
        RecyclerView replies = thread.findViewById(R.id.rv_reply);
        assertEquals("先到的回复", ((TextView) row(replies, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("后到的一条回复", ((TextView) row(replies, 1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void threadRepliesAndLikesToggleOnTheServer() throws Exception {
        login(WHOLESALER, WHOLESALER_PASSWORD);
        seedPost("t-info-toggle", "回复点赞测试帖", 1);
        reply("t-info-toggle", "t-info-toggle-1", "一条回复");
        CommentReplyActivity thread = thread(open());
        // Index 0 of this array is the seeded head comment and index 1 is the seeded reply; the
        // later taps are checked against both.
        JsonArray all = post("t-info-toggle").getAsJsonArray("comments");
        TextView headLikes = thread.findViewById(R.id.tv_reply_num);
        thread.findViewById(R.id.iv_like).performClick();
        waitFor("head liked", () -> "1".equals(headLikes.getText().toString()) && thread.findViewById(R.id.iv_like).isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        thread.findViewById(R.id.iv_like).performClick();
        waitFor("head unliked", () -> "0".equals(headLikes.getText().toString()));
        assertEquals(0, all.get(0).getAsJsonObject().getAsJsonArray("likes").size());
        RecyclerView replies = thread.findViewById(R.id.rv_reply);
        row(replies, 0).findViewById(R.id.iv_like).performClick();
        waitFor("reply liked", () -> "1".equals(((TextView) row(replies, 0).findViewById(R.id.tv_like_num)).getText().toString()));
        assertEquals(1, all.get(1).getAsJsonObject().getAsJsonArray("likes").size());
        row(replies, 0).findViewById(R.id.iv_like).performClick();
        waitFor("reply unliked", () -> "0".equals(((TextView) row(replies, 0).findViewById(R.id.tv_like_num)).getText().toString()));
        assertEquals(0, all.get(1).getAsJsonObject().getAsJsonArray("likes").size());
        // Replying from the thread page adds a comment whose replyTo is the head comment, and the
        // thread's count rises from 1 to 2.
        thread.findViewById(R.id.tv_reply).performClick();
        send("从回复页回复");
        waitFor("new reply listed", () -> replies.getAdapter().getItemCount() == 2 && shows(thread, "2条回复"));
        assertEquals("t-info-toggle-1", last(all).get("replyTo").getAsString());
    }

    @Test
    public void collectToggleFollowsServerAndGuestIsRefused() throws Exception {
        seedPost("t-info-guest", "游客测试帖", 1);
        PostInfoActivity guest = open();
        // Without a login, collecting is refused with a network error toast, while commenting
        // below sends the user to LoginActivity.
        guest.findViewById(R.id.rl_collect).performClick();
        waitFor("collect refused", () -> "网络异常，收藏失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        guest.findViewById(R.id.rl_comment).performClick();
        send("游客评论");
        waitFor("sent to login", () -> {
            Intent next = shadowOf(guest).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Only the seeded comment remains, so the guest's comment never reached the backend.
        assertEquals(1, post("t-info-guest").getAsJsonArray("comments").size());
        login(WHOLESALER, WHOLESALER_PASSWORD);
        // Adding the phone to collectors directly makes the detail open already collected. The
        // first tap below then uncollects (1 to 0) and the second collects again (0 to 1).
        post("t-info-guest").getAsJsonArray("collectors").add(WHOLESALER);
        PostInfoActivity info = open();
        assertTrue(info.findViewById(R.id.iv_collection).isSelected());
        info.findViewById(R.id.rl_collect).performClick();
        waitFor("uncollected", () -> !info.findViewById(R.id.iv_collection).isSelected());
        assertEquals(0, post("t-info-guest").getAsJsonArray("collectors").size());
        info.findViewById(R.id.rl_collect).performClick();
        waitFor("collected again", () -> info.findViewById(R.id.iv_collection).isSelected());
        assertEquals(1, post("t-info-guest").getAsJsonArray("collectors").size());
    }
}
