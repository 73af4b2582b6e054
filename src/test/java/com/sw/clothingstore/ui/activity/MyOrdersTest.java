package com.sw.clothingstore.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1-G9, H1-H5: the buyer's orders, their buttons by status, refunds and returns. */
public class MyOrdersTest extends WholesalerTest {

    private static final String PASSWORD = "123456";
    private static final int[] TABS = {R.id.tv_all_order, R.id.tv_wait_payment, R.id.tv_wait_delivery, R.id.tv_wait_receive,
            R.id.tv_wait_evaluation, R.id.tv_refund};

    /**
     * A new buyer, logged in, with an order of 纯棉圆领短袖T恤 白色 M submitted through order/submitOrder
     * as OrderActivity sends it; the test hooks then move it on: 1 paid, 2 also shipped. Returns the order id.
     */
    private static String order(String phone, int moves) throws Exception {
        if (!phone.equals(MyApplication.getUserInfo().getPhone())) login(phone, PASSWORD);
        ApiService api = RetrofitClient.getInstance().getApi();
        JsonObject body = new JsonParser().parse("{receiverProvince:'440000',receiverCity:'440100',receiverArea:'440106',"
                + "receiverAddress:'体育西路1号',receiverName:'李四',receiverMobile:'13700001111',defaultAddress:true}").getAsJsonObject();
        body.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        body.addProperty("token", MyApplication.getUserInfo().getToken());
        api.addAddress(body).blockingFirst();
        String address = "";
        for (com.google.gson.JsonElement a : backend().data().getAsJsonArray("addresses")) {
            if (body.get("shopId").getAsString().equals(a.getAsJsonObject().get("shopId").getAsString())) address = a.getAsJsonObject().get("id").getAsString();
        }
        JsonObject submit = new JsonParser().parse("{commodityDTOS:[{commodityId:'1001',commodityParameterDTOS:[{commodityCount:2,"
                + "commodityParameterId:'100101'}]}],remarks:'',postage:0,expressCost:'10.0',serverFee:'2.0'}").getAsJsonObject();
        submit.addProperty("shopId", body.get("shopId").getAsString());
        submit.addProperty("token", body.get("token").getAsString());
        submit.addProperty("shippdingAddressId", address);
        String id = api.submitOrder(submit).blockingFirst().getData().getOrderId();
        if (moves > 0) backend().markPaid(id);
        if (moves > 1) backend().markShipped(id, "顺丰速运", "SF" + id);
        return id;
    }

    /** An order move of the logged-in user through its endpoint, as the app sends it. */
    private static void move(String path, String orderId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        body.addProperty("token", MyApplication.getUserInfo().getToken());
        body.addProperty("orderId", orderId);
        ApiService api = RetrofitClient.getInstance().getApi();
        assertEquals("000000", (path.equals("cancelOrder") ? api.cancelOrder(body) : api.confirmationOfReceipt(body)).blockingFirst().getErrCode());
    }

    /** The order as the backend keeps it. */
    private static JsonObject order(String orderId) throws Exception {
        for (com.google.gson.JsonElement o : backend().data().getAsJsonArray("orders")) {
            if (orderId.equals(o.getAsJsonObject().get("id").getAsString())) return o.getAsJsonObject();
        }
        return null;
    }

    private static RecyclerView page(MyOrderActivity orders, int tab) {
        return ((OrderListFragment) orders.mFragments.get(tab)).getView().findViewById(R.id.rv_order);
    }

    private static boolean holds(RecyclerView list, String orderId) {
        return ((OrderListAdapter) list.getAdapter()).getData().stream().anyMatch(o -> orderId.equals(o.getOrderId()));
    }

    /** Opens my orders on a tab (Mine's entry for it) and taps a button of the order's row, checking its label. */
    private static MyOrderActivity tap(String phone, int tab, String orderId, int button, String label) {
        MyOrderActivity orders = fromMine(phone, PASSWORD, TABS[tab], MyOrderActivity.class);
        TextView btn = row(page(orders, tab), orderId).findViewById(button);
        assertEquals(label, btn.getText().toString());
        click(btn);
        return orders;
    }

    /** The order's detail, opened from its row on the all-orders tab. */
    private static MyOrderInfoActivity detail(String phone, String orderId) {
        MyOrderActivity orders = fromMine(phone, PASSWORD, R.id.tv_all_order, MyOrderActivity.class);
        click(row(page(orders, 0), orderId).findViewById(R.id.cl_content));
        MyOrderInfoActivity info = open(shadowOf(orders).getNextStartedActivity(), MyOrderInfoActivity.class);
        waitFor("detail", () -> shows(info, "纯棉圆领短袖T恤"));
        return info;
    }

    private static void confirmPopup() {
        click(popup().getContentView().findViewById(R.id.tv_confirm));
    }

    private static void waitStatus(String orderId, String status) throws Exception {
        waitFor("order " + orderId + " -> " + status, () -> {
            try {
                return status.equals(backend().orderStatus(orderId));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void ordersShowByStatusTab() throws Exception {
        String phone = account(false);
        String unpaid = order(phone, 0), paid = order(phone, 1);
        MyOrderActivity orders = fromMine(phone, PASSWORD, R.id.tv_wait_delivery, MyOrderActivity.class);
        assertEquals(2, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem());
        View row = row(page(orders, 2), paid);
        assertTrue(texts(row).containsAll(Arrays.asList("待发货", "申请退款", "提醒发货", "纯棉圆领短袖T恤")));
        assertFalse(holds(page(orders, 2), unpaid));
        click(orders.findViewById(R.id.tv_wait_payment));
        assertTrue(texts(row(page(orders, 1), unpaid)).containsAll(Arrays.asList("待付款", "取消订单", "立即付款")));
        click(orders.findViewById(R.id.tv_all_order));
        row(page(orders, 0), unpaid);
        assertTrue(holds(page(orders, 0), paid));
    }

    @Test
    public void detailShowsStatusLogisticsReceiverAndFees() throws Exception {
        String phone = account(false);
        String id = order(phone, 2);
        MyOrderInfoActivity info = detail(phone, id);
        for (String text : new String[]{"待收货", "卖家已发货，顺丰速运 运单号 SF" + id, "李四\t13700001111", "广东省广州市天河区体育西路1号",
                "申请退款", "确认收货"}) {
            assertTrue(text, shows(info, text));
        }
        JsonObject o = order(id);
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
        click(titleRight(orders, 2));
        SearchOrderActivity search = open(shadowOf(orders).getNextStartedActivity(), SearchOrderActivity.class);
        ((TextView) search.findViewById(R.id.et_search_frame)).setText("纯棉");
        RecyclerView list = search.findViewById(R.id.rv_order);
        row(list, id);
        ((TextView) search.findViewById(R.id.et_search_frame)).setText("连衣裙");
        waitFor("no match", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        String phone = account(false);
        String id = order(phone, 0);
        MyOrderActivity orders = tap(phone, 1, id, R.id.tv_gray_btn, "取消订单");
        confirmPopup();
        waitStatus(id, "14");
        waitFor("row removed", () -> !holds(page(orders, 1), id));
    }

    @Test
    public void remindTheSellerToShip() throws Exception {
        String phone = account(false);
        String id = order(phone, 1);
        tap(phone, 2, id, R.id.tv_yellow_btn, "提醒发货");
        waitFor("reminded", () -> "已提醒卖家发货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order(id).get("reminders").getAsInt());
    }

    @Test
    public void confirmReceipt() throws Exception {
        String phone = account(false);
        String id = order(phone, 2);
        MyOrderActivity orders = tap(phone, 3, id, R.id.tv_yellow_btn, "确认收货");
        confirmPopup();
        waitStatus(id, "4");
        waitFor("list reloaded", () -> !holds(page(orders, 3), id));
    }

    @Test
    public void deleteAClosedOrderFromItsDetail() throws Exception {
        String phone = account(false);
        String id = order(phone, 0);
        move("cancelOrder", id);
        MyOrderInfoActivity info = detail(phone, id);
        assertTrue(shows(info, "交易关闭"));
        assertFalse(info.findViewById(R.id.tv_gray_btn).isShown());
        click(info.findViewById(R.id.tv_yellow_btn));
        confirmPopup();
        waitFor("closed", info::isFinishing);
        assertFalse(backend().orderIds(phone).contains(id));
    }
}
