/*
 * Tests the detail screen of commodity 1001 against the backend's seeded data. buyer registers and
 * logs in a fresh account, and open waits for the detail to load. popup, choose and tap drive the
 * buy popup's colour and size chips and its quantity buttons, reading the toast each step leaves.
 * The tests check what each kind of user sees, the quantity rules, the cart line stored in the
 * backend, the redirect to login, and the order line handed to OrderActivity at tier or retail
 * price.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.shoppingcart.CommodityDTOSBean;
import com.sw.clothingstore.bean.shoppingcart.GoodsCarBean;
import com.sw.clothingstore.ui.fragment.ShoppingCarFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Commodity detail, all comments, add to cart, buy now. */
public class CommodityInfoActivityTest extends AppTest {

    @After
    public void leaveCartTab() {
        // MainActivity.frag is static and outlives a test, so it is reset to 0 after each one.
        MainActivity.frag = 0;
    }

    /** Registers a fresh account with the backend's SMS code (a wholesaler if asked) and logs it in. */
    public static void buyer(String phone, boolean wholesaler) throws Exception {
        post("app/user/sendMessage", "phoneNumber=" + phone);
        // smsCode(phone) is read only after sendMessage has been posted for that phone.
        post("app/user/registered", "mobile=" + phone + "&smsCode=" + backend().smsCode(phone) + "&password=123456&confirmPassword=123456");
        // Makes the account a wholesaler by setting shopType on the backend's user record
        // directly, before logging in.
        if (wholesaler) backend().user(phone).shopType = "2";
        login(phone, "123456");
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend().origin() + "/clothingstore/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Only the status is checked here, not the reply body.
        assertEquals(200, c.getResponseCode());
    }

    private static void idle() {
        // Advances the main looper's clock by a second and runs every task that falls due, so
        // delayed work finishes before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static CommodityInfoActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityInfoActivity.class).putExtra("commodityId", id);
        CommodityInfoActivity info = Robolectric.buildActivity(CommodityInfoActivity.class, intent).setup().get();
        // Waits for the commodity's seeded sales line, which comes from the detail reply.
        waitFor("detail", () -> shows(info, "销量：520"));
        return info;
    }

    /** Taps a bottom button (add to cart or buy now) and returns the buy popup it opens. */
    private static PopupWindow popup(CommodityInfoActivity info, int button) {
        // Idles first so that a click debounce left by an earlier tap cannot swallow this one.
        idle();
        info.findViewById(button).performClick();
        idle();
        return info.mGoodsBuyPopupWindow;
    }

    /** The colour (rv_color) or size (rv_size) chip with this text. */
    private static View chip(PopupWindow popup, int list, String text) {
        RecyclerView rv = popup.getContentView().findViewById(list);
        // Only laid-out rows are searched; if none matches, the test fails with the text as the
        // message.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (t.getText().toString().equals(text)) return t;
        }
        throw new AssertionError(text);
    }

    private static void choose(PopupWindow popup, String color, String size) {
        chip(popup, R.id.rv_color, color).performClick();
        idle();
        chip(popup, R.id.rv_size, size).performClick();
        idle();
    }

    /** Taps a popup view times times; returns the latest toast. */
    private static String tap(PopupWindow popup, int id, int times) {
        // Idles after each tap so the next tap is not dropped.
        for (int i = 0; i < times; i++) {
            popup.getContentView().findViewById(id).performClick();
            idle();
        }
        // If the taps showed no new toast, this is still the latest earlier one.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void detailShowsTierPricesCommentSpecsAndShop() {
        login(WHOLESALER, WHOLESALER_PASSWORD);
        CommodityInfoActivity info = open("1001");
        List<String> texts = texts(info);
        // A wholesaler sees both price tiers: ¥35 for 10 to 50 pieces and ¥32 from 50 up.
        for (String s : new String[]{"纯棉圆领短袖T恤", "10-50件", "¥35", "≥50件", "¥32", "商品评价(2)", "面料厚实，走量款，补货第三次了。"}) {
            assertTrue(s, texts.contains(s));
        }
        assertFalse(info.findViewById(R.id.rl_user).isShown());
        // The banner's first child is its pager, and the three seeded images give three pages.
        assertEquals(3, ((ViewPager) ((android.view.ViewGroup) info.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.rv_image_and_text_detail)).getAdapter().getItemCount());
        info.findViewById(R.id.rl_info).performClick();
        assertTrue(texts(info.mGoodsInfoPopupWindow.getContentView()).containsAll(Arrays.asList("新潮", "白色、 黑色", "M、 L、 XL", "广东省")));
        info.mGoodsInfoPopupWindow.dismiss();
        idle();
        // The info text opens the same spec popup as the row does.
        info.findViewById(R.id.tv_info).performClick();
        assertTrue(info.mGoodsInfoPopupWindow.isShowing());
        idle();
        info.findViewById(R.id.tv_factor).performClick();
        Intent shop = shadowOf(info).getNextStartedActivity();
        assertEquals(ShoppingActivity.class.getName(), shop.getComponent().getClassName());
        // The factory link starts ShoppingActivity with the commodity's factory id, 101.
        assertEquals("101", shop.getStringExtra("factoryId"));
    }

    @Test
    public void allCommentsShowWithTheirTags() {
        CommodityInfoActivity info = open("1001");
        info.findViewById(R.id.tv_see_more).performClick();
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        waitFor("comments", () -> shows(comments, "发货很快，尺码标准。"));
        // Checks the tags as well as the comment texts.
        assertTrue(texts(comments).containsAll(Arrays.asList(string(R.string.all_comments), "质量好", "回头客多", "发货快", "小王批发", "面料厚实，走量款，补货第三次了。", "阿芳服饰")));
    }

    @Test
    public void addToCartTakesAnExistingVariantAndShowsInTheCart() throws Exception {
        buyer("13613130001", true);
        CommodityInfoActivity info = open("1001");
        PopupWindow popup = popup(info, R.id.tv_shopping_cart);
        chip(popup, R.id.rv_color, "黑色").performClick();
        idle();
        // Black has no XL variant, so the XL chip is disabled once black is picked.
        assertFalse(chip(popup, R.id.rv_size, "XL").isEnabled());
        assertTrue(chip(popup, R.id.rv_size, "L").isEnabled());
        choose(popup, "白色", "L");
        // Ten taps from 0 give a count of 10, which is stored below as variant 100102 (白色, L).
        tap(popup, R.id.iv_goods_plus, 10);
        tap(popup, R.id.tv_buy, 1);
        waitFor("added", () -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        String shopId = backend().user("13613130001").shopId;
        // Matches the backend's cart entry as serialised text, so the field order shopId,
        // commodityId, variantId, count must hold.
        assertTrue(backend().data().get("cart").toString().contains("\"shopId\":\"" + shopId + "\",\"commodityId\":\"1001\",\"variantId\":\"100102\",\"count\":10"));
        tap(popup, R.id.iv_go_cart, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The cart fragment loads after MainActivity opens, so this waits for its line with the
        // chosen colour and size.
        waitFor("cart", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ShoppingCarFragment && f.getView() != null && texts(f.getView()).contains("已选：白色;L")));
    }

    @Test
    public void quantityChecksShowTheirMessages() throws Exception {
        buyer("13613130002", true);
        CommodityInfoActivity info = open("1001");
        PopupWindow popup = popup(info, R.id.tv_shopping_cart);
        // With no colour and size chosen, both plus and buy are refused, each with its own
        // message.
        assertEquals("未选择合理的组合", tap(popup, R.id.iv_goods_plus, 1));
        assertEquals(string(R.string.please_select_product), tap(popup, R.id.tv_buy, 1));
        choose(popup, "白色", "XL");
        // The count starts at 0, so reduce is refused at once.
        assertEquals("不能再少了！", tap(popup, R.id.iv_goods_reduce, 1));
        tap(popup, R.id.iv_goods_plus, 5);
        // Five pieces are below the minimum order for this variant.
        assertEquals("未达到最少购买数量！", tap(popup, R.id.tv_buy, 1));
        // Seven of the eight taps are accepted and reach 12, the stock of 白色 XL; the eighth shows
        // the stock message.
        assertEquals("超出库存总数！", tap(popup, R.id.iv_goods_plus, 8));
        assertEquals("12", ((TextView) popup.getContentView().findViewById(R.id.tv_good_num)).getText().toString());
        choose(popup, "白色", "M");
        // Picking another variant resets the count to 0.
        assertEquals("0", ((TextView) popup.getContentView().findViewById(R.id.tv_good_num)).getText().toString());
        assertFalse(backend().data().get("cart").toString().contains(backend().user("13613130002").shopId));
    }

    @Test
    public void guestAndStaleSessionAreSentToLogin() throws Exception {
        CommodityInfoActivity guest = open("1001");
        guest.findViewById(R.id.tv_shopping_cart).performClick();
        // A guest's tap on either bottom button starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        idle();
        guest.findViewById(R.id.tv_purchase_now).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        buyer("13613130003", true);
        CommodityInfoActivity info = open("1001");
        PopupWindow popup = popup(info, R.id.tv_shopping_cart);
        choose(popup, "白色", "M");
        tap(popup, R.id.iv_goods_plus, 10);
        // Replaces the token the backend holds, so the app's token no longer matches and the buy
        // request is refused.
        backend().user("13613130003").token = "stale";
        tap(popup, R.id.tv_buy, 1);
        // peekNextStartedActivity waits without consuming the intent, which is read right after.
        waitFor("login", () -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /** The one line buy now hands to OrderActivity, checked against totalPrice; returns its unit price. */
    private static String order(CommodityInfoActivity info, String total, int count) {
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(total, intent.getStringExtra("totalPrice"));
        // Buy now hands over one factory group containing one line in the goods extra.
        GoodsCarBean group = ((List<GoodsCarBean>) intent.getSerializableExtra("goods")).get(0);
        assertEquals("广州新潮服饰厂", group.getFactoryName());
        CommodityDTOSBean line = group.getCommodityDTOS().get(0);
        assertEquals(count, line.getCommodityParemeterCount());
        // 100101 is the 白色 M variant that buyNowOrdersAtTheTierOrRetailPrice chooses each time.
        assertEquals("100101", line.getCommodityParemeterId());
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        waitFor("order lines", () -> shows(order, "纯棉圆领短袖T恤") && shows(order, total));
        return line.getCommodityPrice().toPlainString();
    }

    @Test
    public void buyNowOrdersAtTheTierOrRetailPrice() throws Exception {
        buyer("13613130004", true);
        CommodityInfoActivity info = open("1001");
        PopupWindow popup = popup(info, R.id.tv_purchase_now);
        choose(popup, "白色", "M");
        tap(popup, R.id.iv_goods_plus, 60);
        tap(popup, R.id.tv_buy, 1);
        // Sixty pieces reach the ≥50 tier: 60 × 32 = 1920.
        assertEquals("32", order(info, "1920", 60));
        popup = popup(info, R.id.tv_purchase_now);
        choose(popup, "白色", "M");
        choose(popup, "白色", "M");
        tap(popup, R.id.iv_goods_plus, 12);
        tap(popup, R.id.tv_buy, 1);
        // Twelve pieces fall in the 10-50 tier: 12 × 35 = 420.
        assertEquals("35", order(info, "420", 12));

        // A buyer who is not a wholesaler sees no tier row and pays the retail ¥59: 2 × 59 = 118.
        buyer("13613130005", false);
        CommodityInfoActivity retail = open("1001");
        assertTrue(shows(retail, "¥59"));
        assertFalse(retail.findViewById(R.id.rl_wholesale).isShown());
        popup = popup(retail, R.id.tv_purchase_now);
        choose(popup, "白色", "M");
        tap(popup, R.id.iv_goods_plus, 2);
        tap(popup, R.id.tv_buy, 1);
        assertEquals("59", order(retail, "118", 2));
    }
}
