/*
 * Drives SignInOrChangePasswordActivity through Robolectric in its three modes and checks both the
 * toasts and the user the backend stores afterwards. Register and forgot password are reached from
 * LoginActivity's links, and change password from the Mine tab's settings. Each screen is built
 * from the intent the previous activity actually started, so whatever that activity put in the
 * intent comes along with it. The submit helper runs the whole flow: request a code, read it back
 * from the backend, fill the three fields and confirm. Each test uses its own phone number, so
 * their accounts differ.
 */
package com.sw.clothingstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

import static com.sw.clothingstore.ui.activity.LoginActivityTest.tap;
import static com.sw.clothingstore.ui.activity.LoginActivityTest.toast;
import static com.sw.clothingstore.ui.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, forgot password, change password: SignInOrChangePasswordActivity. */
public class SignInOrChangePasswordActivityTest extends AppTest {

    /** Opens the screen LoginActivity's link starts (注册 or 忘记密码). */
    private static SignInOrChangePasswordActivity fromLogin(int link) {
        // The link is tapped on a fully set-up LoginActivity, so the intent it starts is the one
        // the app builds for that link.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, link);
        return open(login);
    }

    private static SignInOrChangePasswordActivity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails here if the link started any other screen, before the wrong activity can be built.
        assertEquals(SignInOrChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SignInOrChangePasswordActivity.class, next).setup().get();
    }

    /** Asks for a code, types it and the password twice, confirms and waits for the screen to close. */
    private static void submit(SignInOrChangePasswordActivity screen, String phone, String password) throws Exception {
        Backend b = backend();
        type(screen, R.id.et_sign_phone, phone);
        tap(screen, R.id.tv_count_down);
        // Both conditions are needed: the backend must have recorded a code for this phone, and
        // the app must have handled the reply by showing the code-sent toast.
        waitFor("sms code", () -> b.smsCode(phone) != null && "验证码已发送".equals(toast()));
        fill(screen, b.smsCode(phone), password, password);
        tap(screen, R.id.tv_confirm);
        // The screen finishes only when the server accepts the request, so a failed submit times
        // out here rather than passing quietly.
        waitFor("screen closes", screen::isFinishing);
    }

    private static void fill(Activity screen, String code, String password, String confirm) {
        type(screen, R.id.et_sms, code);
        type(screen, R.id.et_login_password, password);
        type(screen, R.id.et_confirm_password, confirm);
    }

    private static void loginFails(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, password);
        tap(login, R.id.tv_login);
        // Waits for the wrong-password toast, so this helper fails if the login is accepted.
        waitFor("refused", () -> "密码错误".equals(toast()));
    }

    @Test
    public void registerFromLoginThenLogIn() throws Exception {
        String phone = "13800002001";
        SignInOrChangePasswordActivity screen = fromLogin(R.id.tv_sign_in);
        assertTrue(shows(screen, "注册"));
        // Registers with a six-character password, the shortest length the screen accepts.
        submit(screen, phone, "abc123");
        assertEquals("注册成功", toast());
        // Reads the stored user straight from the backend, which proves the request reached the
        // server and was not only shown as a success.
        assertEquals("abc123", backend().user(phone).password);
        login(phone, "abc123");
    }

    @Test
    public void registerChecksInputAndShowsServerMessage() throws Exception {
        String phone = "13800002002";
        SignInOrChangePasswordActivity screen = fromLogin(R.id.tv_sign_in);
        tap(screen, R.id.tv_confirm);
        assertEquals("请输入手机号", toast());
        // Ten digits, one short of the eleven-digit numbers used elsewhere, so the format check
        // refuses it before any request and no code is stored.
        type(screen, R.id.et_sign_phone, "1380000200");
        tap(screen, R.id.tv_count_down);
        assertEquals("手机号格式不正确", toast());
        assertNull(backend().smsCode("1380000200"));
        type(screen, R.id.et_sign_phone, phone);
        fill(screen, "", "abc123", "abc123");
        // With the code field empty, the confirm button stays disabled even though both passwords
        // match.
        assertFalse(screen.findViewById(R.id.tv_confirm).isEnabled());
        // "abc12" has 5 characters and "abc123abc1234" has 13, just outside the 6-12 range on each
        // side.
        fill(screen, "123456", "abc12", "abc12");
        tap(screen, R.id.tv_confirm);
        assertEquals("密码长度为6-12位", toast());
        fill(screen, "123456", "abc123abc1234", "abc123abc1234");
        tap(screen, R.id.tv_confirm);
        assertEquals("密码长度为6-12位", toast());
        fill(screen, "123456", "abc123", "abc124");
        tap(screen, R.id.tv_confirm);
        assertEquals("两次输入的密码不一致", toast());
        // Passes every local check, but no code was requested for this phone, so the refusal comes
        // from the server.
        fill(screen, "123456", "abc123", "abc123");
        tap(screen, R.id.tv_confirm);
        waitFor("server message", () -> "请先获取验证码".equals(toast()));
        assertFalse(screen.isFinishing());
        assertNull(backend().user(phone));
    }

    @Test
    public void forgotPasswordReplacesOldPassword() throws Exception {
        String phone = "13800002003";
        backend().newUser(phone, "old123");
        SignInOrChangePasswordActivity screen = fromLogin(R.id.tv_forget_password);
        assertTrue(shows(screen, "忘记密码"));
        submit(screen, phone, "new456");
        assertEquals("密码修改成功", toast());
        loginFails(phone, "old123");
        login(phone, "new456");
    }

    @Test
    public void forgotPasswordShowsServerMessages() throws Exception {
        Backend b = backend();
        String phone = "13800002004";
        b.newUser(phone, "old123");
        SignInOrChangePasswordActivity screen = fromLogin(R.id.tv_forget_password);
        type(screen, R.id.et_sign_phone, "13800002999");
        fill(screen, "123456", "new456", "new456");
        tap(screen, R.id.tv_confirm);
        // The phone is typed without asking for a code, and the server answers that it is not
        // registered.
        waitFor("unknown phone", () -> "该手机号未注册".equals(toast()));
        type(screen, R.id.et_sign_phone, phone);
        tap(screen, R.id.tv_count_down);
        waitFor("sms code", () -> b.smsCode(phone) != null && "验证码已发送".equals(toast()));
        // The countdown starts at 60 as soon as the code is sent.
        assertEquals("60秒", ((TextView) screen.findViewById(R.id.tv_count_down)).getText().toString());
        // Types whichever of the two six-digit strings differs from the real code, so the code is
        // wrong on every run.
        fill(screen, "000000".equals(b.smsCode(phone)) ? "111111" : "000000", "new456", "new456");
        tap(screen, R.id.tv_confirm);
        waitFor("wrong code", () -> "验证码错误".equals(toast()));
        assertFalse(screen.isFinishing());
        assertEquals("old123", b.user(phone).password);
    }

    @Test
    public void changePasswordFromSettingsGoesBackHome() throws Exception {
        String phone = "13800002005";
        backend().newUser(phone, "old123");
        // Sets the KEY_ALLOW flag before MainActivity is built.
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        login(phone, "old123");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        EasyNavigationBar bar = main.findViewById(R.id.main_bottom_navigation);
        ((android.view.ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(4).performClick();
        // Tapping child 4 of the bar's last group selects page 4 of the view pager.
        assertEquals(4, bar.getmViewPager().getCurrentItem());
        main.findViewById(R.id.tv_setting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        // Moves MainActivity to the background while SettingActivity runs over it.
        controller.pause().stop();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        tap(setting, R.id.tv_modify_password);
        SignInOrChangePasswordActivity screen = open(setting);
        assertTrue(shows(screen, "修改密码"));
        submit(screen, phone, "new789");
        assertEquals("密码修改成功", toast());
        // A successful change clears the stored token as well as saving the new password.
        assertEquals("", SPUtils.get(screen, "token", ""));
        assertEquals("new789", backend().user(phone).password);
        // The pager is back on page 0 even before MainActivity is restarted, and it stays there
        // after restart and resume.
        assertEquals(0, bar.getmViewPager().getCurrentItem());
        controller.restart().resume();
        assertEquals(0, bar.getmViewPager().getCurrentItem());
    }
}
