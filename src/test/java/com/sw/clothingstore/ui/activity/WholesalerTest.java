package com.sw.clothingstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.next.easynavigation.view.EasyNavigationBar;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.net.ApiService;
import com.sw.clothingstore.net.RetrofitClient;
import com.sw.clothingstore.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The wholesaler's screens: reached from the Mine tab, with lists of rows and popups. */
public abstract class WholesalerTest extends AppTest {

    /**
     * A new account, signed up through the app's own requests; a wholesaler when asked, whose shop
     * then holds completed orders of these totals.
     */
    static String account(boolean wholesaler, double... doneTotals) throws Exception {
        String phone = String.format("139%08d", System.nanoTime() % 100_000_000L);
        ApiService api = RetrofitClient.getInstance().getApi();
        api.sendMessage(phone).blockingFirst();
        api.register(phone, "123456", "123456", backend().smsCode(phone)).blockingFirst();
        backend().user(phone).shopType = wholesaler ? "2" : "1";
        if (wholesaler) {
            JsonObject shop = new JsonParser().parse("{name:'新店',orders:[],coupons:[],withdrawals:[]}").getAsJsonObject();
            shop.addProperty("phone", phone);
            for (int i = 0; i < doneTotals.length; i++) {
                shop.getAsJsonArray("orders").add(new JsonParser().parse("{id:'F" + phone + i + "',status:'14',createTime:'2024-01-0"
                        + (i + 1) + " 10:00:00',lines:[{commodityId:'1001',count:1,price:" + doneTotals[i] + "}]}"));
            }
            backend().data().getAsJsonArray("shops").add(shop);
        }
        return phone;
    }

    /** The shop the backend keeps for the account. */
    static JsonObject shop(String phone) throws Exception {
        for (com.google.gson.JsonElement shop : backend().data().getAsJsonArray("shops")) {
            if (phone.equals(shop.getAsJsonObject().get("phone").getAsString())) return shop.getAsJsonObject();
        }
        return null;
    }

    /** Logs the account in and opens the Mine tab. */
    static MainActivity mine(String phone, String password) {
        login(phone, password);
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EasyNavigationBar bar = main.findViewById(R.id.main_bottom_navigation);
        ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(4).performClick();
        waitFor("Mine tab", () -> main.findViewById(R.id.tv_setting) != null && main.findViewById(R.id.tv_setting).isShown());
        return main;
    }

    /** Taps an entry of the Mine tab; returns the screen it starts. */
    static <T extends Activity> T fromMine(String phone, String password, int entry, Class<T> screen) {
        MainActivity main = mine(phone, password);
        main.findViewById(entry).performClick();
        return open(shadowOf(main).getNextStartedActivity(), screen);
    }

    static <T extends Activity> T fromMine(int entry, Class<T> screen) {
        return fromMine(WHOLESALER, WHOLESALER_PASSWORD, entry, screen);
    }

    /** Starts the screen the app's intent names, checking it is the expected one. */
    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row of a list that shows the text, once the list holds it. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor("row " + text, () -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && texts(holder.itemView).stream().anyMatch(t -> t.contains(text))) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The title bar's right icon (child 2) or text menu (child 3). */
    static View titleRight(Activity activity, int child) {
        return ((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(child);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }

    static View withText(View root, String text) {
        return views(root).stream().filter(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).findFirst().get();
    }

    /** Clicks once the main looper is idle (ButterKnife drops a click until then). */
    static void click(View view) {
        shadowOf(getMainLooper()).idle();
        view.performClick();
    }

    /** Clicks after the app's safe-click guard has let a second passed. */
    static void laterClick(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }
}
