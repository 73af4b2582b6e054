/*
 * Robolectric tests of the search page, its saved history and the result list with its sort bar
 * and paging, checked against the names in the test backend's data. shown() keeps only the texts
 * on screen that equal a commodity or factory name in that data, in screen order, so counts and
 * orders compare directly with the backend. pull() fakes a finger drag on the refresh layout after
 * scrolling its content to the top or the end. results() starts the result page directly with the
 * search words and the search type. The test that adds backend data removes it again in a finally
 * block.
 */
package com.sw.clothingstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search page (hot words, history), results with sort and paging. */
public class SearchActivityTest extends AppTest {

    /** The goods names a view shows, in order. */
    static List<String> goods(View root) {
        return shown(root, "commodities");
    }

    /** The names of the backend's commodities or factories that a view shows, in order. */
    static List<String> shown(View root, String kind) {
        List<String> names = new ArrayList<>();
        // Names are read from the backend's data on each call, so entries a test adds are matched
        // too. A text equal to no name, such as a price, is dropped.
        data().getAsJsonArray(kind).forEach(c -> names.add(c.getAsJsonObject().get("name").getAsString()));
        return texts(root).stream().filter(names::contains).collect(Collectors.toList());
    }

    /** Pulls a refresh layout's content down (refresh) or up past its end (load more), as a finger does. */
    static void pull(SmartRefreshLayout layout, boolean up) {
        View content = layout.getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(up ? ((RecyclerView) content).getAdapter().getItemCount() - 1 : 0);
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            // Content that is not a RecyclerView is scrolled by a very large offset to reach its
            // end.
            content.scrollTo(0, up ? 1_000_000 : 0);
        }
        long t = SystemClock.uptimeMillis();
        // The drag is 300 pixels at x 100: upward from y 400 to 100 to load more, downward from
        // 100 to 400 to refresh, sent as down, move and up events 10 ms apart.
        float from = up ? 400 : 100, to = up ? 100 : 400;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, to, 0));
    }

    static JsonObject data() {
        // Wraps the checked exception in an AssertionError, so this can be called from lambdas and
        // streams that declare none.
        try {
            return backend().data();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Intent next(Activity activity) {
        // Consumes the next started intent, so each call sees a newer one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static SearchResultActivity results(String words, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("search", words).putExtra("searchType", type);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void homeSearchBoxFindsGoodsAndOpensOne() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home page", () -> shows(main, "纯棉圆领短袖T恤"));
        main.findViewById(R.id.tv_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next(main)).setup().get();
        waitFor("hot words", () -> shows(search, "童装套装"));
        ((EditText) search.findViewById(R.id.et_search)).setText("连衣裙");
        search.findViewById(R.id.iv_search).performClick();
        // The history is saved on the search tap itself, before the result page exists.
        assertEquals("连衣裙", SPUtils.get(search, "search_history", ""));
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, next(search)).setup().get();
        waitFor("results", () -> goods(result.findViewById(R.id.rv_clothing)).size() == 2);
        assertEquals(Arrays.asList("法式碎花连衣裙", "收腰针织连衣裙"), goods(result.findViewById(R.id.rv_clothing)));
        ((ViewGroup) result.findViewById(R.id.rv_clothing)).getChildAt(1).performClick();
        Intent detail = next(result);
        assertEquals(CommodityInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1008", detail.getStringExtra("commodityId"));
    }

    @Test
    public void historyKeepsEachWordOnceChipsSearchAndBinClears() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        // 衬衫 is searched twice. The history keeps it only once, in its first place, and joins the
        // words with commas.
        for (String word : new String[]{"衬衫", "卫衣", "衬衫"}) {
            words.setText(word);
            words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertEquals("衬衫,卫衣", SPUtils.get(search, "search_history", ""));
        View history = search.findViewById(R.id.fl_search_history);
        assertEquals(Arrays.asList("衬衫", "卫衣"), texts(history));
        // The condition switch turns the search to factories, so a history chip then searches with
        // type 1.
        search.findViewById(R.id.tv_condition_select).performClick();
        assertEquals("厂家", ((TextView) search.findViewById(R.id.tv_condition_select)).getText().toString());
        // Clearing the intents started earlier makes next() return the one the chip starts.
        shadowOf(search).clearNextStartedActivities();
        ((ViewGroup) ((ViewGroup) history).getChildAt(1)).getChildAt(0).performClick();
        Intent intent = next(search);
        assertEquals("卫衣", intent.getStringExtra("search"));
        assertEquals(1, intent.getIntExtra("searchType", 0));
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", SPUtils.get(search, "search_history", ""));
        assertTrue(texts(history).isEmpty());
        // The volume key does not close the page.
        search.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(search.isFinishing());
    }

    /** Taps a sort and waits for page 1 in the new order, starting with these names. */
    private static void sort(SearchResultActivity result, int id, String kind, String... first) {
        View list = result.findViewById("commodities".equals(kind) ? R.id.rv_clothing : R.id.rv_factor);
        result.findViewById(id).performClick();
        // Waits until page 1 has 10 rows again and begins with the given names, so a sort counts
        // as done only when its order shows.
        waitFor("sorted " + Arrays.toString(first), () -> shown(list, kind).size() == 10
                && shown(list, kind).subList(0, first.length).equals(Arrays.asList(first)));
    }

    @Test
    public void sortBarOrdersGoodsAndPullsPageAndRefresh() {
        SearchResultActivity result = results("装", 0);
        View list = result.findViewById(R.id.rv_clothing);
        SmartRefreshLayout layout = result.findViewById(R.id.smart_refresh_layout);
        // 装 matches 12 goods: 10 on page 1, then load more adds the last 2, and a refresh goes
        // back to 10.
        waitFor("first page", () -> goods(list).size() == 10);
        settle();
        assertEquals("纯棉圆领短袖T恤", goods(list).get(0));
        pull(layout, true);
        waitFor("second page", () -> goods(list).size() == 12);
        assertEquals("男士休闲牛仔短裤", goods(list).get(11));
        pull(layout, false);
        waitFor("refreshed first page", () -> goods(list).size() == 10);
        // A sales sort, then three taps in a row on the price header that each give a different
        // order, then the batch sort and the comprehensive sort.
        sort(result, R.id.tv_sales_volume, "commodities", "法式碎花连衣裙", "纯棉圆领短袖T恤", "加绒连帽卫衣", "儿童纯棉家居套装");
        sort(result, R.id.rl_price, "commodities", "纯棉圆领短袖T恤", "宽松印花短袖T恤", "儿童纯棉家居套装");
        sort(result, R.id.rl_price, "commodities", "收腰针织连衣裙", "法式碎花连衣裙", "儿童防风连帽外套");
        sort(result, R.id.rl_price, "commodities", "纯棉圆领短袖T恤", "商务修身长袖衬衫");
        sort(result, R.id.rl_batch, "commodities", "法式碎花连衣裙", "收腰针织连衣裙");
        sort(result, R.id.rl_comprehensive, "commodities", "法式碎花连衣裙", "纯棉圆领短袖T恤", "加绒连帽卫衣", "商务修身长袖衬衫");
    }

    @Test
    public void aRefreshKeepsTheWordsTypedOnTheResults() {
        SearchResultActivity result = results("装", 0);
        View list = result.findViewById(R.id.rv_clothing);
        waitFor("first page", () -> goods(list).size() == 10);
        settle();
        EditText words = result.findViewById(R.id.et_search);
        // Words typed and searched on the result page replace the first 装, and a refresh keeps
        // them, so the 2 dresses remain.
        words.setText("连衣裙");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("results", () -> goods(list).size() == 2);
        pull(result.findViewById(R.id.smart_refresh_layout), false);
        settle();
        assertEquals(Arrays.asList("法式碎花连衣裙", "收腰针织连衣裙"), goods(list));
    }

    @Test
    public void factoryResultsSortByTypePageOnAndOpenTheShop() {
        JsonArray factories = data().getAsJsonArray("factories");
        // Adds 21 copies of the third factory, with ids 901 to 921 and names 织里分厂1 to 织里分厂21. With
        // the one factory that already matches, that gives 22 results, paged as 10, 20 and 22.
        for (int i = 1; i <= 21; i++) {
            JsonObject copy = factories.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(900 + i));
            copy.addProperty("name", "织里分厂" + i);
            factories.add(copy);
        }
        // The finally block trims factories back to its first three entries, so later tests see
        // the data without these copies.
        try {
            SearchResultActivity result = results("织里", 1);
            View list = result.findViewById(R.id.rv_factor);
            waitFor("first page", () -> shown(list, "factories").size() == 10);
            // For factories, the sort header shown in tv_price reads 人气.
            assertEquals("人气", ((TextView) result.findViewById(R.id.tv_price)).getText().toString());
            pull(result.findViewById(R.id.smart_refresh_layout), true);
            waitFor("second page", () -> shown(list, "factories").size() == 20);
            pull(result.findViewById(R.id.smart_refresh_layout), true);
            waitFor("third page", () -> shown(list, "factories").size() == 22);
            assertEquals("织里童趣童装", shown(list, "factories").get(0));
            // Sorting puts 织里分厂1 first and resets the list to page 1, which drops 织里童趣童装; tapping
            // the same header again brings it back first.
            sort(result, R.id.rl_batch, "factories", "织里分厂1");
            assertFalse(shown(list, "factories").contains("织里童趣童装"));
            pull(result.findViewById(R.id.smart_refresh_layout), true);
            waitFor("second page after the sort", () -> shown(list, "factories").size() == 20);
            sort(result, R.id.rl_batch, "factories", "织里童趣童装");
            ((ViewGroup) list).getChildAt(0).performClick();
            // The top factory row opens its shop with factory id 103.
            Intent shop = next(result);
            assertEquals(ShoppingActivity.class.getName(), shop.getComponent().getClassName());
            assertEquals("103", shop.getStringExtra("factoryId"));
        } finally {
            while (factories.size() > 3) factories.remove(3);
        }
    }
}
