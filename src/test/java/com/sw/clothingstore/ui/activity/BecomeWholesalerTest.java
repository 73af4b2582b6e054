/*
 * Drives BecomeWholesalerActivity end to end against the backend. fill types the six text fields
 * and picks a region through CitySelectActivity. photo feeds an album result into one upload slot
 * and waits until the bean holds the upload. The tests then submit and read what the backend
 * stored under wholesalerApplications. One test checks that a full application arrives; the other
 * checks that the shop entry stays closed and that missing photos are reported one at a time, with
 * nothing sent.
 */
package com.sw.clothingstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sw.clothingstore.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A buyer applies to become a wholesaler (the shop entries stay closed meanwhile). */
public class BecomeWholesalerTest extends WholesalerTest {

    /**
     * Paired by index with the values in fill, so the two arrays must keep the same order and
     * length.
     */
    private static final int[] TEXTS = {R.id.et_real_name, R.id.et_phone_number, R.id.et_terminal_shop_name,
            R.id.et_terminal_shop_area, R.id.et_terminal_shop_address, R.id.et_main_products};

    /** Fills the text fields and picks 广东省 广州市 天河区 on CitySelectActivity. */
    private static void fill(BecomeWholesalerActivity form) {
        String[] values = {"王小明", "13800138000", "小明童装", "80", "天河路100号", "童装"};
        for (int i = 0; i < TEXTS.length; i++) ((TextView) form.findViewById(TEXTS[i])).setText(values[i]);
        // The submit button stays disabled while the region is missing, even with every text
        // filled.
        assertFalse("no region picked yet", form.findViewById(R.id.bt_sure).isEnabled());
        click(form.findViewById(R.id.tv_terminal_shop_address));
        Intent pick = shadowOf(form).getNextStartedActivity();
        CitySelectActivity city = open(pick, CitySelectActivity.class);
        row(city.findViewById(R.id.rv_province), "广东省").performClick();
        row(city.findViewById(R.id.rv_city), "广州市").performClick();
        row(city.findViewById(R.id.rv_area), "天河区").performClick();
        assertTrue(city.isFinishing());
        // Hands the picker's result back to the form as if the picker had returned; the three
        // names come back joined by tabs.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("广东省\t广州市\t天河区", ((TextView) form.findViewById(R.id.tv_terminal_shop_address)).getText().toString());
    }

    /** Picks a picture from the album for a photo slot and waits until it is uploaded. */
    private static void photo(BecomeWholesalerActivity form, int slot, Supplier<Object> uploaded) throws Exception {
        // The slot id goes into the file name, so each slot uploads its own file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + slot + ".png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        click(form.findViewById(slot));
        withText(popup().getContentView(), "从相册选择").performClick();
        Intent album = shadowOf(form).getNextStartedActivity();
        // The album result carries a single path in the select_result list.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
        // The upload reply arrives on another thread; the getter turns non-null once that reply
        // lands.
        waitFor("upload", () -> uploaded.get() != null);
    }

    private static void submitSays(BecomeWholesalerActivity form, String message) {
        click(form.findViewById(R.id.bt_sure));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Searches by phone and returns null when the backend holds no application from that phone.
     */
    private static JsonObject application(String phone) throws Exception {
        for (com.google.gson.JsonElement a : backend().data().getAsJsonArray("wholesalerApplications")) {
            if (phone.equals(a.getAsJsonObject().get("phone").getAsString())) return a.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void applyWithPhotosAndRegion() throws Exception {
        String phone = account(false);
        BecomeWholesalerActivity form = fromMine(phone, "123456", R.id.tv_become_wholesalers, BecomeWholesalerActivity.class);
        fill(form);
        photo(form, R.id.iv_upload_cert_portrait, form.mWholesalerBean::getIdCardPositive);
        photo(form, R.id.iv_upload_cert_national, form.mWholesalerBean::getIdCardNegative);
        photo(form, R.id.iv_upload_license, form.mWholesalerBean::getShopBusinessLicense);
        photo(form, R.id.iv_upload_terminal_shop, form.mWholesalerBean::getShopImage);
        click(form.findViewById(R.id.bt_sure));
        waitFor("submitted", form::isFinishing);
        assertEquals("已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject sent = application(phone);
        // The region picked in fill arrives as ids: 440000, 440100 and 440106 for 广东省, 广州市 and
        // 天河区.
        assertEquals("小明童装 王小明 440000 440100 440106", String.join(" ", sent.get("shopName").getAsString(),
                sent.get("ownerName").getAsString(), sent.get("provinceId").getAsString(), sent.get("cityId").getAsString(),
                sent.get("areaId").getAsString()));
        assertEquals(1, sent.getAsJsonArray("shopImages").size());
        // Each ID slot was uploaded separately, so the two sides must differ.
        assertNotEquals(sent.get("idCardPositive"), sent.get("idCardNegative"));
    }

    @Test
    public void shopEntriesClosedAndPhotoChecksInOrder() throws Exception {
        String phone = account(false);
        MainActivity main = mine(phone, "123456");
        main.findViewById(R.id.tv_shopping_order).performClick();
        // Before the account is a wholesaler, the order entry only shows a toast and starts no
        // screen.
        assertEquals("请先成为批发商", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main.findViewById(R.id.tv_become_wholesalers));
        BecomeWholesalerActivity form = open(shadowOf(main).getNextStartedActivity(), BecomeWholesalerActivity.class);
        fill(form);
        ((TextView) form.findViewById(R.id.et_main_products)).setText(" ");
        assertFalse(form.findViewById(R.id.bt_sure).isEnabled());
        ((TextView) form.findViewById(R.id.et_main_products)).setText("童装");
        // Each submit names the first missing photo in this order: ID back, ID front, licence,
        // then shop photo. Uploading that photo moves the message on to the next one.
        submitSays(form, "请上传身份证反面照");
        photo(form, R.id.iv_upload_cert_national, form.mWholesalerBean::getIdCardNegative);
        submitSays(form, "请上传身份证正面照");
        photo(form, R.id.iv_upload_cert_portrait, form.mWholesalerBean::getIdCardPositive);
        submitSays(form, "请上传经营执照");
        photo(form, R.id.iv_upload_license, form.mWholesalerBean::getShopBusinessLicense);
        submitSays(form, "请上传店面照片");
        // None of the refused submits reached the backend.
        assertNull(application(phone));
    }
}
