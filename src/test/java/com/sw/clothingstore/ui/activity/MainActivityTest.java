/*
 * Covers MainActivity's first-run consent dialog, switching bottom tabs with guests sent to
 * LoginActivity, and the home tab's backend content and pull-to-refresh. Tests that must get past
 * the dialog call allow() before building the activity. The refresh test edits the shared backend
 * notice list and restores it in a finally block.
 */
package com.sw.clothingstore.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.fragment.ClassifyPagerFragment;
import com.sw.clothingstore.ui.fragment.HomeFragment;
import com.sw.clothingstore.utils.SPUtils;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consent, tabs, home page. */
public class MainActivityTest extends AppTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void allow() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
    }

    @Test
    public void consentIsAskedUntilAgreed() {
        MainActivity main = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is reached through ShadowDialog, since the test holds no reference to it from
        // the activity.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("服务协议和隐私政策"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Accepting must persist KEY_ALLOW as true; ShadowDialog is reset before the second start,
        // or getLatestDialog would still return the first dialog.
        assertEquals(true, SPUtils.get(main, "KEY_ALLOW", false));
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineClosesAppAndLinksOpenAgreement() {
        MainActivity main = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spanned message = (Spanned) ((TextView) dialog.findViewById(android.R.id.message)).getText();
        // The message is a Spanned holding clickable links; index 1 must open
        // UserAgreementActivity with the privacy text, so reordering the links breaks this test.
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        links[1].onClick(main.getWindow().getDecorView());
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, agreement).setup().get();
        waitFor("privacy text", () -> shows(page, "我们如何使用信息"));
        // Declining the dialog must finish MainActivity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsSwitchAndGuestIsSentToLogin() {
        allow();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        EasyNavigationBar bar = main.findViewById(R.id.main_bottom_navigation);
        ViewPager pager = bar.getmViewPager();
        // Tab 1 switches the pager and creates a ClassifyPagerFragment.
        tab(bar, 1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ClassifyPagerFragment));
        // Tabs 3 and 4 need a login: as a guest each click starts LoginActivity and the pager
        // stays on tab 1.
        tab(bar, 3).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, pager.getCurrentItem());
        tab(bar, 4).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, pager.getCurrentItem());
        // Back from the login screen without logging in.
        controller.pause().stop().restart().resume();
        // Returning without logging in must leave the pager on the last tab the guest could open.
        assertEquals(1, pager.getCurrentItem());
    }

    private static android.view.View tab(EasyNavigationBar bar, int index) {
        // Like the login test, this relies on the bar's last child being the row of tab views.
        android.view.ViewGroup tabs = (android.view.ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        return tabs.getChildAt(index);
    }

    @Test
    public void homeShowsBackendDataAndRefreshReloadsIt() throws Exception {
        allow();
        MainActivity main = start();
        waitFor("home page", () -> shows(main, "纯棉圆领短袖T恤"));
        assertTrue(shows(main, "广州新潮服饰厂"));
        assertTrue(shows(main, "春季新品已上架"));
        assertTrue(shows(main, "今年春季的碎花连衣裙"));
        // getAsJsonArray returns the live array inside the backend data, so the set below changes
        // what the next request serves.
        JsonArray notices = backend().data().getAsJsonArray("notices");
        String first = notices.get(0).getAsString();
        notices.set(0, new com.google.gson.JsonPrimitive("周末特价专场开启"));
        try {
            android.view.View home = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
            ((SmartRefreshLayout) home.findViewById(R.id.smart_refresh_layout)).autoRefresh();
            TextSwitcher ticker = home.findViewById(R.id.tv_new_notice);
            // A TextSwitcher flips between two child TextViews, so the new notice may sit in
            // either one.
            waitFor("refreshed notices", () -> "周末特价专场开启".equals(((TextView) ticker.getChildAt(0)).getText().toString())
                    || "周末特价专场开启".equals(((TextView) ticker.getChildAt(1)).getText().toString()));
        } finally {
            notices.set(0, new com.google.gson.JsonPrimitive(first));
        }
        assertFalse(main.isFinishing());
    }
}
