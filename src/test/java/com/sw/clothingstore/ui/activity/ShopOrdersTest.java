/*
 * Tests the wholesaler's shop order screens: status tabs, search by receiver, order detail, and
 * the seller actions of shipping, completing pickup, and handling refunds and returns. tap() opens
 * the order list from the Mine page, switches to a tab and presses a labelled button on one
 * order's row. The action then goes on in a started screen or a confirm popup. Results are checked
 * against the backend's order status codes, the shop's orders array (which seed() extends for one
 * test), and the reloaded list pages.
 */
package com.sw.clothingstore.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ShoppingOrderListAdapter;
import com.sw.clothingstore.ui.fragment.ShoppingOrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wholesaler's shop orders, by status, searched, in detail, and the seller's buttons. */
public class ShopOrdersTest extends WholesalerTest {

    /**
     * Index i of this array and fragment i in page() are meant to match; ordersShowByStatusTab
     * checks that tv_delivery selects pager item 3.
     */
    private static final int[] TABS = {R.id.tv_all_order, R.id.tv_wait_self_mention, R.id.tv_wait_delivery,
            R.id.tv_delivery, R.id.tv_return_goods_refund};

    private static RecyclerView page(ShoppingOrderActivity orders, int tab) {
        // Takes the fragment at the tab index from the activity's mFragments and returns its
        // rv_order list.
        return ((ShoppingOrderFragment) orders.mFragments.get(tab)).getView().findViewById(R.id.rv_order);
    }

    /** Taps a row's button (left tv_yellow_btn, right tv_yellow_btn2) of the order on a tab. */
    private static ShoppingOrderActivity tap(int tab, String orderId, int button, String label) {
        // Each call opens a fresh order list, and that activity is returned so its pages can be
        // watched for reloads.
        ShoppingOrderActivity orders = fromMine(R.id.tv_shopping_order, ShoppingOrderActivity.class);
        orders.findViewById(TABS[tab]).performClick();
        View row = row(page(orders, tab), orderId);
        TextView btn = row.findViewById(button);
        // The label check makes sure the button at that position offers the expected action for
        // the order's current status.
        assertEquals(label, btn.getText().toString());
        btn.performClick();
        return orders;
    }

    private static void confirmPopup() {
        click(popup().getContentView().findViewById(R.id.tv_confirm));
    }

    private static void waitStatus(String orderId, String status) throws Exception {
        // Compares the backend's status code for the order. A lookup exception is rethrown as
        // AssertionError because the condition cannot throw a checked exception.
        waitFor("order " + orderId + " -> " + status, () -> {
            try {
                return status.equals(backend().orderStatus(orderId));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private static boolean holds(RecyclerView list, String orderId) {
        // Reads the adapter's data rather than the laid-out rows, so an order off screen still
        // counts.
        return ((ShoppingOrderListAdapter) list.getAdapter()).getData().stream().anyMatch(o -> orderId.equals(o.getOrderId()));
    }

    private static JsonObject shopOrder(String orderId) throws Exception {
        // Searches the shop's orders by id and returns null when none matches.
        for (com.google.gson.JsonElement o : shop(WHOLESALER).getAsJsonArray("orders")) {
            if (orderId.equals(o.getAsJsonObject().get("id").getAsString())) return o.getAsJsonObject();
        }
        return null;
    }

    /** A shop order of the wholesaler's shop, seeded for one test. */
    private static void seed(String id, String status) throws Exception {
        // Every seeded order shares the same buyer, a pickup address, a refund reason and one line
        // of commodity 1001 at 59; only id and status vary. Both are pasted into the JSON text as
        // they are, so a quote in either would break the parse.
        JsonObject order = new JsonParser().parse("{id:'" + id + "',status:'" + status + "',userId:'c9',userName:'测试买家',"
                + "receiverName:'王五',receiverMobile:'13700009999',address:'到店自提',reason:'颜色不喜欢',createTime:'2030-01-01 00:00:00',"
                + "lines:[{commodityId:'1001',color:'白色',size:'L',count:1,price:59}]}").getAsJsonObject();
        shop(WHOLESALER).getAsJsonArray("orders").add(order);
    }

    @Test
    public void ordersShowByStatusTab() {
        ShoppingOrderActivity orders = fromMine(R.id.tv_shopping_order, ShoppingOrderActivity.class);
        row(page(orders, 0), "S2024050105");
        orders.findViewById(R.id.tv_delivery).performClick();
        // Tapping tv_delivery moves the pager to item 3, the shipped page.
        assertEquals(3, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem());
        View shipped = row(page(orders, 3), "S2024050103");
        assertTrue(texts(shipped).containsAll(java.util.Arrays.asList("已发货", "查看", "赵女士", "合计：¥159.00")));
        // S2024050105 is on the all-orders page but must be absent from page 3.
        assertFalse(texts(page(orders, 3)).stream().anyMatch(t -> t.contains("S2024050105")));
    }

    @Test
    public void searchFindsOrdersByReceiver() {
        ShoppingOrderActivity orders = fromMine(R.id.tv_shopping_order, ShoppingOrderActivity.class);
        // Title item 2 opens search. Typing the receiver name filters the results down to exactly
        // one order.
        titleRight(orders, 2).performClick();
        SearchShopOrderActivity search = open(shadowOf(orders).getNextStartedActivity(), SearchShopOrderActivity.class);
        ((TextView) search.findViewById(R.id.et_search_frame)).setText("赵敏");
        RecyclerView list = search.findViewById(R.id.rv_order);
        row(list, "S2024050103");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsBuyerLogisticsAndGoods() {
        ShoppingOrderActivity orders = fromMine(R.id.tv_shopping_order, ShoppingOrderActivity.class);
        // Only the row's ll_content area opens the detail screen.
        row(page(orders, 0), "S2024050103").findViewById(R.id.ll_content).performClick();
        ShoppingOrderInfoActivity info = open(shadowOf(orders).getNextStartedActivity(), ShoppingOrderInfoActivity.class);
        waitFor("detail", () -> shows(info, "加绒连帽卫衣"));
        // The receiver line joins name and phone with a tab character.
        for (String text : new String[]{"已发货", "卖家已发货，顺丰速运 运单号 SF1234567890", "赵敏\t13700003333",
                "广东省深圳市南山区科技园南路8号", "合计：¥159.00"}) {
            assertTrue(text, shows(info, text));
        }
    }

    @Test
    public void shipAnOrder() throws Exception {
        ShoppingOrderActivity orders = tap(2, "S2024050102", R.id.tv_yellow_btn, "发货");
        LogisticsInputActivity input = open(shadowOf(orders).getNextStartedActivity(), LogisticsInputActivity.class);
        assertTrue(shows(input, "填写物流信息"));
        // The tap is repeated inside the wait until the express company popup is showing, since
        // one tap may not yet show it.
        waitFor("express companies", () -> {
            input.findViewById(R.id.tv_name).performClick();
            return popup() != null && popup().isShowing();
        });
        row(popup().getContentView().findViewById(R.id.rc_select_list), "中通快递").performClick();
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        ((TextView) input.findViewById(R.id.et_number)).setText(" ZT2024 ");
        assertTrue(input.findViewById(R.id.tv_commit).isEnabled());
        click(input.findViewById(R.id.tv_commit));
        waitFor("shipped", input::isFinishing);
        // Shipping sets status 3, and after the reload the order is gone from tab 2.
        assertEquals("3", backend().orderStatus("S2024050102"));
        assertEquals("ZT2024", shopOrder("S2024050102").get("trackingNo").getAsString());
        waitFor("list reloaded", () -> !holds(page(orders, 2), "S2024050102"));
    }

    @Test
    public void completeSelfPickupOrder() throws Exception {
        ShoppingOrderActivity orders = tap(1, "S2024050101", R.id.tv_yellow_btn, "完成");
        confirmPopup();
        // Completing a pickup order sets status 14 and drops it from tab 1.
        waitStatus("S2024050101", "14");
        waitFor("list reloaded", () -> !holds(page(orders, 1), "S2024050101"));
    }

    @Test
    public void rejectRefundWithReason() throws Exception {
        ShoppingOrderActivity orders = tap(4, "S2024050107", R.id.tv_yellow_btn, "拒绝");
        RejectReasonActivity reject = open(shadowOf(orders).getNextStartedActivity(), RejectReasonActivity.class);
        assertTrue(shows(reject, "拒绝原因"));
        ((TextView) reject.findViewById(R.id.et_input)).setText("   ");
        assertFalse(reject.findViewById(R.id.tv_commit).isEnabled());
        ((TextView) reject.findViewById(R.id.et_input)).setText("商品已发出，无法退款");
        click(reject.findViewById(R.id.tv_commit));
        waitFor("rejected", reject::isFinishing);
        // Rejecting the refund sets status 9, and the row on tab 4 then shows 拒绝退款.
        assertEquals("9", backend().orderStatus("S2024050107"));
        waitFor("list shows it", () -> texts(row(page(orders, 4), "S2024050107")).contains("拒绝退款"));
    }

    @Test
    public void agreeToReturn() throws Exception {
        // The right button agrees to the return, giving status 10.
        tap(4, "S2024050106", R.id.tv_yellow_btn2, "同意");
        confirmPopup();
        waitStatus("S2024050106", "10");
    }

    @Test
    public void confirmReturnedGoodsReceived() throws Exception {
        // The left button confirms the returned goods, giving status 11.
        tap(4, "S2024050108", R.id.tv_yellow_btn, "确认收货");
        confirmPopup();
        waitStatus("S2024050108", "11");
    }

    @Test
    public void agreeRefundRejectReturnAndStaleStatusIsRefused() throws Exception {
        // Seeds three orders. Status 7 agreed on tab 4 becomes 8, status 6 rejected on tab 4
        // becomes 12, and status 2 is offered for shipping on tab 2.
        seed("T1601", "7");
        seed("T1602", "6");
        seed("T1603", "2");
        tap(4, "T1601", R.id.tv_yellow_btn2, "同意");
        confirmPopup();
        waitStatus("T1601", "8");
        ShoppingOrderActivity orders = tap(4, "T1602", R.id.tv_yellow_btn, "拒绝");
        RejectReasonActivity reject = open(shadowOf(orders).getNextStartedActivity(), RejectReasonActivity.class);
        ((TextView) reject.findViewById(R.id.et_input)).setText("商品已洗过");
        click(reject.findViewById(R.id.tv_commit));
        waitStatus("T1602", "12");
        // the order was shipped elsewhere after the list loaded: shipping it again is refused
        orders = tap(2, "T1603", R.id.tv_yellow_btn, "发货");
        // The stored status becomes 3 only after the ship button was pressed. The list therefore
        // offered 发货, but the commit is refused with a toast and the screen stays open.
        shopOrder("T1603").addProperty("status", "3");
        LogisticsInputActivity input = open(shadowOf(orders).getNextStartedActivity(), LogisticsInputActivity.class);
        // Commit starts disabled until a company and a number are given.
        assertFalse(input.findViewById(R.id.tv_commit).isEnabled());
        waitFor("express companies", () -> {
            input.findViewById(R.id.tv_name).performClick();
            return popup() != null && popup().isShowing();
        });
        // Confirms the company popup without tapping any row.
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        ((TextView) input.findViewById(R.id.et_number)).setText("SF1");
        click(input.findViewById(R.id.tv_commit));
        waitFor("refusal", () -> "订单当前状态不能发货".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(input.isFinishing());
    }
}
