/*
 * Drives the home tab of MainActivity under Robolectric against the test backend and checks which
 * screen, with which extras, each tap on a banner slide, the advertisement card, the mall entry or
 * the guide entry launches. home() stores the consent flag before building the activity, then
 * waits for a product title from the backend so later taps see loaded data. tap and tapBanner
 * click a view, drain the main looper and read the next started intent from the activity's shadow.
 * Tests that edit backend().data() put it back in a finally block, because later tests read the
 * same data.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Banner and advertisement targets, novice guide, U-goods mall and rich texts. */
public class HomeTargetsTest extends AppTest {

    /** The home tab, consent given, once its data has loaded. */
    static MainActivity home() {
        // Writing KEY_ALLOW before setup() matters: MainActivityTest shows that without it a
        // consent dialog is shown on start.
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title only appears once the backend response is bound, so returning earlier would
        // hand tests a home tab without banner or advert data.
        waitFor("home page", () -> shows(main, "纯棉圆领短袖T恤"));
        return main;
    }

    /** Taps a home view and returns the intent the app starts. */
    static Intent tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Idling runs whatever the click posted, so the intent is recorded before it is read;
        // getNextStartedActivity gives null when nothing was started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps banner slide n (from 0) and returns the intent the app starts, or null. */
    private static Intent tapBanner(MainActivity main, int n) {
        // The cast relies on the ViewPager being child 0 of the banner view; any other layout
        // fails with ClassCastException here.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.mBanner)).getChildAt(0);
        // Passing false jumps to slide n without animation, so one idle leaves the scroll offset
        // final.
        pager.setCurrentItem(n, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The pager keeps several pages as children, so only the page whose left edge equals the
        // current scroll offset, the one on screen, is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) page.performClick();
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns the HTML last given to loadDataWithBaseURL, or an empty string before any load, so
     * waitFor conditions can call contains() without a null check.
     */
    private static String shownHtml(WebActivity web) {
        WebView view = web.findViewById(R.id.webView);
        return shadowOf(view).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Slide 0 links to a commodity: the detail screen gets commodityId 1005 and home finishes
     * itself, unlike the slide-4 case below.
     */
    @Test
    public void bannerOpensItsCommodity() {
        MainActivity main = home();
        Intent detail = tapBanner(main, 0);
        assertEquals(CommodityInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1005", detail.getStringExtra("commodityId"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mallPageAndNoviceGuideRichText() {
        MainActivity main = home();
        // The intent from the mall entry is fed straight into a new WebActivity, which must show
        // the mall title and load the mall URL.
        WebActivity mall = Robolectric.buildActivity(WebActivity.class, tap(main, R.id.tv_u_mall)).setup().get();
        assertTrue(shows(mall, "U货商城"));
        assertEquals("https://mall.example/u-goods", shadowOf((WebView) mall.findViewById(R.id.webView)).getLastLoadedUrl());
        Intent guide = tap(main, R.id.tv_fresher_adiction);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, guide).setup().get();
        assertTrue(shows(web, "新手指南"));
        // The guide body is awaited through shownHtml instead of being asserted right after
        // setup().
        waitFor("guide text", () -> shownHtml(web).contains("注册登录后即可浏览厂家货源"));
    }

    /**
     * Each slide index maps to one link type in the backend fixture: 4 starts nothing and shows a
     * toast, 1 loads a URL, 2 opens a recommend list titled from the link, 3 opens rich text.
     */
    @Test
    public void bannerLinkTypesOpenTheirTargets() {
        MainActivity main = home();
        // Nothing is started, so tapBanner returns null and home must stay open.
        assertNull(tapBanner(main, 4));
        assertEquals("暂无专场", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, tapBanner(main, 1)).setup().get();
        assertEquals("https://mall.example/spring", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        Intent special = tapBanner(main, 2);
        assertEquals(RecommendTypeNewActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("爆款", special.getStringExtra("title_id"));
        WebActivity rich = Robolectric.buildActivity(WebActivity.class, tapBanner(main, 3)).setup().get();
        assertTrue(shows(rich, "轮播图"));
        waitFor("linked rich text", () -> shownHtml(rich).contains("满500元包邮"));
    }

    @Test
    public void homeWithoutAnAdvertisementHidesItsCard() throws Exception {
        // remove returns the element it took out, kept so the finally block can put the
        // advertisement back for other tests.
        JsonObject ad = backend().data().remove("advertisement").getAsJsonObject();
        try {
            MainActivity main = home();
            // isShown is false when the card or any of its ancestors is not visible.
            assertFalse(main.findViewById(R.id.cv_advertise).isShown());
        } finally {
            backend().data().add("advertisement", ad);
        }
    }

    @Test
    public void adCardOpensCommodityOrSpecialTopic() throws Exception {
        MainActivity main = home();
        Intent detail = tap(main, R.id.iv_advertising);
        assertEquals("1006", detail.getStringExtra("commodityId"));
        assertTrue(main.isFinishing());
        JsonObject ad = backend().data().getAsJsonObject("advertisement");
        // The fixture object is edited in place, so a home tab built after this reads the changed
        // advert: linkType 4 should open RecommendFactorNewActivity.
        ad.addProperty("linkType", "4");
        ad.addProperty("linkUrl", "4");
        try {
            MainActivity again = home();
            Intent mill = tap(again, R.id.iv_advertising);
            assertEquals(RecommendFactorNewActivity.class.getName(), mill.getComponent().getClassName());
            assertEquals("大卖场", mill.getStringExtra("title_id"));
            ad.addProperty("linkType", "2");
            ad.addProperty("factoryId", "101");
            // Each variant builds a fresh home tab so the edited advert is fetched again; linkType
            // 2 with a factoryId must open ShoppingActivity with that id and the factory's name.
            Intent shop = tap(home(), R.id.iv_advertising);
            assertEquals(ShoppingActivity.class.getName(), shop.getComponent().getClassName());
            assertEquals(Arrays.asList("101", "广州新潮服饰厂"), Arrays.asList(shop.getStringExtra("factoryId"), shop.getStringExtra("factoryName")));
        } finally {
            // Puts back the values the first half of the test expects: linkType 0, commodity 1006
            // and no factoryId.
            ad.addProperty("linkType", "0");
            ad.addProperty("linkUrl", "1006");
            ad.remove("factoryId");
        }
    }
}
