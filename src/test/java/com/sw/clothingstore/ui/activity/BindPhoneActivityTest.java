/*
 * Opens BindPhoneActivity the way LoginActivity does after the server refuses an unknown WeChat
 * user, then requests an SMS code from the backend and confirms. The prompt's confirm button leads
 * to the form for a new account with a password. Its cancel button leads to the form for an
 * existing account, where the password rows are hidden. confirmOpensMain checks that binding
 * leaves the backend's token and shop id both in the app and in its preferences.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import backend.Backend;

import static com.sw.clothingstore.ui.activity.LoginActivityTest.tap;
import static com.sw.clothingstore.ui.activity.LoginActivityTest.toast;
import static com.sw.clothingstore.ui.activity.LoginActivityTest.type;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bind a phone after a WeChat login the server does not know (errCode 001006). */
public class BindPhoneActivityTest extends AppTest {

    /** LoginActivity's prompt as its presenter shows it for 001006; taps one of its two buttons. */
    private static BindPhoneActivity openFromPrompt(String openId, int button) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        HashMap<String, String> wx = new HashMap<>();
        wx.put("openid", openId);
        wx.put("name", "微信用户" + openId);
        wx.put("profile_image_url", "http://wx.example/" + openId + ".png");
        // Calls the screen's entry point directly with the WeChat map; the name becomes the new
        // account's user name, as newAccountIsMadeAndBound checks.
        login.bindPhone(wx);
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(getMainLooper()).idle();
        assertTrue(texts(prompt.getContentView()).contains("用户未绑定手机号"));
        prompt.getContentView().findViewById(button).performClick();
        // Either button finishes LoginActivity and starts the bind screen.
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
    }

    private static void getCode(BindPhoneActivity bind, String phone) throws Exception {
        Backend b = backend();
        type(bind, R.id.et_sign_phone, phone);
        tap(bind, R.id.tv_count_down);
        // Waits until the backend holds a code and the success toast has shown, so the code typed
        // next is the one just sent.
        waitFor("sms code", () -> b.smsCode(phone) != null && "验证码已发送".equals(toast()));
        type(bind, R.id.et_sms, b.smsCode(phone));
    }

    private static void confirmOpensMain(BindPhoneActivity bind, String phone) throws Exception {
        tap(bind, R.id.tv_confirm);
        waitFor("main screen", bind::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        Backend.User user = backend().user(phone);
        assertEquals(user.token, MyApplication.getUserInfo().getToken());
        // The token and shop id must also be stored under token and shop_id, not only held in
        // memory.
        assertEquals(user.token, SPUtils.get(bind, "token", ""));
        assertEquals(user.shopId, SPUtils.get(bind, "shop_id", ""));
    }

    @Test
    public void newAccountIsMadeAndBound() throws Exception {
        String phone = "13800003001";
        BindPhoneActivity bind = openFromPrompt("wx1", R.id.tv_confirm);
        getCode(bind, phone);
        type(bind, R.id.et_login_password, "abc123");
        type(bind, R.id.et_confirm_password, "abc123");
        confirmOpensMain(bind, phone);
        assertEquals("微信用户wx1", backend().user(phone).userName);
        // The password typed on the new-account form is the one the backend stores.
        assertEquals("abc123", backend().user(phone).password);
        assertEquals(phone, backend().data().getAsJsonObject("wxBindings").get("wx1").getAsString());
    }

    @Test
    public void existingAccountNeedsOnlyPhoneAndCode() throws Exception {
        String phone = "13800003002";
        backend().newUser(phone, "old123");
        BindPhoneActivity bind = openFromPrompt("wx2", R.id.tv_cancel);
        assertEquals(View.GONE, bind.findViewById(R.id.rl_pwd_first).getVisibility());
        assertEquals(View.GONE, bind.findViewById(R.id.rl_pwd_second).getVisibility());
        tap(bind, R.id.tv_count_down);
        assertEquals("请输入手机号", toast());
        // A ten-digit number is sent and the backend refuses it; the button then goes back to 重新获取
        // for another try.
        type(bind, R.id.et_sign_phone, "1380000300");
        tap(bind, R.id.tv_count_down);
        waitFor("refused code", () -> "服务器异常，请稍后重试".equals(toast()));
        assertEquals("重新获取", ((TextView) bind.findViewById(R.id.tv_count_down)).getText().toString());
        type(bind, R.id.et_sms, "");
        tap(bind, R.id.tv_confirm);
        // The empty code is checked at once, without waiting for a reply.
        assertEquals("请输入验证码", toast());
        getCode(bind, phone);
        String code = backend().smsCode(phone);
        // A code with an extra leading character is sent, and the backend refuses it with 验证码错误.
        type(bind, R.id.et_sms, "x" + code);
        tap(bind, R.id.tv_confirm);
        waitFor("wrong code refused", () -> "验证码错误".equals(toast()));
        type(bind, R.id.et_sms, code);
        confirmOpensMain(bind, phone);
        // Binding an existing account keeps its password.
        assertEquals("old123", backend().user(phone).password);
        assertEquals(phone, backend().data().getAsJsonObject("wxBindings").get("wx2").getAsString());
    }
}
