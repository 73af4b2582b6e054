/*
 * Tests the buyer's order screens against the test backend. order() creates an address and submits
 * an order through the same API calls the app makes, then advances the order's status directly in
 * backend data. fromMine opens MyOrderActivity on one of the entries in TABS, whose index is both
 * the ViewPager page and the position in mFragments. The tests tap a row or detail button, confirm
 * a popup or dialog, then wait until the backend status and the list both change. The expected
 * codes are 1 unpaid, 2 paid, 3 shipped, 4 received, 5 rated, 6 return requested, 7 refund
 * requested and 14 cancelled. Direct edits of backend JSON are made under synchronized(backend()).
 */
package com.sw.clothingstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.OrderListAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.net.ApiService;
import com.sw.clothingstore.net.RetrofitClient;
import com.sw.clothingstore.ui.fragment.OrderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's orders, their buttons by status, refunds and returns. */
public class MyOrdersTest extends WholesalerTest {

    /**
     * Every login in this class uses this password, including the ones inside tap, detail and
     * fromMine.
     */
    private static final String PASSWORD = "123456";
    /**
     * Index i here is also page i of vp_order and fragment i of mFragments; for example, opening
     * the wait-delivery entry selects page 2.
     */
    private static final int[] TABS = {R.id.tv_all_order, R.id.tv_wait_payment, R.id.tv_wait_delivery, R.id.tv_wait_receive,
            R.id.tv_wait_evaluation, R.id.tv_refund};

    /**
     * A new buyer, logged in, with an order of 直筒水洗牛仔裤 深蓝 30 submitted through order/submitOrder
     * as OrderActivity sends it; the test then moves it on in the backend's data: 1 paid, 2 also shipped. Returns the order id.
     */
    private static String order(String phone, int moves) throws Exception {
        // Logs in only when a different user is current, so repeated orders for one phone reuse
        // the session.
        if (!phone.equals(MyApplication.getUserInfo().getPhone())) login(phone, PASSWORD);
        ApiService api = RetrofitClient.getInstance().getApi();
        // The receiver's region codes are expected to appear as the province, city and district
        // strings that the detail test checks.
        JsonObject body = new JsonParser().parse("{receiverProvince:'440000',receiverCity:'440100',receiverArea:'440106',"
                + "receiverAddress:'体育西路1号',receiverName:'李四',receiverMobile:'13700001111',defaultAddress:true}").getAsJsonObject();
        body.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        body.addProperty("token", MyApplication.getUserInfo().getToken());
        // blockingFirst waits for the reply, so the new address is already in backend data when
        // the loop below searches it.
        api.addAddress(body).blockingFirst();
        String address = "";
        // Takes the id of an address with this shop id. If several match, the last one wins; if
        // none match, address stays empty.
        for (com.google.gson.JsonElement a : backend().data().getAsJsonArray("addresses")) {
            if (body.get("shopId").getAsString().equals(a.getAsJsonObject().get("shopId").getAsString())) address = a.getAsJsonObject().get("id").getAsString();
        }
        // One piece of commodity 1003, parameter 100301. The express cost and service fee sent
        // here are read back in the detail test's fee check.
        JsonObject submit = new JsonParser().parse("{commodityDTOS:[{commodityId:'1003',commodityParameterDTOS:[{commodityCount:1,"
                + "commodityParameterId:'100301'}]}],remarks:'',postage:0,expressCost:'10.0',serverFee:'2.0'}").getAsJsonObject();
        submit.addProperty("shopId", body.get("shopId").getAsString());
        submit.addProperty("token", body.get("token").getAsString());
        submit.addProperty("shippdingAddressId", address);
        // The order comes back unpaid (status 1); moves then advances it step by step.
        String id = api.submitOrder(submit).blockingFirst().getData().getOrderId();
        if (moves > 0) paid(id);
        if (moves > 1) {
            // Holds the backend's lock so these several edits to one order land together relative
            // to other code that synchronizes on it.
            synchronized (backend()) {
                JsonObject o = order(id), record = new JsonObject();
                o.addProperty("company", "顺丰速运");
                o.addProperty("trackingNo", "SF" + id);
                record.addProperty("status", "卖家已发货，顺丰速运 运单号 SF" + id);
                record.addProperty("time", "2024-05-02 10:00:00");
                // Replaces any logistics on the order with a single shipment record, which the
                // logistics test looks for by its text.
                o.add("logistics", new com.google.gson.JsonArray());
                o.getAsJsonArray("logistics").add(record);
                // Status 3 is what the detail and wait-receive tab show for a shipped order.
                o.addProperty("status", "3");
            }
        }
        return id;
    }

    /** The unpaid order counts as paid (待发货): only a test moves an order past 待付款. */
    private static void paid(String orderId) throws Exception {
        synchronized (backend()) {
            // Fails unless the order is still unpaid, so paid() can't move an order out of any
            // other state.
            assertEquals("1", order(orderId).get("status").getAsString());
            // Writes status 2 directly into backend data; no request goes through the API.
            order(orderId).addProperty("status", "2");
        }
    }

    /** An order move of the logged-in user through its endpoint, as the app sends it. */
    private static void move(String path, String orderId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        body.addProperty("token", MyApplication.getUserInfo().getToken());
        body.addProperty("orderId", orderId);
        body.addProperty("reason", "不想要了");
        ApiService api = RetrofitClient.getInstance().getApi();
        // The path picks the endpoint, and anything that is not one of the three named paths goes
        // to confirmationOfReceipt. Every move must answer the success code "000000".
        assertEquals("000000", (path.equals("cancelOrder") ? api.cancelOrder(body) : path.equals("refundOrder") ? api.refundOrder(body)
                : path.equals("returnGoodsOrder") ? api.refundGoods(body) : api.confirmationOfReceipt(body)).blockingFirst().getErrCode());
    }

    /** The order as the backend keeps it. */
    private static JsonObject order(String orderId) throws Exception {
        // Linear scan of the backend's orders; it returns null when the id is absent, so callers
        // chaining .get then fail with a NullPointerException.
        for (com.google.gson.JsonElement o : backend().data().getAsJsonArray("orders")) {
            if (orderId.equals(o.getAsJsonObject().get("id").getAsString())) return o.getAsJsonObject();
        }
        return null;
    }

    private static RecyclerView page(MyOrderActivity orders, int tab) {
        // Needs the fragment at that index to be an OrderListFragment whose view already exists.
        return ((OrderListFragment) orders.mFragments.get(tab)).getView().findViewById(R.id.rv_order);
    }

    private static boolean holds(RecyclerView list, String orderId) {
        // Checks the adapter's data rather than the laid-out rows, so an order scrolled off screen
        // still counts as listed.
        return ((OrderListAdapter) list.getAdapter()).getData().stream().anyMatch(o -> orderId.equals(o.getOrderId()));
    }

    /** Opens my orders on a tab (Mine's entry for it) and taps a button of the order's row, checking its label. */
    private static MyOrderActivity tap(String phone, int tab, String orderId, int button, String label) {
        MyOrderActivity orders = fromMine(phone, PASSWORD, TABS[tab], MyOrderActivity.class);
        TextView btn = row(page(orders, tab), orderId).findViewById(button);
        // The same view id carries different labels by status, so the label check pins down which
        // action the tap triggers.
        assertEquals(label, btn.getText().toString());
        click(btn);
        return orders;
    }

    /** The order's detail, opened from its row on the all-orders tab. */
    private static MyOrderInfoActivity detail(String phone, String orderId) {
        MyOrderActivity orders = fromMine(phone, PASSWORD, R.id.tv_all_order, MyOrderActivity.class);
        // cl_content is the row's body; tapping it starts the detail activity, which open builds
        // from the next started intent.
        click(row(page(orders, 0), orderId).findViewById(R.id.cl_content));
        MyOrderInfoActivity info = open(shadowOf(orders).getNextStartedActivity(), MyOrderInfoActivity.class);
        waitFor("detail", () -> shows(info, "直筒水洗牛仔裤"));
        return info;
    }

    /** Picks a choice of the refund SelectDialog (0 仅退款, 1 退货退款); returns the newest dialog then. */
    private static AlertDialog choose(int choice) {
        // Runs the pending main-looper work so the select dialog is showing before it is read.
        shadowOf(getMainLooper()).idle();
        AlertDialog select = (AlertDialog) ShadowDialog.getLatestDialog();
        // After the item click the looper is idled again, so a dialog opened by the choice becomes
        // the newest one. A choice that starts an activity leaves the select dialog as the newest.
        shadowOf(select.getListView()).performItemClick(choice);
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static TextView note(AlertDialog input) {
        // The first EditText in the dialog's view tree; get() throws if the dialog has none.
        return (TextView) views(input.getWindow().getDecorView()).stream().filter(v -> v instanceof android.widget.EditText).findFirst().get();
    }

    private static void confirmPopup() {
        // Confirms whichever popup is currently shown; callers invoke it right after a tap opens
        // one.
        click(popup().getContentView().findViewById(R.id.tv_confirm));
    }

    private static void waitStatus(String orderId, String status) throws Exception {
        waitFor("order " + orderId + " -> " + status, () -> {
            try {
                // The backend status is compared as a string; a checked exception from the backend
                // is rethrown as AssertionError because the lambda can't throw it.
                return status.equals(backend().orderStatus(orderId));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void ordersShowByStatusTab() throws Exception {
        String phone = account(false);
        // One order at status 1 and one at status 2, so each should appear on a different tab.
        String unpaid = order(phone, 0), paid = order(phone, 1);
        MyOrderActivity orders = fromMine(phone, PASSWORD, R.id.tv_wait_delivery, MyOrderActivity.class);
        assertEquals(2, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem());
        View row = row(page(orders, 2), paid);
        assertTrue(texts(row).containsAll(Arrays.asList("待发货", "申请退款", "提醒发货", "直筒水洗牛仔裤")));
        // The unpaid order must not leak into the wait-delivery tab.
        assertFalse(holds(page(orders, 2), unpaid));
        click(orders.findViewById(R.id.tv_wait_payment));
        assertTrue(texts(row(page(orders, 1), unpaid)).containsAll(Arrays.asList("待付款", "取消订单", "立即付款")));
        click(orders.findViewById(R.id.tv_all_order));
        row(page(orders, 0), unpaid);
        // The all-orders tab holds both orders.
        assertTrue(holds(page(orders, 0), paid));
    }

    @Test
    public void detailShowsStatusLogisticsReceiverAndFees() throws Exception {
        String phone = account(false);
        String id = order(phone, 2);
        MyOrderInfoActivity info = detail(phone, id);
        // Status 3 shows the receive-pending text, the single logistics record, the receiver
        // separated by a tab, the joined address and the two shipped-state buttons.
        for (String text : new String[]{"待收货", "卖家已发货，顺丰速运 运单号 SF" + id, "李四\t13700001111", "广东省广州市天河区体育西路1号",
                "申请退款", "确认收货"}) {
            assertTrue(text, shows(info, text));
        }
        JsonObject o = order(id);
        // Fees are rendered with two decimals, so an express cost of 10.0 must read "¥10.00".
        assertEquals(String.format("¥%.2f", o.get("expressCost").getAsDouble()), ((TextView) info.findViewById(R.id.tv_cost_content)).getText().toString());
        assertEquals(String.format("¥%.2f", o.get("serverFee").getAsDouble()), ((TextView) info.findViewById(R.id.tv_service_content)).getText().toString());
    }

    @Test
    public void logisticsListsTheShipment() throws Exception {
        String phone = account(false);
        String id = order(phone, 2);
        MyOrderInfoActivity info = detail(phone, id);
        click(info.findViewById(R.id.rl_sign));
        LogisticsInfoActivity logistics = open(shadowOf(info).getNextStartedActivity(), LogisticsInfoActivity.class);
        waitFor("logistics", () -> shows(logistics, "SF" + id));
        assertEquals("顺丰速运", ((TextView) logistics.findViewById(R.id.tv_logistics_company_info)).getText().toString());
        row(logistics.findViewById(R.id.rv_logistics), "卖家已发货，顺丰速运 运单号 SF" + id);
    }

    @Test
    public void searchFindsMyOrders() throws Exception {
        String phone = account(false);
        String id = order(phone, 0);
        MyOrderActivity orders = fromMine(phone, PASSWORD, R.id.tv_all_order, MyOrderActivity.class);
        // The third title-bar view on the right opens order search.
        click(titleRight(orders, 2));
        SearchOrderActivity search = open(shadowOf(orders).getNextStartedActivity(), SearchOrderActivity.class);
        ((TextView) search.findViewById(R.id.et_search_frame)).setText("牛仔");
        RecyclerView list = search.findViewById(R.id.rv_order);
        row(list, id);
        ((TextView) search.findViewById(R.id.et_search_frame)).setText("连衣裙");
        // A keyword that matches nothing must empty the list.
        waitFor("no match", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        String phone = account(false);
        String id = order(phone, 0);
        MyOrderActivity orders = tap(phone, 1, id, R.id.tv_gray_btn, "取消订单");
        confirmPopup();
        // A cancelled order reaches status 14 and leaves the unpaid tab.
        waitStatus(id, "14");
        waitFor("row removed", () -> !holds(page(orders, 1), id));
    }

    @Test
    public void remindTheSellerToShip() throws Exception {
        String phone = account(false);
        String id = order(phone, 1);
        tap(phone, 2, id, R.id.tv_yellow_btn, "提醒发货");
        waitFor("reminded", () -> "已提醒卖家发货".equals(ShadowToast.getTextOfLatestToast()));
        // The backend counts reminders on the order; one tap must make it 1.
        assertEquals(1, order(id).get("reminders").getAsInt());
    }

    @Test
    public void confirmReceipt() throws Exception {
        String phone = account(false);
        String id = order(phone, 2);
        MyOrderActivity orders = tap(phone, 3, id, R.id.tv_yellow_btn, "确认收货");
        confirmPopup();
        // Confirming receipt moves 3 to 4 and drops the row from the wait-receive tab.
        waitStatus(id, "4");
        waitFor("list reloaded", () -> !holds(page(orders, 3), id));
    }

    @Test
    public void deleteAClosedOrderFromItsDetail() throws Exception {
        String phone = account(false);
        String id = order(phone, 0);
        // The order is cancelled through the API first, so the detail opens in its closed state,
        // where the yellow button is the only action left.
        move("cancelOrder", id);
        MyOrderInfoActivity info = detail(phone, id);
        assertTrue(shows(info, "交易关闭"));
        assertFalse(info.findViewById(R.id.tv_gray_btn).isShown() || info.findViewById(R.id.rl_sign).isShown());
        click(info.findViewById(R.id.tv_yellow_btn));
        confirmPopup();
        waitFor("closed", info::isFinishing);
        // Deleting removes the id from the buyer's order list in the backend.
        assertFalse(backend().orderIds(phone).contains(id));
    }

    @Test
    public void rateTheGoodsWithAPictureFromTheAlbum() throws Exception {
        String phone = account(false);
        String id = order(phone, 2);
        // Status 4 is needed for the rate button to appear on the wait-evaluation tab.
        move("confirmationOfReceipt", id);
        MyOrderActivity orders = tap(phone, 4, id, R.id.tv_yellow_btn, "立即评价");
        PublishRatingActivity rating = open(shadowOf(orders).getNextStartedActivity(), PublishRatingActivity.class);
        View line = row(rating.findViewById(R.id.rc_goods), "直筒水洗牛仔裤");
        ((TextView) line.findViewById(R.id.et_evaluation)).setText("版型好，洗了不掉色");
        RecyclerView pictures = line.findViewById(R.id.rv_attach_pic);
        // Cell 0 of the picture grid is the add tile; after one picked picture the grid holds 2
        // cells.
        click(CommunityTest.row(pictures, 0));
        withText(popup().getContentView(), "从相册选择").performClick();
        Intent picker = shadowOf(rating).getNextStartedActivityForResult().intent;
        // Returns one file path under select_result, the extra the rating screen reads from the
        // album picker.
        shadowOf(rating).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(CommunityTest.picture("rating")))));
        waitFor("picture compressed", () -> pictures.getAdapter().getItemCount() == 2);
        click(rating.findViewById(R.id.tv_publication));
        waitFor("rated", rating::isFinishing);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("5", backend().orderStatus(id));
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
                new Intent(rating, CommentActivity.class).putExtra("commodityId", "1003")).setup().get();
        waitFor("comment on the commodity", () -> shows(comments, "版型好，洗了不掉色"));
        // Commodity index 2 in backend data is expected to be 1003. Its comments must contain the
        // uploaded picture's URL under the backend origin's /upload path.
        String comments1003 = backend().data().getAsJsonArray("commodities").get(2).getAsJsonObject().get("comments").toString();
        assertTrue(comments1003, comments1003.matches(".*\\[\"" + backend().origin() + "/upload/upload-\\w+\\.png\"],\"time.*"));
    }

    @Test
    public void applyForARefundWithAReason() throws Exception {
        String phone = account(false);
        String id = order(phone, 1);
        MyOrderActivity orders = tap(phone, 2, id, R.id.tv_gray_btn, "申请退款");
        ApplyRefundActivity apply = open(shadowOf(orders).getNextStartedActivity(), ApplyRefundActivity.class);
        // Confirming with no reason selected is refused with a toast and no request.
        click(apply.findViewById(R.id.tv_confirm));
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.ll_reason));
        // Child 1 of the reason popup's content is the list of reasons.
        row((RecyclerView) ((ViewGroup) popup().getContentView()).getChildAt(1), "信息填错了").performClick();
        click(apply.findViewById(R.id.tv_confirm));
        waitFor("applied", apply::isFinishing);
        // A refund request moves status 2 to 7 and stores the chosen reason.
        assertEquals("7", backend().orderStatus(id));
        assertEquals("信息填错了", order(id).get("reason").getAsString());
        waitFor("list reloaded", () -> !holds(page(orders, 2), id));
    }

    @Test
    public void applyToReturnGoodsFromTheDetail() throws Exception {
        String phone = account(false);
        String id = order(phone, 2);
        move("confirmationOfReceipt", id);
        MyOrderInfoActivity info = detail(phone, id);
        TextView left = info.findViewById(R.id.tv_gray_btn);
        // After receipt the left button changes from refund to return.
        assertEquals("申请退货", left.getText().toString());
        click(left);
        ApplyRefundActivity apply = open(shadowOf(info).getNextStartedActivity(), ApplyRefundActivity.class);
        assertTrue(shows(apply, "申请退货退款"));
        click(apply.findViewById(R.id.ll_reason));
        row((RecyclerView) ((ViewGroup) popup().getContentView()).getChildAt(1), "7天无理由退换").performClick();
        click(apply.findViewById(R.id.tv_confirm));
        waitFor("applied", apply::isFinishing);
        // A return request is status 6; the reloaded detail then shows the return-pending text and
        // hides the left button.
        assertEquals("6", backend().orderStatus(id));
        waitFor("detail reloaded", () -> shows(info, "待退货") && !left.isShown());
    }

    @Test
    public void quickRefundWithATypedNote() throws Exception {
        String phone = account(false);
        String id = order(phone, 2);
        MyOrderActivity orders = tap(phone, 3, id, R.id.tv_gray_btn, "申请退款");
        // Choice 1 of the select dialog opens a text-input dialog instead of the refund form.
        AlertDialog input = choose(1);
        note(input).setText(" SF9988 ");
        click(input.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor("refund asked", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", backend().orderStatus(id));
        // The stored note is trimmed, so " SF9988 " becomes "SF9988".
        assertEquals("SF9988", order(id).get("reason").getAsString());
        assertFalse(holds(page(orders, 3), id));
    }

    @Test
    public void revokeARefund() throws Exception {
        String phone = account(false);
        String id = order(phone, 1);
        // Status 7 moves the order onto the refund tab, index 5, where the left button revokes the
        // request.
        move("refundOrder", id);
        MyOrderActivity orders = tap(phone, 5, id, R.id.tv_gray_btn, "撤销退款");
        confirmPopup();
        // Revoking returns the order to status 2.
        waitStatus(id, "2");
        waitFor("list reloaded", () -> !holds(page(orders, 5), id));
    }

    @Test
    public void staleButtonsAreRefusedByTheServer() throws Exception {
        String phone = account(false);
        String unpaid = order(phone, 0), paid = order(phone, 1);
        MyOrderActivity orders = fromMine(phone, PASSWORD, R.id.tv_all_order, MyOrderActivity.class);
        // Both buttons are captured while the screen still shows the old statuses, before the
        // backend changes underneath it.
        View cancel = row(page(orders, 0), unpaid).findViewById(R.id.tv_gray_btn), remind = row(page(orders, 0), paid).findViewById(R.id.tv_yellow_btn);
        // Without reloading the screen, the unpaid order becomes 2 and the paid one 7, so both
        // buttons are now stale.
        paid(unpaid);
        move("refundOrder", paid);
        click(cancel);
        confirmPopup();
        waitFor("cancel refused", () -> "订单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(holds(page(orders, 0), unpaid));
        click(remind);
        waitFor("reminder refused", () -> "订单当前状态不能提醒发货".equals(ShadowToast.getTextOfLatestToast()));
        // The refused taps must leave both statuses as the backend set them: 2 and 7.
        assertEquals("2 7", backend().orderStatus(unpaid) + " " + backend().orderStatus(paid));
    }

    @Test
    public void refundTabShowsRequestsWithTheirButtons() throws Exception {
        String phone = account(false);
        // Three orders end up at 14, 7 and 6 through the API moves below.
        String closed = order(phone, 0), refunding = order(phone, 1), returning = order(phone, 2);
        move("cancelOrder", closed);
        move("refundOrder", refunding);
        move("confirmationOfReceipt", returning);
        move("returnGoodsOrder", returning);
        MyOrderActivity orders = fromMine(phone, PASSWORD, R.id.tv_refund, MyOrderActivity.class);
        // A refund request offers revoke and receipt confirmation.
        assertTrue(texts(row(page(orders, 5), refunding)).containsAll(Arrays.asList("待退款", "撤销退款", "确认收货")));
        View row = row(page(orders, 5), returning);
        assertTrue(texts(row).contains("待退货"));
        // A return request shows its status but no buttons.
        assertFalse(row.findViewById(R.id.tv_gray_btn).isShown() || row.findViewById(R.id.tv_yellow_btn).isShown());
        // Cancelled orders don't appear on the refund tab.
        assertFalse(holds(page(orders, 5), closed));
    }

    @Test
    public void ratingNeedsACommentOnEveryLine() throws Exception {
        String phone = account(false);
        String id = order(phone, 2);
        move("confirmationOfReceipt", id);
        MyOrderActivity orders = tap(phone, 4, id, R.id.tv_yellow_btn, "立即评价");
        PublishRatingActivity rating = open(shadowOf(orders).getNextStartedActivity(), PublishRatingActivity.class);
        row(rating.findViewById(R.id.rc_goods), "直筒水洗牛仔裤");
        // Publishing with an empty comment line is refused on the screen, so the status stays 4.
        click(rating.findViewById(R.id.tv_publication));
        waitFor("refused", () -> "部分商品未评论".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rating.isFinishing());
        assertEquals("4", backend().orderStatus(id));
    }

    @Test
    public void quickRefundNeedsANoteAndItsFirstChoiceOpensTheForm() throws Exception {
        String phone = account(false);
        String id = order(phone, 2);
        MyOrderActivity orders = tap(phone, 3, id, R.id.tv_gray_btn, "申请退款");
        AlertDialog input = choose(1);
        // A note of blank spaces is rejected and the dialog stays open.
        note(input).setText("  ");
        click(input.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("请输入退货快递单号", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        input.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dismissing the input dialog and tapping again reopens the select dialog; choice 0 then
        // starts the refund form without changing the status from 3.
        click(row(page(orders, 3), id).findViewById(R.id.tv_gray_btn));
        choose(0);
        ApplyRefundActivity apply = open(shadowOf(orders).getNextStartedActivity(), ApplyRefundActivity.class);
        assertTrue(shows(apply, "申请退款"));
        assertEquals("3", backend().orderStatus(id));
    }
}
