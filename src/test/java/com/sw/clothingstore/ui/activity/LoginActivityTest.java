/*
 * Exercises LoginActivity under Robolectric against the test backend: password login reached from
 * a home tab, the form's validation toasts, SMS-code login that creates an account for an unknown
 * phone, the code button's countdown, and the WeChat button when WeChat is absent. The helpers set
 * text straight on TextViews and tap only after moving the main looper clock on by one second,
 * since the screen ignores clicks that come too soon. Successful logins are checked through
 * MyApplication's user info, the SPUtils keys token, shop_id, shop_type and userName, and the chat
 * client's current user. Server-dependent outcomes are awaited with waitFor, not asserted at once.
 */
package com.sw.clothingstore.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.next.easynavigation.view.EasyNavigationBar;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login, SMS login, WeChat login on LoginActivity. */
public class LoginActivityTest extends AppTest {

    /**
     * setText still fires the view's text listeners, which the enabled-state checks on the login
     * button depend on.
     */
    static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A tap after the screen's 1 s guard against repeated clicks. */
    static void tap(android.app.Activity screen, int id) {
        // idleFor also runs any task due within that second, not only the click guard's timer.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordLoginStoresSessionAndLogsIntoChat() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        // The controller is kept so main can be stopped while login is in front and resumed
        // afterwards.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        EasyNavigationBar bar = main.get().findViewById(R.id.main_bottom_navigation);
        ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(4).performClick();
        // Pausing and stopping main stands in for it going behind the login screen, so the resume
        // at the end can check which tab is restored.
        main.pause().stop();
        // The started intent is passed on, so LoginActivity receives whatever extras the tab click
        // put in it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        type(login, R.id.et_login_phone, WHOLESALER);
        type(login, R.id.et_login_password, WHOLESALER_PASSWORD);
        tap(login, R.id.tv_login);
        // The activity finishing is the success signal, since the request completes
        // asynchronously.
        waitFor("login", login::isFinishing);
        Backend.User user = backend().user(WHOLESALER);
        assertEquals(user.token, MyApplication.getUserInfo().getToken());
        assertEquals(WHOLESALER, MyApplication.getUserInfo().getPhone());
        assertEquals(user.token, SPUtils.get(login, "token", ""));
        assertEquals(user.shopId, SPUtils.get(login, "shop_id", ""));
        assertEquals("2", SPUtils.get(login, "shop_type", ""));
        assertEquals("小王批发", SPUtils.get(login, "userName", ""));
        // The chat login is awaited on its own because the screen can finish before the chat
        // client reports the user.
        waitFor("chat login", () -> WHOLESALER.equals(EMClient.getInstance().getCurrentUser()));
        main.restart().resume();
        // After returning, home should land on tab 4, the one the guest tapped.
        assertEquals(4, bar.getmViewPager().getCurrentItem());
    }

    @Test
    public void passwordFormChecksInputAndShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both fields empty leaves the button disabled; a password alone enables it, so missing or
        // bad phone numbers are reported by toast on tap.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.et_login_password, "123456");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        tap(login, R.id.tv_login);
        assertEquals("请输入手机号码", toast());
        // A ten-digit number gets the format toast rather than the empty-phone toast.
        type(login, R.id.et_login_phone, "2390000000");
        tap(login, R.id.tv_login);
        assertEquals("手机号格式不正确", toast());
        type(login, R.id.et_login_phone, WHOLESALER);
        type(login, R.id.et_login_password, "654321");
        tap(login, R.id.tv_login);
        // On a wrong password the server's message is toasted, the loading overlay is hidden
        // again, the screen stays open and no token is stored.
        waitFor("wrong password", () -> "密码错误".equals(toast()));
        assertEquals(View.GONE, login.findViewById(R.id.ll_loading).getVisibility());
        assertFalse(login.isFinishing());
        assertTrue(TextUtils.isEmpty(MyApplication.getUserInfo().getToken()));
    }

    @Test
    public void smsLoginCreatesAccountForUnknownPhone() throws Exception {
        String phone = "13800001001";
        Backend b = backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the form to SMS mode; the password field is reused for the code.
        tap(login, R.id.tv_quick_phone_login);
        type(login, R.id.et_login_phone, phone);
        tap(login, R.id.tv_get_identity_code);
        // smsCode stays null until the app has asked for a code for that phone, so this also
        // proves the request was sent.
        waitFor("sms code", () -> b.smsCode(phone) != null);
        type(login, R.id.et_login_password, backend().smsCode(phone));
        tap(login, R.id.tv_login);
        waitFor("login", login::isFinishing);
        // backend().user(phone) exists only after this login, showing the account was created; in
        // the wrong-code test it stays null.
        assertEquals(backend().user(phone).token, MyApplication.getUserInfo().getToken());
        assertEquals(backend().user(phone).shopId, SPUtils.get(login, "shop_id", ""));
        waitFor("chat login", () -> phone.equals(EMClient.getInstance().getCurrentUser()));
    }

    @Test
    public void smsModeChecksPhoneCountsDownAndRejectsWrongCode() throws Exception {
        String phone = "13800001002";
        Backend b = backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Text typed before switching modes must be cleared, and the hint must change to the code
        // prompt.
        type(login, R.id.et_login_password, "123456");
        tap(login, R.id.tv_quick_phone_login);
        TextView code = login.findViewById(R.id.et_login_password);
        assertEquals("", code.getText().toString());
        assertEquals("请输入验证码", code.getHint().toString());
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        tap(login, R.id.tv_get_identity_code);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_login_phone, "1380000100");
        tap(login, R.id.tv_get_identity_code);
        assertEquals("手机号格式不正确", toast());
        // No code exists for the rejected number, so the format check runs before any request.
        assertNull(backend().smsCode("1380000100"));
        type(login, R.id.et_login_phone, phone);
        tap(login, R.id.tv_get_identity_code);
        TextView countDown = login.findViewById(R.id.tv_get_identity_code);
        waitFor("sms code", () -> b.smsCode(phone) != null);
        assertFalse(countDown.isEnabled());
        // Right after the request the button is disabled and shows 30 seconds; idling 30 s must
        // restore the retry label and enable it.
        assertEquals("30秒", countDown.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("重新获取", countDown.getText().toString());
        assertTrue(countDown.isEnabled());
        // Picks a code sure to differ from the issued one: 111111 if the backend issued 000000,
        // otherwise 000000.
        type(login, R.id.et_login_password, "000000".equals(backend().smsCode(phone)) ? "111111" : "000000");
        tap(login, R.id.tv_login);
        waitFor("wrong code", () -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(backend().user(phone));
    }

    @Test
    public void weChatLoginSaysWeChatIsMissing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without WeChat the tap only toasts; the button stays disabled for one second, then is
        // enabled again, and nothing is started.
        tap(login, R.id.iv_login_wechat);
        assertEquals("请先安装微信", toast());
        assertFalse(login.findViewById(R.id.iv_login_wechat).isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(login.findViewById(R.id.iv_login_wechat).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
