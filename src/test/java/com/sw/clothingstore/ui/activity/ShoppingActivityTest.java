/*
 * Tests a factory's shop screen, whose fragments hold all goods with search, sort and paging,
 * goods grouped by model, and the factory profile. shop() starts the activity with factoryId and
 * factoryName extras, and page() finds a fragment's view by its class. Tests that add commodities
 * or models to the shared test data trim them back in finally, to 12 commodities and 3 models, so
 * later tests see the original data. Without a login, the screen sends the user to login.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.fragment.ShoppingAllFragment;
import com.sw.clothingstore.ui.fragment.ShoppingClassifyFragment;
import com.sw.clothingstore.ui.fragment.ShoppingInfoFragment;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.sw.clothingstore.ui.activity.SearchActivityTest.data;
import static com.sw.clothingstore.ui.activity.SearchActivityTest.goods;
import static com.sw.clothingstore.ui.activity.SearchActivityTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A factory's shop: all goods with search and sort, goods by model, profile; login needed. */
public class ShoppingActivityTest extends AppTest {

    private static ShoppingActivity shop(String factoryId, String factoryName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingActivity.class)
                .putExtra("factoryId", factoryId).putExtra("factoryName", factoryName);
        // setup() takes the activity through to resumed, so its fragments exist before page()
        // looks them up.
        return Robolectric.buildActivity(ShoppingActivity.class, intent).setup().get();
    }

    private static View page(ShoppingActivity shop, Class<? extends Fragment> kind) {
        // Takes the first attached fragment of the given class; get() throws when there is none.
        return shop.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get().getView();
    }

    @Test
    public void factoryCardOpensTheShopWithGoodsModelsAndProfile() {
        login(WHOLESALER, WHOLESALER_PASSWORD);
        // Stores the preference KEY_ALLOW as true before MainActivity is built.
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home page", () -> shows(main, "广州新潮服饰厂"));
        ViewGroup cards = main.findViewById(R.id.rv_recommend_business);
        cards.getChildAt(0).findViewById(R.id.tv_enter_business).performClick();
        // The factory card's enter button starts ShoppingActivity, and that intent is reused to
        // build it with the extras the card set.
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView all = page(shop, ShoppingAllFragment.class).findViewById(R.id.rv_goods);
        waitFor("goods", () -> all.getAdapter().getItemCount() == 5);
        settle();
        EditText words = page(shop, ShoppingAllFragment.class).findViewById(R.id.et_search);
        words.setText("牛仔");
        // The search runs on the keyboard's search action, not on text change.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("found goods", () -> goods(all).equals(Arrays.asList("直筒水洗牛仔裤", "男士休闲牛仔短裤")));
        all.getChildAt(1).performClick();
        // The second result row opens the goods detail with commodityId 1012.
        assertEquals("1012", shadowOf(shop).getNextStartedActivity().getStringExtra("commodityId"));

        shop.findViewById(R.id.tv_classify).performClick();
        View models = page(shop, ShoppingClassifyFragment.class);
        waitFor("models", () -> texts(models.findViewById(R.id.rv_clothing_type)).equals(Arrays.asList("T恤", "衬衫", "牛仔裤")));
        // The model page first shows the goods of T恤. Tapping the third model, 牛仔裤, switches the
        // list to the two jeans.
        assertEquals(Arrays.asList("纯棉圆领短袖T恤", "宽松印花短袖T恤"), goods(models));
        ((ViewGroup) models.findViewById(R.id.rv_clothing_type)).getChildAt(2).findViewById(R.id.item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("直筒水洗牛仔裤", "男士休闲牛仔短裤"), goods(models));
        assertTrue(texts(models).contains("牛仔裤"));

        shop.findViewById(R.id.tv_factor_info).performClick();
        View profile = page(shop, ShoppingInfoFragment.class);
        waitFor("profile", () -> texts(profile).contains("十年男装生产经验，支持来样定制。"));
        assertTrue(texts(profile).containsAll(Arrays.asList("广州新潮服饰厂", "员工120人，月产能5万件", "男装T恤、衬衫", "广东省广州市白云区石井工业园")));
    }

    /** Waits for the shop's first page in a new order, the screen starting with these names. */
    private static void sorted(RecyclerView list, int count, String... first) {
        // The wait needs the count to equal one page of 10 and the leading names to match, so the
        // list must have been replaced, not appended to.
        list.scrollToPosition(0);
        waitFor("sorted " + Arrays.toString(first), () -> list.getAdapter().getItemCount() == count
                && goods(list).size() >= first.length && goods(list).subList(0, first.length).equals(Arrays.asList(first)));
    }

    @Test
    public void shopGoodsSortAndPageOnAfterASort() {
        login(WHOLESALER, WHOLESALER_PASSWORD);
        JsonArray commodities = data().getAsJsonArray("commodities");
        // Adds ten copies of the first commodity: ids 1801 to 1810, sales 401 to 410, prices 101
        // to 110. Shop 101 then holds 15 goods, which is more than one page of 10.
        for (int i = 1; i <= 10; i++) {
            JsonObject copy = commodities.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(1800 + i));
            copy.addProperty("name", "短袖T恤新款" + i);
            copy.addProperty("sales", 400 + i);
            copy.addProperty("price", 100 + i);
            commodities.add(copy);
        }
        // The finally block cuts commodities back to 12 entries even when an assertion fails.
        try {
            ShoppingActivity shop = shop("101", "广州新潮服饰厂");
            View all = page(shop, ShoppingAllFragment.class);
            RecyclerView list = all.findViewById(R.id.rv_goods);
            sorted(list, 10, "纯棉圆领短袖T恤", "商务修身长袖衬衫");
            settle();
            all.findViewById(R.id.tv_sales_volume).performClick();
            // Sorting by sales puts the copy with 410 sales second. A first tap on price puts
            // 宽松印花短袖T恤 second; a second tap reverses it, so the copies at 110 and 109 lead.
            sorted(list, 10, "纯棉圆领短袖T恤", "短袖T恤新款10");
            all.findViewById(R.id.rl_price).performClick();
            sorted(list, 10, "纯棉圆领短袖T恤", "宽松印花短袖T恤");
            all.findViewById(R.id.rl_price).performClick();
            sorted(list, 10, "短袖T恤新款10", "短袖T恤新款9");
            // pull with true loads the next page, raising the count from 10 to 15.
            pull(all.findViewById(R.id.smart_refresh_layout), true);
            waitFor("second page", () -> list.getAdapter().getItemCount() == 15);
            // After the rl_batch sort, loading more still reaches 15. A refresh, pull with false,
            // returns to the first 10 in the batch order.
            all.findViewById(R.id.rl_batch).performClick();
            sorted(list, 10, "商务修身长袖衬衫", "直筒水洗牛仔裤");
            pull(all.findViewById(R.id.smart_refresh_layout), true);
            waitFor("second page after the sort", () -> list.getAdapter().getItemCount() == 15);
            pull(all.findViewById(R.id.smart_refresh_layout), false);
            sorted(list, 10, "商务修身长袖衬衫", "直筒水洗牛仔裤");
        } finally {
            while (commodities.size() > 12) commodities.remove(12);
        }
    }

    @Test
    public void modelsBeyondTheScreenKeepTheMarkOfTheTappedOne() {
        login(WHOLESALER, WHOLESALER_PASSWORD);
        JsonArray commodities = data().getAsJsonArray("commodities");
        JsonArray models = data().getAsJsonArray("categories").get(0).getAsJsonObject().getAsJsonArray("models");
        // Adds twelve models, 款式1 to 款式12 with ids 1901 to 1912, to the first category, each with
        // one commodity, so the model list runs past the screen.
        for (int i = 1; i <= 12; i++) {
            JsonObject model = new JsonObject();
            model.addProperty("id", String.valueOf(1900 + i));
            model.addProperty("name", "款式" + i);
            models.add(model);
            JsonObject copy = commodities.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(1900 + i));
            copy.addProperty("modelId", String.valueOf(1900 + i));
            commodities.add(copy);
        }
        // The finally block removes the added commodities and models, back to 12 and 3.
        try {
            ShoppingActivity shop = shop("101", "广州新潮服饰厂");
            shop.findViewById(R.id.tv_classify).performClick();
            RecyclerView left = page(shop, ShoppingClassifyFragment.class).findViewById(R.id.rv_clothing_type);
            waitFor("models", () -> texts(left).contains("T恤"));
            // Fewer than 15 child views means the model rows are recycled while scrolling.
            assertTrue(left.getChildCount() < 15);
            // Taps the second model, 衬衫, then scrolls to 14 and back so rows are rebound.
            left.getChildAt(1).findViewById(R.id.item).performClick();
            left.scrollToPosition(14);
            shadowOf(Looper.getMainLooper()).idle();
            left.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("衬衫", ((TextView) page(shop, ShoppingClassifyFragment.class).findViewById(R.id.tv_title)).getText().toString());
            // Each visible label must be selected exactly when its text is 衬衫; the label text
            // serves as the failure message.
            for (int i = 0; i < left.getChildCount(); i++) {
                View label = left.getChildAt(i).findViewById(R.id.tv_left_classify);
                assertEquals(((TextView) label).getText().toString(), "衬衫".equals(((TextView) label).getText().toString()), label.isSelected());
            }
        } finally {
            while (commodities.size() > 12) commodities.remove(12);
            while (models.size() > 3) models.remove(3);
        }
    }

    @Test
    public void guestIsSentToLoginAndTheShopCloses() {
        // Without a login, starting the shop opens LoginActivity and finishes the shop.
        ShoppingActivity shop = shop("101", "广州新潮服饰厂");
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shop.isFinishing());
    }
}
