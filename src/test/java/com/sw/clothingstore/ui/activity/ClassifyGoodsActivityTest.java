/*
 * Exercises the classify tab and ClassifyGoodsActivity against the backend's seeded categories.
 * classifyTab opens MainActivity on that tab and waits for the left category list. The tests then
 * check the sticky title that follows the right grid, tap model cells to get the intents they
 * start, and run those intents in ClassifyGoodsActivity. The paging test adds ten goods to the
 * shared backend data and removes them again afterwards.
 */
package com.sw.clothingstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.next.easynavigation.view.EasyNavigationBar;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.fragment.ClassifyPagerFragment;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static com.sw.clothingstore.ui.activity.SearchActivityTest.data;
import static com.sw.clothingstore.ui.activity.SearchActivityTest.goods;
import static com.sw.clothingstore.ui.activity.SearchActivityTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Category tree (classify tab), goods of a category with sort tabs and paging. */
public class ClassifyGoodsActivityTest extends AppTest {

    private static View classifyTab() {
        // Stored before MainActivity is built, so the screen finds it already set when it first
        // starts.
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EasyNavigationBar bar = main.findViewById(R.id.main_bottom_navigation);
        ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(1).performClick();
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClassifyPagerFragment).findFirst().get().getView();
        // The left list loads from the backend, and 童装 is its last seeded entry, so its presence
        // means the whole tree has arrived.
        waitFor("category tree", () -> texts(page.findViewById(R.id.rv_left)).contains("童装"));
        return page;
    }

    /** Taps the model cell at this position of the right grid; returns the intent it starts. */
    private static Intent tapModel(View page, int position) {
        RecyclerView right = page.findViewById(R.id.rv_right);
        // Throws if that position has no laid-out holder, so the cell must already be on screen.
        right.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_child).performClick();
        return shadowOf((Activity) page.getContext()).getNextStartedActivity();
    }

    private static String stickyTitle(View page) {
        // Reads the title in the pinned header rl_title, which tracks the section at the top of
        // the right grid.
        return ((TextView) page.findViewById(R.id.rl_title).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void classifyTabOpensTheGoodsOfAModel() {
        View page = classifyTab();
        assertEquals(Arrays.asList("热门", "男装", "女装", "童装"), texts(page.findViewById(R.id.rv_left)));
        assertEquals("热门", stickyTitle(page));
        Intent intent = tapModel(page, 1);
        assertEquals("连衣裙", intent.getStringExtra("typeName"));
        ClassifyGoodsActivity goods = Robolectric.buildActivity(ClassifyGoodsActivity.class, intent).setup().get();
        waitFor("goods of the model", () -> goods(goods.findViewById(R.id.rv_goods)).size() == 2);
        assertEquals(Arrays.asList("法式碎花连衣裙", "收腰针织连衣裙"), goods(goods.findViewById(R.id.rv_goods)));
        assertEquals("连衣裙", ((TextView) goods.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void leftListAndRightGridScrollTogetherAndModelsKeepTheirType() {
        View page = classifyTab();
        RecyclerView left = page.findViewById(R.id.rv_left), right = page.findViewById(R.id.rv_right);
        left.getChildAt(2).findViewById(R.id.item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping 女装 scrolls the grid so that its section starts at position 9, and the title
        // follows it.
        assertEquals(9, ((GridLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("女装", stickyTitle(page));
        int[] at = new int[2];
        right.getLocationInWindow(at);
        // Starts the drag 50 pixels inside the grid's top left corner, in window coordinates, as
        // dispatchTouchEvent on the root expects.
        float x = at[0] + 50, y = at[1] + 50;
        long t = SystemClock.uptimeMillis();
        View root = page.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 30 pixels each drag the finger 300 pixels down, which scrolls the grid back
        // to its top.
        for (int i = 1; i <= 10; i++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y + 30 * i, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y + 300, 0));
        // Two seconds of looper time let the fling settle before the title and the left selection
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("热门", stickyTitle(page));
        assertTrue(left.getChildAt(0).findViewById(R.id.tv_left_classify).isSelected());
        Intent intent = tapModel(page, 6);
        assertEquals("T恤", intent.getStringExtra("typeName"));
        // A model cell's intent carries its own type and model ids, here 1 and 11 for T恤.
        assertEquals("1", intent.getStringExtra("typeId"));
        assertEquals("11", intent.getStringExtra("modelId"));
    }

    /** Waits for page 1 in a new order: ten goods, the screen starting with these names. */
    private static void sorted(ClassifyGoodsActivity goods, String... first) {
        RecyclerView list = goods.findViewById(R.id.rv_goods);
        // Waiting for a count of exactly ten means a reload to page 1 has replaced the twelve rows
        // of two pages.
        waitFor("sorted " + Arrays.toString(first), () -> list.getAdapter().getItemCount() == 10
                && goods(list).subList(0, first.length).equals(Arrays.asList(first)));
    }

    @Test
    public void categoryGoodsSortByTabsAndPageOn() {
        JsonArray commodities = data().getAsJsonArray("commodities");
        // Ten copies of the eighth seeded commodity, with ids 1901 to 1910, prices 61 to 70 and
        // sales 701 to 710, so each sort gives a known order.
        for (int i = 1; i <= 10; i++) {
            JsonObject copy = commodities.get(7).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(1900 + i));
            copy.addProperty("name", "连衣裙新款" + i);
            copy.addProperty("price", 60 + i);
            copy.addProperty("sales", 700 + i);
            commodities.add(copy);
        }
        // The finally block trims the data back to the twelve seeded commodities even when an
        // assertion fails, because later tests share this backend.
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyGoodsActivity.class)
                    .putExtra("typeName", "连衣裙").putExtra("typeId", "2").putExtra("TYPE_TYPE_NAME", "连衣裙")
                    .putExtra("modelId", "21").putExtra("sortType", 0);
            ClassifyGoodsActivity goods = Robolectric.buildActivity(ClassifyGoodsActivity.class, intent).setup().get();
            RecyclerView list = goods.findViewById(R.id.rv_goods);
            // Page 1 holds ten rows: the two seeded dresses, then 连衣裙新款1 onward.
            sorted(goods, "法式碎花连衣裙", "收腰针织连衣裙", "连衣裙新款1");
            pull(goods.findViewById(R.id.smart_refresh_layout), true);
            // Pulling up loads page 2, which adds the last two of the twelve goods.
            waitFor("second page", () -> list.getAdapter().getItemCount() == 12);
            list.scrollToPosition(11);
            waitFor("last goods", () -> goods(list).contains("连衣裙新款10"));
            pull(goods.findViewById(R.id.smart_refresh_layout), false);
            sorted(goods, "法式碎花连衣裙", "收腰针织连衣裙", "连衣裙新款1");
            goods.findViewById(R.id.rl_sales_volume).performClick();
            // Sales order puts the highest first: 710 for 连衣裙新款10, then 709.
            sorted(goods, "连衣裙新款10", "连衣裙新款9");
            goods.findViewById(R.id.rl_price).performClick();
            // The first price tap sorts upward: 61 for 连衣裙新款1, then 62.
            sorted(goods, "连衣裙新款1", "连衣裙新款2");
            goods.findViewById(R.id.rl_price).performClick();
            // The second tap reverses the price order; the two seeded dresses cost more than 70,
            // so they lead.
            sorted(goods, "收腰针织连衣裙", "法式碎花连衣裙", "连衣裙新款10");
            goods.findViewById(R.id.rl_comprehensive).performClick();
            sorted(goods, "法式碎花连衣裙", "收腰针织连衣裙", "连衣裙新款1");
            list.getChildAt(1).performClick();
            Intent detail = shadowOf(goods).getNextStartedActivity();
            assertEquals(CommodityInfoActivity.class.getName(), detail.getComponent().getClassName());
            // The second row is the seeded dress with id 1008.
            assertEquals("1008", detail.getStringExtra("commodityId"));
        } finally {
            while (commodities.size() > 12) commodities.remove(12);
        }
    }
}
