/*
 * Drives the logged-in wholesaler's community screens under Robolectric. myCommunity starts
 * MainActivity, opens the entry view of its bottom bar, and builds MyCommunityActivity from the
 * intent the my-community entry fires. Each test then compares the overview lists, or the paged
 * "all" screens, with the backend posts read through CommunityTest.posts. Seeded posts use ids
 * starting "t-mine", which the @After hook hands to CommunityTest.unseed. The collection test
 * edits post 504's collectors and puts them back in a finally block.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.next.easynavigation.view.EasyNavigationBar;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static com.sw.clothingstore.ui.activity.CommunityTest.click;
import static com.sw.clothingstore.ui.activity.CommunityTest.posts;
import static com.sw.clothingstore.ui.activity.CommunityTest.row;
import static com.sw.clothingstore.ui.activity.CommunityTest.seedPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My community overview, all my posts and all my collected posts with paging. */
public class MyCommunityTest extends AppTest {

    @After
    public void takeOutSeededPosts() throws Exception {
        // Every seeded id in this class (t-mine-post-N, t-mine-collect-N) shares this prefix, so
        // one call after each test covers both paging tests.
        CommunityTest.unseed("t-mine");
    }

    /** My community, opened from the Mine tab of a logged-in user. */
    static MyCommunityActivity myCommunity() {
        login(WHOLESALER, WHOLESALER_PASSWORD);
        // Stored before MainActivity is built, so the flag is already in preferences when the
        // activity's setup runs.
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EasyNavigationBar bar = main.findViewById(R.id.main_bottom_navigation);
        ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(4).performClick();
        waitFor("mine tab", () -> main.findViewById(R.id.tv_my_community) != null);
        // click returns the intent the tap starts, and the activity is built from it directly, so
        // the test controls its lifecycle.
        MyCommunityActivity mine = Robolectric.buildActivity(MyCommunityActivity.class, click(main.findViewById(R.id.tv_my_community))).setup().get();
        // Requires the wholesaler to own at least one post in the backend data, or this wait never
        // ends.
        waitFor("my community", () -> mine.<RecyclerView>findViewById(R.id.rv_post).getAdapter().getItemCount() > 0);
        return mine;
    }

    @Test
    public void overviewShowsFirstThreeOfMyPostsAndCollections() {
        MyCommunityActivity mine = myCommunity();
        // The wholesaler's posts in backend order. The overview shows at most three, so 5 own
        // posts give 3 rows and 2 give 2, and posts.get(0) must be the first row.
        List<JsonObject> posts = posts().stream().filter(p -> p.get("userPhone").getAsString().equals(WHOLESALER)).collect(Collectors.toList());
        RecyclerView myPosts = mine.findViewById(R.id.rv_post), collected = mine.findViewById(R.id.rv_collection);
        // At the start the wholesaler has exactly one collection, post 504, which the rest of the
        // test opens and uncollects.
        waitFor("collections", () -> collected.getAdapter().getItemCount() == 1);
        assertEquals(Math.min(3, posts.size()), myPosts.getAdapter().getItemCount());
        assertTrue(shows(mine, posts.get(0).get("content").getAsString()) && shows(mine, "新到的几款加绒卫衣") && shows(mine, "阿芳服饰"));
        // The first row's tap must carry that post's id as the postId extra.
        assertEquals(posts.get(0).get("id").getAsString(), click(row(myPosts, 0)).getStringExtra("postId"));
        assertEquals(MyPostActivity.class.getName(), click(mine.findViewById(R.id.tv_post_more)).getComponent().getClassName());
        Intent open = click(row(collected, 0));
        assertEquals("504", open.getStringExtra("postId"));
        PostInfoActivity post = Robolectric.buildActivity(PostInfoActivity.class, open).setup().get();
        // The mark starts selected only because the wholesaler is in 504's collectors list.
        waitFor("collected mark", () -> post.findViewById(R.id.iv_collection).isSelected());
        settle();
        try {
            post.findViewById(R.id.rl_collect).performClick();
            waitFor("uncollected", () -> !post.findViewById(R.id.iv_collection).isSelected());
            // Pausing and resuming the overview is what makes it reload; without the resume the
            // collected list would keep its stale row.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(mine);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(mine);
            waitFor("last collection gone", () -> collected.getAdapter().getItemCount() == 0);
        } finally {
            // Removing and then adding leaves the wholesaler in 504's collectors exactly once,
            // whether or not the uncollect above reached the backend.
            PostInfoTest.post("504").getAsJsonArray("collectors").remove(new JsonPrimitive(WHOLESALER));
            PostInfoTest.post("504").getAsJsonArray("collectors").add(WHOLESALER);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void allMyPostsPageOnToTheEnd() throws Exception {
        // Adds 25 posts before the screen opens. With page size 10 the list must read 10, 20, then
        // every own post, so the third load must reach mineCount.
        for (int i = 0; i < 25; i++) seedPost("t-mine-post-" + i, "我的帖子分页" + i, 0);
        MyCommunityActivity mine = myCommunity();
        MyPostActivity all = Robolectric.buildActivity(MyPostActivity.class, click(mine.findViewById(R.id.tv_post_more))).setup().get();
        RecyclerView list = all.findViewById(R.id.rv_post);
        long mineCount = posts().stream().filter(p -> p.get("userPhone").getAsString().equals(WHOLESALER)).count();
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        settle();
        // true pulls up to load the next page; the later false pulls down to refresh.
        SearchActivityTest.pull(all.findViewById(R.id.smart_refresh_layout), true);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 20);
        SearchActivityTest.pull(all.findViewById(R.id.smart_refresh_layout), true);
        waitFor("third page", () -> list.getAdapter().getItemCount() == mineCount);
        SearchActivityTest.pull(all.findViewById(R.id.smart_refresh_layout), true);
        // A fourth load past the last page yields only the no-more-data toast.
        waitFor("end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        SearchActivityTest.pull(all.findViewById(R.id.smart_refresh_layout), false);
        // Refreshing drops back to a single page of 10.
        waitFor("refreshed", () -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void allMyCollectionsPageOn() throws Exception {
        for (int i = 0; i < 12; i++) seedPost("t-mine-collect-" + i, "我的收藏分页" + i, 0);
        // The 12 seeded posts join the existing collection of 504, giving 13 in all: 10 on the
        // first page and 3 on the second.
        posts().stream().filter(p -> p.get("id").getAsString().startsWith("t-mine-collect-")).forEach(p -> p.getAsJsonArray("collectors").add(WHOLESALER));
        MyCommunityActivity mine = myCommunity();
        MyCollectionActivity all = Robolectric.buildActivity(MyCollectionActivity.class, click(mine.findViewById(R.id.tv_collection_more))).setup().get();
        RecyclerView list = all.findViewById(R.id.rv_collect);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        settle();
        // The twelfth seeded collection is expected on the first page of ten.
        assertTrue(shows(all, "我的收藏分页11"));
        // Calls the activity's load-more listener directly instead of simulating a pull gesture.
        all.onLoadMore(all.findViewById(R.id.smart_refresh_layout));
        waitFor("second page", () -> list.getAdapter().getItemCount() == 13);
        all.onLoadMore(all.findViewById(R.id.smart_refresh_layout));
        waitFor("end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
