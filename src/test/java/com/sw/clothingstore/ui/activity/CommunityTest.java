/*
 * Robolectric tests that drive the community tab of MainActivity and the screens it starts,
 * checking what they show against the post data held by the shared backend from AppTest.
 * communityTab opens the tab and waits for its lists. click and row reach list rows and return the
 * Intent each tap starts, and each test builds the next activity from that intent. seedPost and
 * unseed edit backend().data() directly while holding the backend object's lock, and tests that
 * seed wrap their work in try/finally so later tests see the data unchanged. picture and pick feed
 * PNG files to PostIssueActivity through the result of its picker activity.
 */
package com.sw.clothingstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.next.easynavigation.view.EasyNavigationBar;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.fragment.CommunityFragment;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community tab, all posts, hot and featured lists, post search, publish a post with pictures. */
@Config(qualifiers = "w360dp-h800dp")
public class CommunityTest extends AppTest {

    /** The community tab of a new MainActivity, once its lists are loaded. */
    static View communityTab(MainActivity[] main) {
        // Written before the activity is built, so the value is already in preferences when
        // MainActivity starts up.
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        // main is an out-parameter: the one-element array hands the activity back to the caller,
        // while the return value is the fragment's view.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The community tab is child 2 of the bar's last child group, so this depends on the bar's
        // internal view layout and tab order.
        EasyNavigationBar bar = main[0].findViewById(R.id.main_bottom_navigation);
        ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(2).performClick();
        // A known post's text showing means the lists have been filled from the backend before the
        // caller reads their adapters.
        waitFor("community lists", () -> shows(main[0], "今年春季的碎花连衣裙"));
        // get() throws if no CommunityFragment is attached, which fails the test at this point.
        return main[0].getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityFragment).findFirst().get().getView();
    }

    /** Clicks the view and returns the intent its activity then starts. */
    static Intent click(View view) {
        // A view in a fragment or themed layout may hold a ContextWrapper, so base contexts are
        // unwrapped until the Activity that will record the started intent is reached.
        android.content.Context host = view.getContext();
        while (!(host instanceof Activity)) host = ((android.content.ContextWrapper) host).getBaseContext();
        view.performClick();
        // Runs queued main-looper tasks, so a click handler that posts its work has started its
        // activity before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns; it gives null when nothing was
        // started.
        return shadowOf((Activity) host).getNextStartedActivity();
    }

    /**
     * Waits for the holder because lists fill asynchronously; findViewHolderForAdapterPosition
     * only finds rows that are laid out, so the position must be reachable on screen.
     */
    static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Wraps the checked exception in AssertionError so lambdas and stream pipelines can call this
     * without a throws clause.
     */
    static JsonObject data() {
        try {
            return backend().data();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Snapshot of the posts array in its order at call time; a later seed or unseed replaces or
     * changes the backend array but not this list.
     */
    static List<JsonObject> posts() {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement p : data().getAsJsonArray("posts")) posts.add(p.getAsJsonObject());
        return posts;
    }

    /** Puts a post by the wholesaler (one picture) first in the backend, with comments "第i条评论" by another author. */
    static String seedPost(String id, String content, int comments) throws Exception {
        JsonObject post = new JsonParser().parse("{id:'" + id + "',userPhone:'" + WHOLESALER + "',authorName:'小王批发',type:1,"
                + "featured:false,content:'" + content + "',images:['post-1'],browse:0,time:'2024-05-01 09:00',collectors:[],comments:[]}").getAsJsonObject();
        for (int i = 1; i <= comments; i++) {
            post.getAsJsonArray("comments").add(new JsonParser().parse("{id:'" + id + "-" + i + "',userPhone:'13900000003',authorName:'阿芳服饰',"
                    + "content:'第" + i + "条评论',time:'2024-05-01 10:" + (10 + i) + "',likes:[]}"));
        }
        // Builds a new array with the new post first, followed by the existing ones, and swaps it
        // in under the same lock that other backend users synchronize on, so the app lists the
        // seeded post at index 0.
        synchronized (backend()) {
            JsonArray posts = new JsonArray();
            posts.add(post);
            posts.addAll(backend().data().getAsJsonArray("posts"));
            backend().data().add("posts", posts);
        }
        return id;
    }

    /** Takes out the posts whose id or content starts with prefix. */
    static void unseed(String prefix) throws Exception {
        synchronized (backend()) {
            JsonArray posts = backend().data().getAsJsonArray("posts");
            // Walking backwards keeps the indices still to check valid after posts.remove(i).
            for (int i = posts.size() - 1; i >= 0; i--) {
                JsonObject p = posts.get(i).getAsJsonObject();
                // Matching on the content prefix as well catches posts published through the app,
                // whose ids are assigned by the backend.
                if (p.get("id").getAsString().startsWith(prefix) || p.get("content").getAsString().startsWith(prefix)) posts.remove(i);
            }
        }
    }

    @Test
    public void communityTabShowsFeaturedHotAndLatestWithPictures() throws Exception {
        MainActivity[] main = new MainActivity[1];
        View tab = communityTab(main);
        assertTrue(shows(main[0], "新到的几款加绒卫衣"));
        // The all list skips posts with an empty images array; the count check below applies the
        // same filter.
        assertFalse("a post without pictures is left out", shows(main[0], "有没有做男装衬衫的朋友"));
        RecyclerView featured = tab.findViewById(R.id.rv_select_model), hot = tab.findViewById(R.id.rv_hot), all = tab.findViewById(R.id.rv_all);
        assertEquals(posts().stream().filter(p -> p.get("featured").getAsBoolean()).count(), featured.getAdapter().getItemCount());
        // The hot list holds three posts no matter how many the backend has.
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals(posts().stream().filter(p -> p.getAsJsonArray("images").size() > 0).count(), all.getAdapter().getItemCount());
        Intent detail = click(row(hot, 0));
        assertEquals(PostInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The first hot row must be the post with the highest browse count.
        assertEquals(posts().stream().max(Comparator.comparingInt(p -> p.get("browse").getAsInt())).get().get("id").getAsString(), detail.getStringExtra("postId"));
        assertEquals("501", click(row(all, 0)).getStringExtra("postId"));
        detail = click(row(featured, 0));
        assertEquals("501", detail.getStringExtra("postId"));
        // getIntExtra defaults to 0, so a missing extra fails instead of passing by chance.
        assertEquals(2, detail.getIntExtra("seltct_tab", 0));
        // Opening a featured post finishes MainActivity as well.
        assertTrue(main[0].isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void allPostsListOpensAPost() {
        MainActivity[] main = new MainActivity[1];
        Intent intent = click(communityTab(main).findViewById(R.id.ll_all_more));
        AllPostListMoreActivity all = Robolectric.buildActivity(AllPostListMoreActivity.class, intent).setup().get();
        waitFor("all posts", () -> shows(all, "童装套装面料很舒服"));
        RecyclerView list = all.findViewById(R.id.rv_post);
        assertTrue(shows(all, "全部帖子"));
        assertEquals(posts().stream().filter(p -> p.getAsJsonArray("images").size() > 0).count(), list.getAdapter().getItemCount());
        Intent detail = click(row(list, 1));
        assertEquals("502", detail.getStringExtra("postId"));
        assertEquals("帖子详情", detail.getStringExtra("title"));
        ((View) list.getParent()).scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        View last = row(list, list.getAdapter().getItemCount() - 1);
        // A visible rect whose bottom equals the row height means the last row is fully visible,
        // not cut off by the screen edge.
        assertTrue("phone-sized screen scrolls to the last post", last.getLocalVisibleRect(seen) && seen.bottom == last.getHeight());
    }

    @Test
    public void hotAndFeaturedMoreListPostsByBrowsing() throws Exception {
        MainActivity[] main = new MainActivity[1];
        View tab = communityTab(main);
        PostListActivity hot = Robolectric.buildActivity(PostListActivity.class, click(tab.findViewById(R.id.ll_hot_more))).setup().get();
        JsonObject most = posts().stream().max(Comparator.comparingInt(p -> p.get("browse").getAsInt())).get();
        // The hot "more" list holds every post, unlike the three on the tab.
        waitFor("hot posts", () -> hot.<RecyclerView>findViewById(R.id.rv_post).getAdapter().getItemCount() == posts().size());
        assertTrue(shows(hot, "热门帖子"));
        assertEquals(most.get("id").getAsString(), click(row(hot.findViewById(R.id.rv_post), 0)).getStringExtra("postId"));
        // Lets one second of clock time and scheduled main-looper work pass before the next click
        // on the tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PostListActivity featured = Robolectric.buildActivity(PostListActivity.class, click(tab.findViewById(R.id.ll_select_more))).setup().get();
        // The featured "more" list is expected to contain the most-browsed post.
        waitFor("featured more", () -> shows(featured, most.get("content").getAsString()));
        assertTrue(shows(featured, "精选模特"));
    }

    @Test
    public void searchShowsKeywordsFindsPostsAndPages() throws Exception {
        MainActivity[] main = new MainActivity[1];
        SearchPostActivity search = Robolectric.buildActivity(SearchPostActivity.class, click(communityTab(main).findViewById(R.id.rl_search))).setup().get();
        ViewGroup chips = search.findViewById(R.id.fl_hot_search);
        // The hot keywords arrive asynchronously; four chips means they are all in place.
        waitFor("keywords", () -> chips.getChildCount() == 4);
        chips.getChildAt(2).findViewById(R.id.tv_text).performClick();
        waitFor("keyword results", () -> shows(search, "新到的几款加绒卫衣"));
        EditText words = search.findViewById(R.id.et_community);
        words.setText("童装");
        // Calling onEditorAction with IME_ACTION_SEARCH runs the same search as the keyboard's
        // search key.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("typed results", () -> shows(search, "童装套装面料很舒服") && !shows(search, "新到的几款加绒卫衣"));
        // A typed keyword is added as a new chip after the four hot ones, at index 4.
        assertEquals("童装", ((TextView) chips.getChildAt(4).findViewById(R.id.tv_text)).getText().toString());
        try {
            // 22 matching posts give pages of 10, 10 and 2, so the counts go 10, 20, 22.
            for (int i = 0; i < 22; i++) seedPost("t-search-" + i, "分页测试帖" + i, 0);
            RecyclerView list = search.findViewById(R.id.rv_all_post);
            // Running the search twice shows that a new search starts again at the first page
            // instead of appending to the old results.
            for (int i = 0; i < 2; i++) {
                words.setText("分页测试帖");
                words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
                search.onLoadMore(search.findViewById(R.id.smart_refresh_layout));
                waitFor("second page", () -> list.getAdapter().getItemCount() == 20);
            }
            search.onLoadMore(search.findViewById(R.id.smart_refresh_layout));
            waitFor("third page", () -> list.getAdapter().getItemCount() == 22);
            search.onLoadMore(search.findViewById(R.id.smart_refresh_layout));
            // Loading past the 22nd post shows the end-of-data toast rather than adding rows.
            waitFor("end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
            words.setText("童装");
            // The field still holds the old keyword, so reaching 10 and 20 rows shows the chip
            // searches by its own word, which is expected to be the paging keyword at index 5.
            chips.getChildAt(5).findViewById(R.id.tv_text).performClick();
            waitFor("chip's first page", () -> list.getAdapter().getItemCount() == 10);
            search.onLoadMore(search.findViewById(R.id.smart_refresh_layout));
            waitFor("chip's second page", () -> list.getAdapter().getItemCount() == 20);
        } finally {
            unseed("t-search-");
        }
        words.setText("没有这样的帖子");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no matches reports itself through a toast.
        waitFor("no result", () -> "无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A small real PNG file in the app's cache, as the picker hands it back. */
    static String picture(String name) throws Exception {
        // Writes the decoded bytes to name.png in the cache dir, replacing any file of that name,
        // and returns the absolute path as the picker would.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        return file.getAbsolutePath();
    }

    /** Taps the grid's add cell, picks "从相册选择" and answers the picker with the pictures; returns the picker's limit. */
    static int pick(PostIssueActivity issue, String... names) throws Exception {
        RecyclerView grid = issue.findViewById(R.id.rv_post_attach);
        // The last cell of the grid is the add cell, so before is the number of pictures plus one.
        int before = grid.getAdapter().getItemCount();
        row(grid, before - 1).performClick();
        // Tapping the add cell opens a popup menu, and its child 2 is the album entry.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(2).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(issue).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) paths.add(picture(name));
        // Delivers the paths to the pending picker request as a RESULT_OK answer under the key the
        // picker library uses.
        shadowOf(issue).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT, paths));
        // Waits until picUrl holds the earlier pictures plus the new ones: with an empty grid
        // (before 1) and two names it waits for size 2.
        waitFor("pictures compressed", () -> issue.picUrl.size() == before - 1 + names.length);
        // The picker's limit shrinks with the pictures already chosen: 9 on an empty grid and 7
        // after two.
        return picker.intent.getIntExtra("max_select_count", 0);
    }

    @Test
    public void publishPostWithPictureFromAlbum() throws Exception {
        login(WHOLESALER, WHOLESALER_PASSWORD);
        MainActivity[] main = new MainActivity[1];
        PostIssueActivity issue = Robolectric.buildActivity(PostIssueActivity.class,
                click(communityTab(main).findViewById(R.id.iv_community_publish))).setup().get();
        try {
            ((EditText) issue.findViewById(R.id.et_post_info)).setText("发布测试：新款牛仔外套到货");
            pick(issue, "jacket");
            issue.findViewById(R.id.tv_confirm).performClick();
            waitFor("published", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(issue.isFinishing());
            // seedPost and the app both put new posts first, so index 0 is the one just published.
            JsonObject post = posts().get(0);
            assertEquals("发布测试：新款牛仔外套到货", post.get("content").getAsString());
            // The picture is uploaded to the backend, and the post stores the uploaded file's URL.
            assertTrue(post.getAsJsonArray("images").get(0).getAsString().startsWith(backend().origin() + "/upload/upload-"));
            AllPostListMoreActivity all = Robolectric.buildActivity(AllPostListMoreActivity.class).setup().get();
            waitFor("new post listed", () -> shows(all, "发布测试：新款牛仔外套到货"));
        } finally {
            unseed("发布测试");
        }
    }

    @Test
    public void publishChecksTextPicturesAndTheirCount() throws Exception {
        PostIssueActivity issue = Robolectric.buildActivity(PostIssueActivity.class).setup().get();
        TextView confirm = issue.findViewById(R.id.tv_confirm);
        EditText text = issue.findViewById(R.id.et_post_info);
        // Confirm stays disabled while the text is empty and follows it as it changes.
        assertFalse(confirm.isEnabled());
        text.setText("发布检查");
        assertTrue(confirm.isEnabled());
        text.setText("");
        assertFalse(confirm.isEnabled());
        text.setText("发布检查");
        int count = posts().size();
        confirm.performClick();
        // With text but no pictures, the missing-picture check runs first and answers
        // synchronously.
        assertEquals("帖子附图不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(9, pick(issue, "a", "b"));
        RecyclerView grid = issue.findViewById(R.id.rv_post_attach);
        // Two pictures plus the add cell make three cells.
        waitFor("add cell after two", () -> grid.getAdapter().getItemCount() == 3);
        assertEquals(7, pick(issue, "c"));
        // After a third picture the grid still has three cells, so the add cell has been dropped.
        waitFor("no add cell at three", () -> grid.getAdapter().getItemCount() == 3 && issue.picUrl.size() == 3);
        // Deleting the first cell removes picture "a" from ImageFiles and leaves b and c in order;
        // the stored file names start with the picked names.
        row(grid, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("b", "c"), Arrays.asList(issue.ImageFiles.get(0).getName().substring(0, 1), issue.ImageFiles.get(1).getName().substring(0, 1)));
        // Two pictures again bring back the add cell, so the grid still has three cells.
        assertEquals(3, grid.getAdapter().getItemCount());
        confirm.performClick();
        // A guest gets through the text and picture checks but is refused at submit, and no post
        // is added.
        waitFor("guest refused", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, posts().size());
    }
}
