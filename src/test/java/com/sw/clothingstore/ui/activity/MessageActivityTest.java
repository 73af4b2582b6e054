/*
 * Opens MessageActivity from the home tab's message button and checks its pages. A comment on the
 * user's own post is listed and opens PostInfoActivity, and a system message opens
 * MessageDetailActivity with its full text. A guest is sent to LoginActivity instead.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sw.clothingstore.Accounts;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community messages, system messages, customer-service conversations. */
public class MessageActivityTest extends AppTest {

    /**
     * Going through home means MessageActivity receives the intent that the home button actually
     * builds.
     */
    private static MessageActivity openFromHome() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("home page", () -> shows(main, "纯棉圆领短袖T恤"));
        main.findViewById(R.id.ib_message).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    private static RecyclerView list(MessageActivity messages, int page) {
        // The index picks the page's fragment: these tests use 0 for community messages and 2 for
        // system messages.
        return messages.mFragments.get(page).getView().findViewById(R.id.rv_message);
    }

    @Test
    public void communityAndSystemMessagesOpenPostAndDetail() throws Exception {
        // A freshly registered phone is used so the post below belongs to the logged-in user.
        String phone = Accounts.register("13818000004");
        login(phone, Accounts.PASSWORD);
        JsonArray posts = backend().data().getAsJsonArray("posts");
        // The post is written as lenient JSON with one comment by the wholesaler, which must show
        // up as a message to the post's author.
        JsonObject post = new Gson().fromJson("{id:'5901', userPhone:'" + phone + "', authorName:'用户0004', type:1, content:'新款卫衣到货',"
                + " images:[], browse:0, days:1, comments:[{id:'6901', userPhone:'" + WHOLESALER + "', content:'这款还有货吗？', days:0}]}", JsonObject.class);
        posts.add(post);
        MessageActivity messages;
        try {
            messages = openFromHome();
            waitFor("community messages", () -> shows(messages, "小王批发评论了你的帖子：这款还有货吗？"));
        } finally {
            // The post is removed once the list has shown it; the click below still uses the item
            // already loaded into the list.
            posts.remove(post);
        }
        list(messages, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(PostInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5901", open.getStringExtra("postId"));

        messages.findViewById(R.id.tv_system_message).performClick();
        waitFor("system messages", () -> shows(messages, "春季批发节开始啦"));
        list(messages, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(messages).getNextStartedActivity();
        MessageDetailActivity page = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        assertTrue(shows(page, "春季批发节开始啦，活动期间满500元包邮，新品批发价再降5%。"));
    }

    @Test
    public void guestIsSentToLogin() {
        MessageActivity messages = openFromHome();
        // string() reads the app's string resource, so the expected toast follows the app's own
        // text.
        waitFor("login asked", () -> string(R.string.invalid_identity_information).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }
}
