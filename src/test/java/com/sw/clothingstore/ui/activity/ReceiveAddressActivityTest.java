/*
 * Robolectric tests of the shipping address list, the add and edit form and the region picker,
 * checked against the records the test backend keeps. Addresses are seeded by posting JSON
 * straight to the backend's add endpoint with the user's shop id and token. stored() reads the
 * backend's address array back as compact text. Views are reached by their shown text through
 * click(), which searches the visible view tree, taps the nearest ancestor with a listener, then
 * lets a second of main-looper time pass. Each form is built from the intent its list last
 * started, so the list must be tapped before form() is called.
 */
package com.sw.clothingstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Address list, add an address with the region picker, edit, make default, delete. */
public class ReceiveAddressActivityTest extends AppTest {

    static void idle() {
        // Runs everything posted to the main looper within the next second, so work a tap posts
        // with a short delay happens before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the view showing exactly this text (or its nearest clickable parent). */
    static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // The failure lists every text the activity shows, which tells at once what was on screen
        // instead.
        if (v == null) throw new AssertionError("no " + text + " in " + texts(activity));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        // A view that is not VISIBLE prunes its whole subtree, so text inside a hidden or gone
        // container never matches, even when the child itself is visible.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        // The search is depth-first in child order, so the first match in layout order wins when
        // the same text appears twice.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Stores an address for the user through the backend's own endpoint (region ids province/city/area). */
    static void address(String phone, String name, String regions, boolean isDefault) throws Exception {
        Backend.User user = backend().user(phone);
        // regions needs at least three parts separated by a slash: 330000/330100/330110 gives
        // province 330000, city 330100 and area 330110. Fewer parts throw
        // ArrayIndexOutOfBoundsException.
        String[] ids = regions.split("/");
        JsonObject body = new JsonObject();
        body.addProperty("shopId", user.shopId);
        body.addProperty("token", user.token);
        body.addProperty("receiverName", name);
        body.addProperty("receiverMobile", phone);
        body.addProperty("receiverProvince", ids[0]);
        body.addProperty("receiverCity", ids[1]);
        body.addProperty("receiverArea", ids[2]);
        body.addProperty("receiverAddress", "商贸路8号");
        body.addProperty("defaultAddress", isDefault);
        // The request carries the user's shopId and token, so the user must already exist in the
        // backend. Every seeded address gets the same street, 商贸路8号.
        HttpURLConnection c = (HttpURLConnection) new URL(backend().origin() + "/clothingstore/app/user/addShippingAddress").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the answer; any status other than 200
        // fails the test here.
        assertEquals(200, c.getResponseCode());
    }

    /** The addresses the backend keeps for the user, as "name default" texts. */
    private static String stored(String phone) throws Exception {
        StringBuilder text = new StringBuilder();
        // For two addresses, the second being the default, the output is e.g. 孙三;周四娘 默认;, and it
        // is an empty string when the user has none. The backend's records use name and default
        // where the request used receiverName and defaultAddress.
        for (com.google.gson.JsonElement e : backend().data().getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("shopId").getAsString().equals(backend().user(phone).shopId)) {
                text.append(a.get("name").getAsString()).append(a.get("default").getAsBoolean() ? " 默认;" : ";");
            }
        }
        return text.toString();
    }

    /** Settings -> 收货地址, as the user opens it, once its list has answered. */
    private static ReceiveAddressActivity openList(String until) {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_receive_address).performClick();
        ReceiveAddressActivity list = Robolectric.buildActivity(ReceiveAddressActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        // until is a text that proves the list has answered, such as an address name or, for an
        // empty list, the add button's label. The refreshing text must also be gone.
        waitFor("addresses", () -> shows(list, until) && !shows(list, "正在刷新..."));
        return list;
    }

    private static AddAddressActivity form(Activity from) {
        // getNextStartedActivity consumes the intent, so each call needs a fresh tap on the
        // activity that starts a form.
        return Robolectric.buildActivity(AddAddressActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps 确定 on the form; returns the toast it gives. */
    private static String confirm(AddAddressActivity form) {
        // Clearing the toast first makes the wait below see only the answer to this tap, not one
        // left over from an earlier confirm.
        ShadowToast.reset();
        form.findViewById(R.id.tv_confirm).performClick();
        waitFor("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // A second of looper time lets work posted after the toast run, such as the form finishing
        // after 添加成功.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listShowsTheDefaultFirstAndAPictureWhenEmpty() throws Exception {
        CommodityInfoActivityTest.buyer("13614140001", false);
        assertTrue(openList(string(R.string.add)).findViewById(R.id.iv_empty).isShown());
        address("13614140001", "赵一", "330000/330100/330110", false);
        address("13614140001", "钱二", "440000/440300/440305", true);
        ReceiveAddressActivity list = openList("钱二");
        assertFalse(list.findViewById(R.id.iv_empty).isShown());
        List<String> texts = texts(list);
        // The default address, 钱二, comes first though it was stored second. Each row shows the
        // region names for the stored ids joined to the street, and 默认 appears only on the
        // default.
        assertEquals(Arrays.asList("钱二", "13614140001", "广东省深圳市南山区商贸路8号", "默认", "赵一", "13614140001", "浙江省杭州市余杭区商贸路8号"),
                texts.subList(texts.indexOf("钱二"), texts.size()));
    }

    @Test
    public void addAnAddressWithItsRegionFromThePicker() throws Exception {
        CommodityInfoActivityTest.buyer("13614140002", false);
        ReceiveAddressActivity list = openList(string(R.string.add));
        click(list, string(R.string.add));
        AddAddressActivity form = form(list);
        type(form, R.id.tv_name, "李四");
        type(form, R.id.et_phone, "13614140009");
        type(form, R.id.et_address, "文三路1号");
        form.findViewById(R.id.tv_region).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        CitySelectActivity regions = Robolectric.buildActivity(CitySelectActivity.class, pick).setup().get();
        // Taps a province, then a city, then a district. Each name is awaited first because each
        // level appears only after the previous tap, and the district tap makes the picker finish.
        for (String[] step : new String[][]{{"浙江省", "杭州市"}, {"杭州市", "西湖区"}, {"西湖区", null}}) {
            waitFor(step[0], () -> shows(regions, step[0]));
            click(regions, step[0]);
        }
        assertTrue(regions.isFinishing());
        // The picker was built apart from the form, so its result code and intent are handed to
        // the form by hand.
        shadowOf(form).receiveResult(pick, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        assertTrue(shows(form, "浙江省 杭州市 西湖区"));
        assertEquals("添加成功", confirm(form));
        assertTrue(form.isFinishing());
        waitFor("refreshed list", () -> shows(list, "浙江省杭州市西湖区文三路1号"));
        JsonObject a = backend().data().getAsJsonArray("addresses").get(backend().data().getAsJsonArray("addresses").size() - 1).getAsJsonObject();
        // The stored record keeps the region ids, with 330106 for the district picked. default is
        // expected to be true, though the switch was never tapped.
        assertEquals(Arrays.asList("李四", "13614140009", "330000", "330100", "330106", "true"), Arrays.asList(a.get("name").getAsString(),
                a.get("mobile").getAsString(), a.get("province").getAsString(), a.get("city").getAsString(), a.get("area").getAsString(), a.get("default").getAsString()));
    }

    @Test
    public void editMakeDefaultAndDelete() throws Exception {
        CommodityInfoActivityTest.buyer("13614140003", false);
        address("13614140003", "孙三", "440000/440100/440106", true);
        address("13614140003", "周四", "330000/330500/330502", false);
        ReceiveAddressActivity list = openList("周四");
        click(list, "周四");
        AddAddressActivity edit = form(list);
        assertTrue(texts(edit).containsAll(Arrays.asList("编辑收货地址", "周四", "浙江省 湖州市 吴兴区", "商贸路8号", "删除")));
        type(edit, R.id.tv_name, "周四娘");
        // Turning the switch on for 周四娘 moves the default away from 孙三, both in the backend and in
        // the list order.
        edit.findViewById(R.id.cb_switch).performClick();
        assertEquals("修改成功", confirm(edit));
        assertEquals("孙三;周四娘 默认;", stored("13614140003"));
        waitFor("new default first", () -> texts(list).indexOf("周四娘") >= 0 && texts(list).indexOf("周四娘") < texts(list).indexOf("孙三"));

        click(list, "孙三");
        AddAddressActivity delete = form(list);
        // 删除 appears only in the edit form. A successful delete finishes the form and shows 删除成功.
        click(delete, "删除");
        waitFor("deleted", delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周四娘 默认;", stored("13614140003"));
        waitFor("row gone", () -> !shows(list, "孙三"));
    }

    @Test
    public void addressFormChecksShowTheirMessagesAndSendNothing() throws Exception {
        CommodityInfoActivityTest.buyer("13614140004", false);
        ReceiveAddressActivity list = openList(string(R.string.add));
        click(list, string(R.string.add));
        AddAddressActivity add = form(list);
        // Each confirm reports only the first failing check, in the order name, phone present,
        // phone format, street, region. 1361414000 has 10 digits and fails the format check.
        assertEquals("请填写收货人姓名", confirm(add));
        type(add, R.id.tv_name, "吴五");
        assertEquals("请填写手机号码", confirm(add));
        type(add, R.id.et_phone, "1361414000");
        assertEquals("手机号码格式不正确", confirm(add));
        type(add, R.id.et_phone, "13614140004");
        assertEquals("请填写详细地址", confirm(add));
        type(add, R.id.et_address, "解放路2号");
        assertEquals("请选择所在地区", confirm(add));
        // None of the refused confirms stored an address.
        assertEquals("", stored("13614140004"));

        add.findViewById(R.id.tv_region).performClick();
        CitySelectActivity regions = Robolectric.buildActivity(CitySelectActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        waitFor("provinces", () -> shows(regions, "广东省"));
        ShadowToast.reset();
        // Confirming the picker before any province is chosen gives a toast instead of a region.
        regions.findViewById(R.id.rl_confirm).performClick();
        assertEquals("还未选择省份信息", ShadowToast.getTextOfLatestToast());

        address("13614140004", "郑六", "440000/440100/440111", true);
        ReceiveAddressActivity again = openList("郑六");
        click(again, "郑六");
        AddAddressActivity edit = form(again);
        // The edit form runs the same checks: a landline-style number fails the format check, and
        // a street of one space counts as empty.
        type(edit, R.id.et_phone, "0571-8888");
        assertEquals("手机号码格式不正确", confirm(edit));
        type(edit, R.id.et_phone, "13614140004");
        type(edit, R.id.et_address, " ");
        assertEquals("请填写详细地址", confirm(edit));
        assertFalse(edit.isFinishing());
    }
}
