package com.sw.clothingstore;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one replacement backend for the whole run, reached through the
 * clothingstore.server setting, and helpers that idle the main looper until the screen shows a thing.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static Backend backend;

    protected static synchronized Backend backend() throws Exception {
        if (backend == null) backend = Backend.start(0);
        return backend;
    }

    @Before
    public void pointAppAtBackend() throws Exception {
        System.setProperty("clothingstore.server", backend().origin());
    }

    /**
     * Lets replies still on their way land (and ButterKnife's click debounce re-enable) before the
     * screens go and Glide is torn down; a late reply would otherwise reach a torn-down Glide in the
     * next test. The screens are never destroyed here, so the next test gets a new default event bus,
     * as a new process would: a screen of this test would otherwise still answer its events.
     */
    @After
    public void settleAndTearDownGlide() throws Exception {
        settle();
        Glide.tearDown();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Idles the main looper for a second, so that every reply on its way lands (screens that load twice). */
    protected static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper until the condition holds (requests run on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Every text the activity's window shows. */
    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    protected static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) if (t.contains(text)) return true;
        return false;
    }

    /** Logs in through LoginActivity's own password form, as a user does; returns the finished screen. */
    protected static com.sw.clothingstore.ui.activity.LoginActivity login(String phone, String password) {
        com.sw.clothingstore.ui.activity.LoginActivity login =
                org.robolectric.Robolectric.buildActivity(com.sw.clothingstore.ui.activity.LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        String before = com.sw.clothingstore.app.MyApplication.getUserInfo().getToken();
        login.findViewById(R.id.tv_login).performClick();
        // A login gives a new token and makes the old one stale: wait for the new one, not one already held.
        waitFor("login", () -> phone.equals(com.sw.clothingstore.app.MyApplication.getUserInfo().getPhone())
                && !android.text.TextUtils.isEmpty(com.sw.clothingstore.app.MyApplication.getUserInfo().getToken())
                && !com.sw.clothingstore.app.MyApplication.getUserInfo().getToken().equals(before));
        return login;
    }

    /** The seeded wholesaler account of the backend's data file. */
    protected static final String WHOLESALER = "13900000002";
    protected static final String WHOLESALER_PASSWORD = "123456";

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
