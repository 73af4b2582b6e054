/*
 * Walks checkout from a commodity's detail screen. buyNow opens commodity 1001, picks colour and
 * size chips in the buy popup, raises the count, and builds OrderActivity from the intent the buy
 * button starts; submit then taps settlement and builds OrderPayActivity from the next intent.
 * Helpers drain the main looper after each tap so popups and server replies land before the
 * assertions. Tests compare screen texts with the backend's order JSON, covering the default or a
 * chosen address and its postage, both payment channels, paying later from the order detail, and
 * refused submits.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.sw.clothingstore.ui.activity.ReceiveAddressActivityTest.address;
import static com.sw.clothingstore.ui.activity.ReceiveAddressActivityTest.click;
import static com.sw.clothingstore.ui.activity.ReceiveAddressActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm an order, another address, submit, WeChat pay, Alipay, pay later. */
public class OrderActivityTest extends AppTest {
    /**
     * Province/city/district code paths for address(); the confirm screen shows the first one's
     * names, which the first test checks.
     */
    static final String GUANGZHOU = "440000/440100/440106", HANGZHOU = "330000/330100/330106";

    private static void tap(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        idle();
    }

    private static void chip(PopupWindow popup, int list, String text) {
        RecyclerView rv = popup.getContentView().findViewById(list);
        // Looks only at laid-out children of the chip list and clicks every one whose title
        // matches.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (t.getText().toString().equals(text)) t.performClick();
        }
        idle();
    }

    /** Buys count pieces of 纯棉圆领短袖T恤 (白色, M) now; returns the confirm screen once it shows its fees. */
    static OrderActivity buyNow(int count) {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CommodityInfoActivity.class).putExtra("commodityId", "1001");
        CommodityInfoActivity info = Robolectric.buildActivity(CommodityInfoActivity.class, detail).setup().get();
        waitFor("detail", () -> shows(info, "销量：520"));
        idle();
        info.findViewById(R.id.tv_purchase_now).performClick();
        idle();
        chip(info.mGoodsBuyPopupWindow, R.id.rv_color, "白色");
        chip(info.mGoodsBuyPopupWindow, R.id.rv_size, "M");
        // Each tap on the plus button adds one piece; every caller in this class passes 12.
        for (int i = 0; i < count; i++) tap(info.mGoodsBuyPopupWindow, R.id.iv_goods_plus);
        tap(info.mGoodsBuyPopupWindow, R.id.tv_buy);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The wait text is fixed at ¥8.40, the service fee for the 12 pieces every caller buys.
        waitFor("service fee", () -> shows(order, "¥8.40"));
        return order;
    }

    /** Taps 结算 and returns the pay screen it opens (the order is then 待付款 in the backend). */
    static ActivityController<OrderPayActivity> submit(OrderActivity order) {
        order.findViewById(R.id.tv_settlement).performClick();
        // The confirm screen finishes only after a successful submit; a refusal leaves it open and
        // this wait fails.
        waitFor("submitted", order::isFinishing);
        ActivityController<OrderPayActivity> pay = Robolectric.buildActivity(OrderPayActivity.class, shadowOf(order).getNextStartedActivity()).setup();
        // Also fixed to the 12-piece total, 420.00 + 12.00 + 8.40 = 440.40.
        waitFor("pay amount", () -> texts(pay.get()).contains("440.40"));
        return pay;
    }

    /**
     * A new wholesale buyer with a default address in Guangzhou submits 12 pieces of 1001 (420.00 + postage
     * 12.00 + service fee 8.40 = 440.40); returns the pay screen's controller once it shows the amount.
     * Its order (待付款): backend().orderIds(phone).get(0).
     */
    public static ActivityController<OrderPayActivity> submittedOrder(String phone) throws Exception {
        CommodityInfoActivityTest.buyer(phone, true);
        address(phone, "张三", GUANGZHOU, true);
        return submit(buyNow(12));
    }

    private static JsonObject order(String phone) throws Exception {
        // The phone's first listed order; every test account here submits at most one.
        String id = backend().orderIds(phone).get(0);
        for (com.google.gson.JsonElement o : backend().data().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(id)) return o.getAsJsonObject();
        }
        // Throws rather than returning null, so a missing order fails with its id.
        throw new AssertionError(id);
    }

    /** Chooses a pay method and taps 去支付 (a second tap waits out the 3.3 s lock). */
    private static void pay(OrderPayActivity pay, int method) {
        // Advancing the clock 4 s passes the pay button's 3.3 s lock, so the tap isn't swallowed
        // after an earlier one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        pay.findViewById(method).performClick();
        idle();
        pay.findViewById(R.id.tv_pay).performClick();
    }

    @Test
    public void confirmShowsTheLinesByFactoryPostageServiceFeeAndDefaultAddress() throws Exception {
        CommodityInfoActivityTest.buyer("13614140101", true);
        // A non-default address is added first, so the confirm screen must pick the default one,
        // not the first.
        address("13614140101", "李四", HANGZHOU, false);
        address("13614140101", "张三", GUANGZHOU, true);
        OrderActivity order = buyNow(12);
        List<String> texts = texts(order);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(string(R.string.confirm_order), "张三", "广东省", "广州市", "天河区",
                "商贸路8号", "¥12.00", "¥8.40", "440.40", "广州新潮服饰厂", "420.00", "纯棉圆领短袖T恤", "x12", "¥35")));
        assertFalse(texts.contains("李四"));
        idle();
        click(order, "广州新潮服饰厂");
        // Tapping the factory name starts an intent carrying factoryId 101.
        assertEquals("101", shadowOf(order).getNextStartedActivity().getStringExtra("factoryId"));
    }

    @Test
    public void anotherAddressAtCheckoutBringsItsPostage() throws Exception {
        CommodityInfoActivityTest.buyer("13614140102", true);
        address("13614140102", "张三", GUANGZHOU, true);
        address("13614140102", "李四", HANGZHOU, false);
        OrderActivity order = buyNow(12);
        order.findViewById(R.id.rl_receive).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        ReceiveAddressActivity list = Robolectric.buildActivity(ReceiveAddressActivity.class, pick).setup().get();
        waitFor("addresses", () -> shows(list, "李四"));
        click(list, "李四");
        assertTrue(list.isFinishing());
        // The picked address comes back to the confirm screen as an activity result, passed over
        // by hand.
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The other city's postage is 16.00, so the total becomes 420.00 + 16.00 + 8.40 = 444.40.
        assertTrue(texts(order).containsAll(Arrays.asList("李四", "浙江省", "杭州市", "西湖区", "¥16.00", "¥8.40", "444.40")));
        assertFalse(shows(order, "张三"));
    }

    @Test
    public void submitMakesAnUnpaidOrderAndOpensItsPayScreen() throws Exception {
        CommodityInfoActivityTest.buyer("13614140103", true);
        address("13614140103", "张三", GUANGZHOU, true);
        OrderActivity order = buyNow(12);
        ((TextView) order.findViewById(R.id.et_remarks)).setText("周五前发货");
        OrderPayActivity pay = submit(order).get();
        JsonObject o = order("13614140103");
        // The backend keeps amounts as plain numbers, so they read "420.0" and "440.4" instead of
        // the screen's two-decimal form.
        assertEquals(Arrays.asList("1", "周五前发货", "张三", "420.0", "12.0", "8.4", "440.4"), Arrays.asList(o.get("status").getAsString(),
                o.get("remarks").getAsString(), o.getAsJsonObject("address").get("name").getAsString(), o.get("goods").getAsString(),
                o.get("expressCost").getAsString(), o.get("serverFee").getAsString(), o.get("payAmount").getAsString()));
        assertTrue(texts(pay).toString(), texts(pay).containsAll(Arrays.asList("订单号：" + o.get("id").getAsString(), "440.40", "张三 13614140103 广东省广州市天河区商贸路8号")));
    }

    @Test
    public void wechatPayGetsAPaymentOrderButNoWechatAppPays() throws Exception {
        OrderPayActivity pay = submittedOrder("13614140104").get();
        pay.findViewById(R.id.tv_pay).performClick();
        // Paying before choosing a method is refused with a toast.
        assertEquals(string(R.string.please_seletct_pay_method), ShadowToast.getTextOfLatestToast());
        pay(pay, R.id.tv_wechat_pay);
        // The WeChat SDK logs a failed pay call because no WeChat app is installed under
        // Robolectric; the screen then asks for the app to be installed.
        waitFor("the WeChat SDK's answer", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("pay fail")));
        waitFor("the screen's answer", () -> string(R.string.please_install_wx).equals(ShadowToast.getTextOfLatestToast()));
        // The payment order is still recorded; splitting at ,"time keeps only the first entry's
        // channel and amount.
        assertEquals("[{\"channel\":\"wechat\",\"amount\":\"440.40\"", order("13614140104").get("paymentOrders").toString().split(",\"time")[0]);
        assertEquals("1", backend().orderStatus(order("13614140104").get("id").getAsString()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaidAndTheScreenShowsItsMemo() throws Exception {
        OrderPayActivity pay = submittedOrder("13614140105").get();
        pay(pay, R.id.tv_zfb_pay);
        // The screen shows the Alipay reply's memo; the order stays unpaid and the pay screen
        // stays open.
        waitFor("Alipay's answer", () -> "系统繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[{\"channel\":\"alipay\",\"amount\":\"440.40\"", order("13614140105").get("paymentOrders").toString().split(",\"time")[0]);
        assertEquals("1", backend().orderStatus(order("13614140105").get("id").getAsString()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void anUnpaidOrderIsPaidLaterFromItsDetail() throws Exception {
        ActivityController<OrderPayActivity> controller = submittedOrder("13614140106");
        OrderPayActivity turned = controller.get();
        // Recreating the pay screen, as on a configuration change, must not start any activity
        // from the old instance.
        controller.recreate();
        assertNull(shadowOf(turned).getNextStartedActivity());
        OrderPayActivity first = controller.get();
        // Backing out of the recreated pay screen starts the order detail, which the test builds
        // from that intent.
        first.onBackPressed();
        controller.destroy();
        String id = order("13614140106").get("id").getAsString();
        MyOrderInfoActivity detail = Robolectric.buildActivity(MyOrderInfoActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        waitFor("order detail", () -> shows(detail, "立即付款"));
        // On an unpaid detail the yellow button pays now and reopens the pay screen for the same
        // order.
        detail.findViewById(R.id.tv_yellow_btn).performClick();
        Intent again = shadowOf(detail).getNextStartedActivity();
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, again).setup().get();
        waitFor("pay screen", () -> shows(pay, "440.40"));
        assertTrue(texts(pay).containsAll(Arrays.asList("订单号：" + id, "共12件商品")));
    }

    @Test
    public void submitRefusalsShowTheirMessages() throws Exception {
        CommodityInfoActivityTest.buyer("13614140107", true);
        OrderActivity order = buyNow(12);
        // With no address the placeholder view is shown, and settlement is refused with a toast.
        assertTrue(order.findViewById(R.id.tv_address).isShown());
        order.findViewById(R.id.tv_settlement).performClick();
        assertEquals("收货地址不能为空！", ShadowToast.getTextOfLatestToast());

        address("13614140107", "张三", GUANGZHOU, true);
        OrderActivity again = buyNow(12);
        // Variant 0 of commodity 0 is asserted to be 100101, the variant this purchase uses,
        // before its stock is changed.
        JsonObject white = backend().data().getAsJsonArray("commodities").get(0).getAsJsonObject().getAsJsonArray("variants").get(0).getAsJsonObject();
        assertEquals("100101", white.get("id").getAsString());
        int stock = white.get("stock").getAsInt();
        // Stock 11 is below the 12 pieces ordered; the finally block restores the old stock
        // whatever the outcome.
        white.addProperty("stock", 11);
        try {
            again.findViewById(R.id.tv_settlement).performClick();
            waitFor("refusal", () -> "超出库存数量了".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            white.addProperty("stock", stock);
        }
        assertFalse(again.isFinishing());
        // A refused submit creates no order, so the buyer's order list stays empty.
        assertTrue(backend().orderIds("13614140107").isEmpty());
    }
}
