/*
 * Robolectric tests for the list screens reached from home-page tiles and "more" links: page
 * sizes, load-more by touch, pull-to-refresh back to page one, header images and the intents rows
 * start. HomeTargetsTest.home and tap give the starting intent, and open checks its target before
 * building the screen. seedCopies adds entries with ids starting "99" to the backend lists so they
 * have more pages, and the @After method removes them so each test starts from the same data.
 */
package com.sw.clothingstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ClassifyGoodsAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;

import static com.sw.clothingstore.ui.activity.HomeTargetsTest.home;
import static com.sw.clothingstore.ui.activity.HomeTargetsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Curated lists, 近日新品 and 推荐商品, factory lists. */
public class HomeListsTest extends AppTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checks the app aimed at this screen, since buildActivity would build the given class
        // whatever the intent names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void waitForCount(Activity activity, int id, int count) {
        waitFor(count + " items", () -> list(activity, id).getAdapter().getItemCount() == count);
    }

    /** Scrolls the list to its end and pulls the page up on the screen to load more; true if the page started loading. */
    private static boolean pullUp(Activity activity, RecyclerView list) {
        (list.getParent() instanceof NestedScrollView ? (View) list.getParent() : list).scrollBy(0, 100_000);
        // The scroll above targets the NestedScrollView parent when there is one, because the list
        // inside it does not scroll itself; idling lets the layout settle before the drag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Three events sharing one timestamp make a 300 px upward drag from y 400 to y 100, which
        // pulls the page up past the end to trigger load-more.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100, 0));
        // Read before the looper runs, so it tells whether loading started; the wait then lets the
        // page's request finish.
        boolean loading = shows(activity, "正在加载");
        waitFor("page answered", () -> !shows(activity, "正在加载"));
        return loading;
    }

    /** Taps view viewId of row row (0: the row itself) and returns the intent the app starts. */
    private static Intent tapRow(Activity activity, RecyclerView list, int row, int viewId) {
        // findViewByPosition returns null for rows not laid out, so the row is scrolled into view
        // and the layout run first.
        list.scrollToPosition(row);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View item = list.getLayoutManager().findViewByPosition(row);
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Adds n copies of the first of the backend's commodities or factories (ids 99..., popularity 0), so that a list has more pages. */
    private static void seedCopies(String list, int n) throws Exception {
        // Copies of element 0 get ids "99" + i, so n = 7 gives 990 to 996 and n = 20 also gives
        // 9910 to 9919, all matching the "99" prefix that takeOutCopies removes.
        synchronized (backend()) {
            JsonArray all = backend().data().getAsJsonArray(list);
            for (int i = 0; i < n; i++) {
                JsonObject copy = all.get(0).getAsJsonObject().deepCopy();
                copy.addProperty("id", "99" + i);
                // Popularity 0 keeps the copies at the end of lists that sort by popularity.
                copy.addProperty("popularity", 0);
                all.add(copy);
            }
        }
    }

    @After
    public void takeOutCopies() throws Exception {
        synchronized (backend()) {
            for (String list : new String[] {"commodities", "factories"}) {
                JsonArray all = backend().data().getAsJsonArray(list);
                // Removes every entry whose id starts with "99", walking backwards so indices stay
                // valid.
                for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).getAsJsonObject().get("id").getAsString().startsWith("99")) all.remove(i);
            }
        }
    }

    /** Waits until the view shows the backend's image of that name. */
    private static void waitForImage(ImageView view, String name) throws Exception {
        // Fetches the backend's image itself and compares only the pixel at (0, 0) with the
        // ImageView's bitmap, waiting until the loaded drawable matches.
        try (InputStream in = new URL(backend().origin() + "/img/" + name + ".png").openStream()) {
            int pixel = BitmapFactory.decodeStream(in).getPixel(0, 0);
            waitFor(name, () -> view.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == pixel);
        }
    }

    @Test
    public void selectedTileListsItsGoodsWithHeader() throws Exception {
        RecommendTypeActivity page = open(RecommendTypeActivity.class, tap(home(), R.id.cl_new_product_recommendation));
        waitForCount(page, R.id.rc_recommend, 4);
        assertTrue(shows(page, "精选"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.cv_top).getVisibility());
        waitForImage(page.findViewById(R.id.iv_hot_sale_main), "head-choosen");
        ((SmartRefreshLayout) page.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        // After a refresh the list again has the four goods, not a doubled list.
        waitForCount(page, R.id.rc_recommend, 4);
        // The pull does start a load, but the list has only one page, so the count stays at 4.
        assertTrue(pullUp(page, list(page, R.id.rc_recommend)));
        assertEquals(4, list(page, R.id.rc_recommend).getAdapter().getItemCount());
        assertEquals("1005", tapRow(page, list(page, R.id.rc_recommend), 1, 0).getStringExtra("commodityId"));
    }

    @Test
    public void recentAndRecommendedGoodsPage() {
        MainActivity main = home();
        RecommendTypeActivity recent = open(RecommendTypeActivity.class, tap(main, R.id.tv_recently_new_product));
        assertTrue(shows(recent, "近日新品"));
        waitForCount(recent, R.id.rc_recommend, 10);
        assertEquals("宽松印花短袖T恤", ((ClassifyGoodsAdapter) list(recent, R.id.rc_recommend).getAdapter()).getData().get(0).getCommodityName());
        // Both pulls start loading, yet the count goes from 10 only to 12, so the second pull
        // finds no further items.
        assertTrue(pullUp(recent, list(recent, R.id.rc_recommend)) && pullUp(recent, list(recent, R.id.rc_recommend)));
        assertEquals(12, list(recent, R.id.rc_recommend).getAdapter().getItemCount());
        RecommendCommodityActivity recommended = open(RecommendCommodityActivity.class, tap(main, R.id.tv_commodity_more));
        waitForCount(recommended, R.id.rv_commodity, 6);
        assertTrue(shows(recommended, "推荐商品"));
        assertEquals("1002", tapRow(recommended, list(recommended, R.id.rv_commodity), 1, 0).getStringExtra("commodityId"));
    }

    @Test
    public void recommendedFactoriesShowFirstPageAndOpenShopAndGoods() {
        RecommendFactorActivity page = open(RecommendFactorActivity.class, tap(home(), R.id.tv_more_recommend_business));
        waitForCount(page, R.id.rv_factor, 2);
        assertTrue(shows(page, "推荐厂家"));
        assertTrue(shows(page, "杭州丝语女装"));
        RecyclerView factors = list(page, R.id.rv_factor);
        Intent shop = tapRow(page, factors, 1, R.id.iv_factor_pic);
        assertEquals(ShoppingActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("102", shop.getStringExtra("factoryId"));
        assertEquals("杭州丝语女装", shop.getStringExtra("factoryName"));
        RecyclerView goods = factors.getLayoutManager().findViewByPosition(1).findViewById(R.id.rv_pic);
        // Each factory row holds its own nested list of three goods.
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("1006", tapRow(page, goods, 1, 0).getStringExtra("commodityId"));
    }

    @Test
    public void hotTileListsHotGoodsWithHeader() throws Exception {
        // Seven extra commodities give the hot list more than one page: 10 at first and 11 after
        // one pull.
        seedCopies("commodities", 7);
        RecommendTypeNewActivity page = open(RecommendTypeNewActivity.class, tap(home(), R.id.cl_hot_bank));
        waitForCount(page, R.id.rc_recommend, 10);
        waitForImage(page.findViewById(R.id.iv_hot_sale_main), "head-hot");
        assertEquals("1004", tapRow(page, list(page, R.id.rc_recommend), 1, 0).getStringExtra("commodityId"));
        assertTrue(pullUp(page, list(page, R.id.rc_recommend)));
        assertEquals(11, list(page, R.id.rc_recommend).getAdapter().getItemCount());
    }

    @Test
    public void bigMarketListsFactoriesByPopularityWithHeader() throws Exception {
        // Twenty copies bring the factory list to the 23 items pageThrough expects.
        seedCopies("factories", 20);
        RecommendFactorNewActivity page = open(RecommendFactorNewActivity.class, tap(home(), R.id.cl_big_business));
        waitForCount(page, R.id.rv_factor, 10);
        assertTrue(shows(page, "大卖场"));
        waitForImage(page.findViewById(R.id.iv_hot_sale_main), "head-mill");
        RecyclerView factors = list(page, R.id.rv_factor);
        // The shop button and the big picture of the same row open the factory and one of its
        // goods.
        assertEquals("103", tapRow(page, factors, 2, R.id.tv_enter_shop).getStringExtra("factoryId"));
        assertEquals("1009", tapRow(page, factors, 2, R.id.iv_renqi_big_img).getStringExtra("commodityId"));
        pageThrough(page, R.id.rv_factor, 23);
    }

    /** Pages a list of three pages (count items) to its end, refreshes it back to page 1 and pages on again. */
    private static void pageThrough(Activity page, int id, int count) {
        // Pages are 10 items, so with count 23 the list goes 10, 20, 23.
        waitForCount(page, id, 10);
        settle();
        assertTrue(pullUp(page, list(page, id)) && pullUp(page, list(page, id)));
        assertEquals(count, list(page, id).getAdapter().getItemCount());
        // A third pull still starts loading but adds nothing.
        assertTrue(pullUp(page, list(page, id)));
        assertEquals(count, list(page, id).getAdapter().getItemCount());
        ((SmartRefreshLayout) page.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        // Refreshing drops back to the first page of 10, and one pull then gives 20.
        waitForCount(page, id, 10);
        assertTrue(pullUp(page, list(page, id)));
        assertEquals(20, list(page, id).getAdapter().getItemCount());
    }

    @Test
    public void listsStopAtTheirLastPage() throws Exception {
        // Both lists get 20 copies: 23 factories and 26 commodities in all.
        seedCopies("factories", 20);
        seedCopies("commodities", 20);
        MainActivity main = home();
        RecommendFactorActivity all = open(RecommendFactorActivity.class, tap(main, R.id.tv_all_business));
        assertTrue(shows(all, "全部厂家"));
        pageThrough(all, R.id.rv_factor, 23);
        pageThrough(open(RecommendCommodityActivity.class, tap(main, R.id.tv_commodity_more)), R.id.rv_commodity, 26);
    }
}
