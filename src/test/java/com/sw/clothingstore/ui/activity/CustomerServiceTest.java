/*
 * Robolectric tests for contacting a commodity's customer service through the EMClient chat SDK
 * and for the customer-service conversation list. home opens MainActivity once its recommended
 * goods are shown, and commodity opens the first of them the way a user's tap would. Tests
 * register and log in accounts through Accounts and login, then follow the intents that taps start
 * into ChatActivity and MessageActivity. One test blanks a factory's phone in the backend data and
 * restores it in finally.
 */
package com.sw.clothingstore.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.sw.clothingstore.Accounts;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with a commodity's customer service, the conversation list and the new-message toast. */
public class CustomerServiceTest extends AppTest {

    private static MainActivity home() {
        // Set before the activity is built, so the value is already stored when MainActivity
        // starts up.
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A recommended commodity's name showing means the recommend list is bound, which
        // commodity() relies on when it reads row 0.
        waitFor("home page", () -> shows(main, "纯棉圆领短袖T恤"));
        return main;
    }

    /** The first recommended commodity of the home page, opened as a user taps it. */
    private static CommodityInfoActivity commodity() {
        MainActivity main = home();
        RecyclerView goods = main.findViewById(R.id.rv_recommend);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        CommodityInfoActivity info = Robolectric.buildActivity(CommodityInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The detail bean arrives asynchronously, and tests read its service account and factory
        // id.
        waitFor("commodity", () -> info.mCommodityInfoBean != null);
        return info;
    }

    /**
     * Depth-first search, root included; returns the first view of the type in child order, or
     * null if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View view) {
        // Advances the clock by one second first, so an earlier tap or pending main-looper work
        // does not affect this click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    @Test
    public void chatWithCustomerServiceFromCommodity() throws Exception {
        String phone = Accounts.register("13818000001");
        login(phone, Accounts.PASSWORD);
        CommodityInfoActivity info = commodity();
        String service = info.mCommodityInfoBean.getAccountNumber();
        tap(info.findViewById(R.id.tv_customer_service));
        // The first tap asks for RECORD_AUDIO before any chat is opened.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
        // Clears the intents started so far, so the next read returns only the one started after
        // the permission result.
        shadowOf(info).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Delivering the granted result opens the chat, and the userId extra carries the
        // commodity's service account.
        info.onRequestPermissionsResult(0, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(service, shadowOf(info).getNextStartedActivity().getStringExtra("userId"));

        // With the chat client logged out, a tap is expected to log it back in as the user and
        // record the service account among the user's chat friends in the backend.
        EMClient.getInstance().logout(true, null);
        tap(info.findViewById(R.id.tv_customer_service));
        waitFor("chat opened", () -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(phone, EMClient.getInstance().getCurrentUser());
        assertTrue(backend().data().getAsJsonObject("chatFriends").getAsJsonArray(phone).toString().contains(service));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        find(chat.getWindow().getDecorView(), EditText.class).setText("请问白色L码有货吗？");
        // The first EditText and Button in the chat window are the message input and the send
        // button.
        find(chat.getWindow().getDecorView(), Button.class).performClick();
        waitFor("sent message", () -> shows(chat, "请问白色L码有货吗？"));
        // The sent message carries the sender's display name in the userName attribute.
        assertEquals("用户0001", EMClient.getInstance().chatManager().getConversation(service).getLastMessage()
                .getStringAttribute("userName", ""));
    }

    @Test
    public void arrivingMessageToastsAndShowsInConversationList() throws Exception {
        String phone = Accounts.register("13818000002");
        login(phone, Accounts.PASSWORD);
        MainActivity main = home();
        // Simulates an incoming message from that sender, which the app answers with the
        // new-message toast.
        EMClient.getInstance().chatManager().receiveTextMessage("02081230001", "您好，白色L码有现货");
        waitFor("toast", () -> "您有一条新消息，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.ib_message).performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        messages.findViewById(R.id.tv_customer_service_message).performClick();
        // mFragments index 1 is the customer-service page, shown after its tab is tapped.
        View page = messages.mFragments.get(1).getView();
        waitFor("conversation", () -> texts(page).contains("02081230001") && texts(page).contains("您好，白色L码有现货"));
        // A second message must refresh the list while it is open.
        EMClient.getInstance().chatManager().receiveTextMessage("02081230001", "今天下午发货");
        waitFor("list refreshed", () -> texts(page).contains("今天下午发货"));
        find(page, RecyclerView.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(messages).getNextStartedActivity();
        assertEquals("02081230001", intent.getStringExtra("userId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor("chat", () -> shows(chat, "您好，白色L码有现货") && shows(chat, "今天下午发货"));
        // After a logout, switching to the community tab is expected to log the chat client back
        // in as the same user.
        EMClient.getInstance().logout(true, null);
        messages.findViewById(R.id.tv_community_message).performClick();
        waitFor("chat client logged in again", () -> phone.equals(EMClient.getInstance().getCurrentUser()));
    }

    @Test
    public void guestAndCommodityWithoutServiceAccountAreTold() throws Exception {
        CommodityInfoActivity guest = commodity();
        tap(guest.findViewById(R.id.tv_customer_service));
        assertEquals("客服聊天不对游客开放！", ShadowToast.getTextOfLatestToast());
        // For a guest, no activity is started and no permission flow begins.
        assertNull(shadowOf(guest).getNextStartedActivity());

        login(Accounts.register("13818000003"), Accounts.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        JsonObject factory = null;
        // Finds the commodity's factory, whose phone serves as its customer-service account.
        for (com.google.gson.JsonElement f : backend().data().getAsJsonArray("factories")) {
            if (f.getAsJsonObject().get("id").getAsString().equals(guest.mCommodityInfoBean.getFactoryId())) factory = f.getAsJsonObject();
        }
        String phone = factory.get("phone").getAsString();
        // An empty phone means the commodity has no service account; the finally block puts the
        // old value back for the other tests.
        factory.addProperty("phone", "");
        try {
            CommodityInfoActivity info = commodity();
            tap(info.findViewById(R.id.tv_customer_service));
            waitFor("toast", () -> "该商品未提供客服服务！".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(info).getNextStartedActivity());
        } finally {
            factory.addProperty("phone", phone);
        }
    }
}
