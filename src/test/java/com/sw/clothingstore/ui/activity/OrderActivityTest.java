package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F1 confirm an order, F2 another address, F3 submit, F4 WeChat pay, F5 Alipay, F6 pay later. */
public class OrderActivityTest extends AppTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Adds an address for the logged-in user through the backend's own endpoint. */
    static void address(String phone, String name, String province, String city, String area, boolean isDefault) throws Exception {
        backend();
        com.sw.clothingstore.bean.UserInfo u = com.sw.clothingstore.app.MyApplication.getUserInfo();
        String body = "{\"shopId\":\"" + u.getShop_id() + "\",\"token\":\"" + u.getToken() + "\",\"receiverName\":\"" + name
                + "\",\"receiverMobile\":\"" + phone + "\",\"receiverProvince\":\"" + province + "\",\"receiverCity\":\"" + city
                + "\",\"receiverArea\":\"" + area + "\",\"receiverAddress\":\"一号\",\"defaultAddress\":" + isDefault + "}";
        HttpURLConnection c = (HttpURLConnection) new URL(backend().origin() + "/clothingstore/app/user/addShippingAddress").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    static View chip(PopupWindow popup, int list, String text) {
        RecyclerView rv = popup.getContentView().findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (t.getText().toString().equals(text)) return t;
        }
        throw new AssertionError(text);
    }

    /** Buys count pieces of 1001 白色 M now; returns the confirm screen. */
    static OrderActivity buyNow(int count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityInfoActivity.class).putExtra("commodityId", "1001");
        CommodityInfoActivity info = Robolectric.buildActivity(CommodityInfoActivity.class, intent).setup().get();
        waitFor("detail", () -> shows(info, "销量：520"));
        idle();
        info.findViewById(R.id.tv_purchase_now).performClick();
        idle();
        PopupWindow popup = info.mGoodsBuyPopupWindow;
        chip(popup, R.id.rv_color, "白色").performClick();
        idle();
        chip(popup, R.id.rv_size, "M").performClick();
        idle();
        for (int i = 0; i < count; i++) {
            popup.getContentView().findViewById(R.id.iv_goods_plus).performClick();
            idle();
        }
        popup.getContentView().findViewById(R.id.tv_buy).performClick();
        idle();
        return Robolectric.buildActivity(OrderActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        CommodityInfoActivityTest.buyer("13614140101", true);
        address("13614140101", "张三", "440000", "440100", "440106", true);
        address("13614140102", "李四", "330000", "330100", "330106", false);
        OrderActivity order = buyNow(12);
        waitFor("fees", () -> shows(order, "张三"));
        System.out.println("ORDER " + texts(order));
        order.findViewById(R.id.rl_receive).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        ReceiveAddressActivity list = Robolectric.buildActivity(ReceiveAddressActivity.class, pick).setup().get();
        waitFor("list", () -> shows(list, "李四"));
        System.out.println("LIST " + texts(list));
        ReceiveAddressActivityTest.click(list, "李四");
        System.out.println("finishing " + list.isFinishing());
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
        System.out.println("ORDER " + texts(order));
        ((TextView) order.findViewById(R.id.et_remarks)).setText("尽快发货");
        order.findViewById(R.id.tv_settlement).performClick();
        waitFor("submitted", () -> order.isFinishing());
        Intent payIntent = shadowOf(order).getNextStartedActivity();
        System.out.println("pay intent " + payIntent);
        idle();
        System.out.println(backend().data().get("orders"));
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payIntent).setup().get();
        idle(); Thread.sleep(500); idle();
        System.out.println("PAY " + texts(pay));
        pay.findViewById(R.id.tv_wechat_pay).performClick();
        idle();
        pay.findViewById(R.id.tv_pay).performClick();
        idle(); Thread.sleep(1000); idle();
        System.out.println("PAY wx " + texts(pay) + " toast " + ShadowToast.getTextOfLatestToast());
        idle(); Thread.sleep(3500); idle();
        pay.findViewById(R.id.tv_zfb_pay).performClick();
        idle();
        pay.findViewById(R.id.tv_pay).performClick();
        for (int i = 0; i < 30; i++) { idle(); Thread.sleep(1000); System.out.println("toast " + ShadowToast.getTextOfLatestToast()); }
        System.out.println(backend().data().get("orders"));
    }
}
