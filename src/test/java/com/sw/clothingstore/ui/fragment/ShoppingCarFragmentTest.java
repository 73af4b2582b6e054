/*
 * Tests the cart tab of MainActivity for a new wholesaler whose cart lines are written straight
 * into the backend's "cart" array. The shared open helper seeds the lines, opens tab 3 and waits
 * until the header count matches the seeded count. It then keeps the fragment's view in the cart
 * field. Row taps look for visible ExpandableListView children by their text, so every row must be
 * laid out on the tall screen. count reads quantities back from the same backend array, so each
 * test checks both what the cart shows and what the server holds. Prices come from the backend's
 * commodities; the worked totals below follow from the unit prices the cart shows.
 */
package com.sw.clothingstore.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.shoppingcart.GoodsCarBean;
import com.sw.clothingstore.ui.activity.CommodityInfoActivityTest;
import com.sw.clothingstore.ui.activity.MainActivity;
import com.sw.clothingstore.ui.activity.OrderActivity;
import com.sw.clothingstore.ui.activity.ShoppingActivity;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, quantities, delete, check out (a tall screen shows every line). */
@Config(qualifiers = "h2000dp")
public class ShoppingCarFragmentTest extends AppTest {
    /**
     * The shop id of the account opened by open; the backend keys each cart line as shopId plus
     * variant id.
     */
    private String shopId;
    private MainActivity main;
    private View cart;
    /**
     * The live backend cart array. count reads from it, so changes the app sends show up without
     * reloading.
     */
    private com.google.gson.JsonArray lines;

    @After
    public void leaveCartTab() {
        // MainActivity.frag is static, so it is reset after each test to keep the value this test
        // left from reaching the next one.
        MainActivity.frag = 0;
    }

    /** A fresh wholesaler with these cart lines ("variant:count") opens the cart tab, once every load of it has landed. */
    private void open(String phone, String... lines) throws Exception {
        // Creates the account as a wholesaler through CommodityInfoActivityTest's helper, then
        // reads the shop id the backend gave it.
        CommodityInfoActivityTest.buyer(phone, true);
        shopId = backend().user(phone).shopId;
        this.lines = backend().data().getAsJsonArray("cart");
        for (String l : lines) {
            JsonObject line = new JsonObject();
            // Each argument must be a six-digit variant, a colon, then the count. For example,
            // "100101:10" gives variant 100101, commodity 1001, count 10 and id shopId+"100101".
            line.addProperty("id", shopId + l.substring(0, 6));
            line.addProperty("shopId", shopId);
            line.addProperty("commodityId", l.substring(0, 4));
            line.addProperty("variantId", l.substring(0, 6));
            line.addProperty("count", Integer.parseInt(l.substring(7)));
            this.lines.add(line);
        }
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EasyNavigationBar bar = main.findViewById(R.id.main_bottom_navigation);
        ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(3).performClick();
        // The header shows the number of seeded lines, for example 购物车(3) for three lines, so this
        // waits for the load that holds all of them.
        waitFor("cart", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShoppingCarFragment
                && f.getView() != null && texts(f.getView()).contains(String.format("购物车(%d)", lines.length))));
        // Lets any later loads of the cart land before the view is captured and tapped.
        settle();
        cart = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShoppingCarFragment).findFirst().get().getView();
    }

    /** Taps the view id of the list row (factory or line) that shows this text. */
    private void tap(String text, int id) {
        ExpandableListView list = cart.findViewById(R.id.list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row's texts are joined so one substring can match, such as a variant label or a
            // factory name.
            if (String.join("|", texts(list.getChildAt(i))).contains(text)) {
                list.getChildAt(i).findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No visible row showed the text; fails with that text as the message.
        throw new AssertionError(text);
    }

    private void tap(int id) {
        cart.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String total() {
        return ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString();
    }

    private int count(String variant) {
        for (com.google.gson.JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("id").getAsString().equals(shopId + variant)) return line.get("count").getAsInt();
        }
        // Zero means the line is not in the backend cart, as after a delete.
        return 0;
    }

    @Test
    public void cartGroupsLinesByFactoryAndTotalsTheSelection() throws Exception {
        open("13613130101", "100101:10", "100102:20", "100501:3");
        assertTrue(texts(cart).containsAll(java.util.Arrays.asList("广州新潮服饰厂", "杭州丝语女装", "已选：白色;M", "已选：碎花蓝;S", "¥35", "¥118")));
        // Nothing is selected when the cart opens.
        assertEquals("¥0.00", total());
        tap("白色;M", R.id.iv_check_commodity);
        // Ten of the white M at ¥35 give 350.00.
        assertEquals("¥350.00", total());
        tap("杭州丝语女装", R.id.iv_check_shopping);
        // Checking the second factory adds its one line, 3 × ¥118 = 354, for a total of 704.00.
        assertEquals("¥704.00", total());
        tap(R.id.ll_select_all);
        // Select all adds the remaining 20 × ¥35 = 700, giving 1404.00; tapping it again clears
        // the whole selection.
        assertEquals("¥1404.00", total());
        tap(R.id.ll_select_all);
        assertEquals("¥0.00", total());
        tap("杭州丝语女装", R.id.tv_shopping_name);
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingActivity.class.getName(), shop.getComponent().getClassName());
        // The factory name opens that factory's shop, passing its id as factoryId.
        assertEquals("102", shop.getStringExtra("factoryId"));
        tap("白色;M", R.id.rl_goods_info);
        assertEquals("1001", shadowOf(main).getNextStartedActivity().getStringExtra("commodityId"));
    }

    @Test
    public void quantityChangeSendsTheDeltaAndRevertsOverStock() throws Exception {
        open("13613130102", "100101:49", "100103:11", "100102:1");
        tap("白色;M", R.id.fl_plus);
        // Going from 49 to 50 switches the line to a lower tier price, ¥32.00, and the backend
        // count follows.
        waitFor("tier price", () -> shows(main, "¥32.00"));
        assertEquals(50, count("100101"));
        tap("白色;XL", R.id.fl_plus);
        waitFor("plus", () -> count("100103") == 12);
        tap("白色;XL", R.id.fl_plus);
        // One more than 12 is over stock for this variant. The app shows a toast, and both the
        // shown quantity and the backend count stay at 12.
        waitFor("over stock", () -> "超出库存数量了".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(cart).contains("12"));
        assertFalse(texts(cart).contains("13"));
        assertEquals(12, count("100103"));
        tap("白色;L", R.id.fl_reduce);
        // A line at count 1 cannot be reduced; the toast shows and no request changes it.
        assertEquals("商品不能再减少了", ShadowToast.getTextOfLatestToast());
        tap("白色;M", R.id.fl_reduce);
        // Going back to 49 drops the tier price again.
        waitFor("back to the first tier", () -> !shows(main, "¥32.00") && count("100101") == 49);
        assertEquals(1, count("100102"));
    }

    @Test
    public void editModeDeletesTheSelectedLinesAfterConfirming() throws Exception {
        open("13613130103", "100101:10", "100501:3");
        view(cart, string(R.string.edit)).performClick();
        assertTrue(cart.findViewById(R.id.btn_delete).isShown());
        assertFalse(cart.findViewById(R.id.btn_order).isShown());
        ((SmartRefreshLayout) cart.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        // A pull-to-refresh while in edit mode keeps the delete button and hides the order button.
        settle();
        assertTrue(cart.findViewById(R.id.btn_delete).isShown());
        assertFalse(cart.findViewById(R.id.btn_order).isShown());
        tap(R.id.btn_delete);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // With nothing selected, delete shows a toast and opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        tap("碎花蓝;S", R.id.iv_check_commodity);
        tap(R.id.btn_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(string(R.string.delete_goods)));
        view(dialog.getWindow().getDecorView(), "取消").performClick();
        // Cancelling the dialog leaves the backend line untouched.
        assertEquals(3, count("100501"));
        tap(R.id.btn_delete);
        view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // After the confirmed delete, the header drops to one line; the emptied factory group
        // disappears and edit mode ends.
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && texts(cart).contains("购物车(1)"));
        assertEquals(0, count("100501"));
        assertEquals(10, count("100101"));
        assertFalse(texts(cart).contains("杭州丝语女装"));
        assertTrue(texts(cart).contains(string(R.string.edit)));
        assertTrue(cart.findViewById(R.id.btn_order).isShown());
    }

    @Test
    public void checkoutSendsTheSelectedLinesGroupedByFactory() throws Exception {
        open("13613130104", "100101:10", "100102:20", "100501:3");
        tap(R.id.btn_order);
        // Ordering with nothing selected shows a toast and starts no screen.
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        tap("白色;M", R.id.iv_check_commodity);
        tap("碎花蓝;S", R.id.iv_check_commodity);
        tap(R.id.btn_order);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The two selected lines total 10 × ¥35 + 3 × ¥118 = 704, passed without decimals.
        assertEquals("704", intent.getStringExtra("totalPrice"));
        List<GoodsCarBean> goods = (List<GoodsCarBean>) intent.getSerializableExtra("goods");
        assertEquals(2, goods.size());
        // Goods are grouped by factory: factory 101 holds only the checked white M line, and the
        // second group holds the dress line by its cart id.
        assertEquals("101", goods.get(0).getFactoryId());
        assertEquals(1, goods.get(0).getCommodityDTOS().size());
        assertEquals("100101", goods.get(0).getCommodityDTOS().get(0).getCommodityParemeterId());
        assertEquals(shopId + "100501", goods.get(1).getCommodityDTOS().get(0).getPurchasedProductId());
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // OrderActivity is built from the same intent and must show both items and the total.
        waitFor("order lines", () -> shows(order, "纯棉圆领短袖T恤") && shows(order, "法式碎花连衣裙") && shows(order, "704"));
    }

    private static View view(View root, String text) {
        // Depth-first search for a TextView whose whole text matches exactly; returns null when
        // none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = view(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
