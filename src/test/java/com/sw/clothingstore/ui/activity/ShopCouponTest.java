/*
 * Drives the shop coupon screens of a wholesaler account and checks the results against the
 * coupons array kept in that account's shop record. Each test creates an account and opens the
 * coupon list from the Mine page with coupons(). It then either seeds the stored array directly or
 * reaches the add form through addScreen(), filling the date rows with pickDate(). Outcomes are
 * read from toasts, the list adapter and stored(), so the screens and the stored data are checked
 * against each other.
 */
package com.sw.clothingstore.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's coupons, listed, deleted and created. */
public class ShopCouponTest extends WholesalerTest {

    private static ShopCouponActivity coupons(String phone) {
        // Opens the coupon list through the Mine page entry tv_shopping_coupons, using the given
        // phone and the password "123456".
        return fromMine(phone, "123456", R.id.tv_shopping_coupons, ShopCouponActivity.class);
    }

    private static AddCouponActivity addScreen(ShopCouponActivity coupons) {
        // Title item 2 starts the add screen. The intent it started is read back from the list
        // activity's shadow and opened as AddCouponActivity.
        titleRight(coupons, 2).performClick();
        return open(shadowOf(coupons).getNextStartedActivity(), AddCouponActivity.class);
    }

    /** Picks a day on the time picker the date row opens, and confirms it. */
    private static void pickDate(AddCouponActivity add, int row, int year, int month, int day) {
        click(add.findViewById(row));
        // Idles the main looper so the dialog fragment tagged "all" is attached before it is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View picker = ((android.support.v4.app.DialogFragment) add.getSupportFragmentManager().findFragmentByTag("all")).getView();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in view order, and indexes 0, 1 and 2 are set as year, month and
        // day.
        for (View v : views(picker)) if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        // Values go in as given: pickDate(add, rl_start_date, 2030, 5, 1) later shows up stored as
        // "2030-05-01", so the month is not zero-based.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        // Confirms with the button labelled 确定, then idles again so the picked date reaches the
        // form.
        withText(picker, "确定").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static JsonArray stored(String phone) throws Exception {
        // Tests add to this array before opening the list, and read it back after a save or a
        // delete.
        return shop(phone).getAsJsonArray("coupons");
    }

    @Test
    public void listAndDeleteCoupons() throws Exception {
        String phone = account(true);
        // Seeds coupon 1601 of type 0 (10 off, no threshold) and coupon 1602 of type 1 (30 off a
        // spend of 299).
        stored(phone).add(new JsonParser().parse("{discountId:'1601',discountType:'0',discountMoeny:'10',discountPrice:'',startTime:'2024-01-01',endTime:'2030-12-31'}"));
        stored(phone).add(new JsonParser().parse("{discountId:'1602',discountType:'1',discountMoeny:'30',discountPrice:'299',startTime:'2024-03-01',endTime:'2024-12-31'}"));
        ShopCouponActivity coupons = coupons(phone);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        // Stored dates 2024-01-01 and 2030-12-31 are shown as 2024/01/01-2030/12/31 after the
        // validity label.
        assertTrue(texts(row(list, "10元无门槛券")).contains("有效期：2024/01/01-2030/12/31"));
        // A long press on the 299/30 row deletes it. The wait needs both the success toast and the
        // adapter down to one row, and the coupon left stored must be 1601.
        row(list, "满299减30优惠券").performLongClick();
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 1);
        assertEquals("1601", stored(phone).get(0).getAsJsonObject().get("discountId").getAsString());
    }

    @Test
    public void createACouponWithThreshold() throws Exception {
        String phone = account(true);
        ShopCouponActivity coupons = coupons(phone);
        AddCouponActivity add = addScreen(coupons);
        click(add.findViewById(R.id.iv_select_limited));
        ((TextView) add.findViewById(R.id.et_amount_achieve)).setText("199");
        ((TextView) add.findViewById(R.id.et_amount_limit)).setText("20");
        pickDate(add, R.id.rl_start_date, 2030, 5, 1);
        pickDate(add, R.id.rl_end_date, 2030, 6, 30);
        add.findViewById(R.id.tv_confirm).performClick();
        // Saving closes the add screen, so isFinishing marks the save as done.
        waitFor("added", add::isFinishing);
        assertEquals("优惠券添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject coupon = stored(phone).get(0).getAsJsonObject();
        // Field order traced: type 1, discountMoeny 20 (the amount off), discountPrice 199 (the
        // spend), then the two picked dates as yyyy-MM-dd.
        assertEquals("1 20 199 2030-05-01 2030-06-30", String.join(" ", coupon.get("discountType").getAsString(),
                coupon.get("discountMoeny").getAsString(), coupon.get("discountPrice").getAsString(),
                coupon.get("startTime").getAsString(), coupon.get("endTime").getAsString()));
        ((SmartRefreshLayout) coupons.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        // The list is refreshed by hand and is then expected to hold the new 199/20 coupon.
        row(coupons.findViewById(R.id.rv_coupon), "满199减20优惠券");
    }

    @Test
    public void couponFormChecksAndServerRefusal() throws Exception {
        String phone = account(true);
        AddCouponActivity add = addScreen(coupons(phone));
        View confirm = add.findViewById(R.id.tv_confirm);
        // The form is checked in order: start date, end date, type, amount. Each click reports
        // only the first missing item.
        confirm.performClick();
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        pickDate(add, R.id.rl_start_date, 2030, 7, 1);
        laterClick(confirm);
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
        // End 2030-06-01 is set before the 2030-07-01 start on purpose. The form accepts it, and
        // the refusal only comes once the amount is valid.
        pickDate(add, R.id.rl_end_date, 2030, 6, 1);
        laterClick(confirm);
        assertEquals("请选择优惠券类型", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.iv_select_unlimited));
        // With the unlimited type chosen and no amount yet, confirm is disabled. The single space
        // typed next enables it but still counts as an empty amount.
        assertFalse(confirm.isEnabled());
        ((TextView) add.findViewById(R.id.et_amount)).setText(" ");
        laterClick(confirm);
        assertEquals("请输入优惠券金额", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_amount)).setText("5");
        laterClick(confirm);
        // The end-before-start refusal is awaited rather than asserted at once, and it stores
        // nothing.
        waitFor("refusal", () -> "结束日期不能早于开始日期".equals(ShadowToast.getTextOfLatestToast()));
        // Moving the end to 2030-08-01, after the 2030-07-01 start, lets the same form save,
        // leaving exactly one stored coupon.
        pickDate(add, R.id.rl_end_date, 2030, 8, 1);
        laterClick(confirm);
        waitFor("added", add::isFinishing);
        assertEquals(1, stored(phone).size());
    }
}
