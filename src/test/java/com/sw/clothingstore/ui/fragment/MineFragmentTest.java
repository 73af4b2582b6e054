/*
 * Covers the Mine tab of MainActivity and the screens it opens: personal info (avatar and
 * nickname), settings (image cache, about us, sign out) and the wholesaler entries. Each test logs
 * in an account and builds MainActivity on tab 4. Tapping an entry records the next started
 * intent, and the test builds that activity from the same intent. ButterKnife drops clicks until
 * the main looper is idle, so each tap is followed by idling the looper before the next action or
 * before reading the started intent. Results are checked in the backend's user, in MyApplication's
 * user info and in SharedPreferences, so both the request and the local copy are covered.
 */
package com.sw.clothingstore.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.sw.clothingstore.Accounts;
import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.sw.clothingstore.ui.activity.AboutUsActivity;
import com.sw.clothingstore.ui.activity.BecomeWholesalerActivity;
import com.sw.clothingstore.ui.activity.EditNickNameActivity;
import com.sw.clothingstore.ui.activity.LoginActivity;
import com.sw.clothingstore.ui.activity.MainActivity;
import com.sw.clothingstore.ui.activity.PersonalInfoActivity;
import com.sw.clothingstore.ui.activity.SettingActivity;
import com.sw.clothingstore.ui.activity.ShopFinanceActivity;
import com.sw.clothingstore.utils.SPUtils;

import android.app.Activity;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.sw.clothingstore.app.MyApplication;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, avatar, nickname, settings, sign out. */
public class MineFragmentTest extends AppTest {

    /** MainActivity on the mine tab, as a user taps it. */
    static MainActivity mineTab() {
        // KEY_ALLOW must be set before MainActivity is built.
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 4 is the Mine tab, clicked the way a user would.
        tab(main, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static View tab(MainActivity main, int index) {
        EasyNavigationBar bar = main.findViewById(R.id.main_bottom_navigation);
        // The tabs are the children of the bar's last child, so index 4 here is the fifth tab.
        return ((android.view.ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(index);
    }

    static View mine(MainActivity main) {
        // Finds the MineFragment among the attached fragments; get() throws if the tab has not
        // created one.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
    }

    /** Clicks a ButterKnife-bound view and answers the screen it starts (the idle lets ButterKnife take clicks again). */
    static String opens(MainActivity main, int id) {
        mine(main).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when the tap started nothing. The shop-finance test uses this null to show
        // that a non-wholesaler is stopped with a toast.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsUserAndOpensItsScreens() throws Exception {
        login(Accounts.register("13818000011"), Accounts.PASSWORD);
        MainActivity main = mineTab();
        View mine = mine(main);
        waitFor("name", () -> texts(mine).contains("用户0011"));
        // An ordinary account sees the become-wholesaler entry and not the wholesaler badge; the
        // wholesaler test checks the reverse.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_become_wholesalers).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_wholesaler).getVisibility());
        assertEquals(PersonalInfoActivity.class.getName(), opens(main, R.id.civ_user_icon));
        assertEquals(SettingActivity.class.getName(), opens(main, R.id.tv_setting));
        assertEquals(BecomeWholesalerActivity.class.getName(), opens(main, R.id.tv_become_wholesalers));
        assertEquals(null, opens(main, R.id.tv_shopping_financial));
        assertEquals(string(R.string.please_input_become_shop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wholesalerSeesBadgeAndShopEntries() {
        login(WHOLESALER, WHOLESALER_PASSWORD);
        MainActivity main = mineTab();
        View mine = mine(main);
        waitFor("name", () -> texts(mine).contains("小王批发"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_wholesaler).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_become_wholesalers).getVisibility());
        assertEquals(ShopFinanceActivity.class.getName(), opens(main, R.id.tv_shopping_financial));
    }

    static PersonalInfoActivity personalInfo(MainActivity main) {
        mine(main).findViewById(R.id.civ_user_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(PersonalInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void avatarFromAlbumIsUploadedAndSaved() throws Exception {
        String phone = Accounts.register("13818000012");
        login(phone, Accounts.PASSWORD);
        PersonalInfoActivity info = personalInfo(mineTab());
        info.findViewById(R.id.rl_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The avatar tap opens a popup window; child 2 of its content is the entry that starts the
        // image selector for a result.
        View chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.view.ViewGroup) chooser).getChildAt(2).performClick();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File picture = new File(info.getCacheDir(), "album.png");
        // Writes a real 16×16 PNG so the app has an actual file to upload.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Delivers the selection as the image selector would, with the picked path in
        // SELECT_RESULT.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT, new ArrayList<>(Arrays.asList(picture.getPath()))));
        waitFor("avatar saved", () -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = backend().user(phone).avatar;
        // The backend stores the uploaded file's URL under its origin's /upload/ path.
        assertTrue(avatar.startsWith(backend().origin() + "/upload/"));
        assertEquals(avatar, MyApplication.getUserInfo().getAvatar());
        // The same URL must also reach the in-memory user and the "avatar" preference, not only
        // the server.
        assertEquals(avatar, SPUtils.get(info, "avatar", ""));
    }

    @Test
    public void nicknameIsChangedAndShownOnMineTab() throws Exception {
        String phone = Accounts.register("13818000013");
        login(phone, Accounts.PASSWORD);
        MainActivity main = mineTab();
        PersonalInfoActivity info = personalInfo(main);
        info.findViewById(R.id.rl_nick_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class, request).setup().get();
        EditText input = edit.findViewById(R.id.et_input);
        // The editor opens filled with the current nickname, the default one for this new account.
        assertEquals("用户0013", input.getText().toString());
        input.setText("阿强童装");
        // The IME done action saves the nickname; no button is tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("saved", edit::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("阿强童装", backend().user(phone).userName);
        // The editor and the info screen are built separately, so the result is passed back by
        // hand with the editor's own result code and intent.
        shadowOf(info).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(shows(info, "阿强童装"));
        // The renamed user also shows on the Mine tab, which was not rebuilt.
        assertTrue(texts(mine(main)).contains("阿强童装"));
        // A second editor is built from the same request to check that an empty nickname is also
        // accepted and stored as an empty string.
        EditNickNameActivity clear = Robolectric.buildActivity(EditNickNameActivity.class, request).setup().get();
        ((EditText) clear.findViewById(R.id.et_input)).setText("");
        ((EditText) clear.findViewById(R.id.et_input)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("cleared", clear::isFinishing);
        assertEquals("", backend().user(phone).userName);
    }

    static SettingActivity settings(MainActivity main) {
        mine(main).findViewById(R.id.tv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void settingsClearImageCacheAndShowAboutUs() throws Exception {
        login(Accounts.register("13818000014"), Accounts.PASSWORD);
        // Plants a 2048-byte file in Glide's photo cache so the shown size starts in KB.
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "cached.0");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = settings(mineTab());
        TextView size = settings.findViewById(R.id.tv_cache);
        assertTrue(size.getText().toString().endsWith("KB"));
        size.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the size opens a confirm dialog, and the cache is cleared only after its submit
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick();
        // Below the planted 2 KB: the home page's images may be written to the cache meanwhile.
        String shown = size.getText().toString();
        assertTrue(shown, shown.matches("[0-9.]+B") || shown.endsWith("KB") && Double.parseDouble(shown.replace("KB", "")) < 2);
        assertEquals(string(R.string.clear_memory_success), ShadowToast.getTextOfLatestToast());
        // The planted file itself is gone, whatever size is shown afterwards.
        assertTrue(!cached.exists());
        settings.findViewById(R.id.tv_about_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(texts(about).containsAll(Arrays.asList("关于我们", "服装批发", "版本号 V1.0")));
    }

    @Test
    public void signOutClearsSessionAndChatAndGatesTabsAgain() throws Exception {
        String phone = Accounts.register("13818000015");
        login(phone, Accounts.PASSWORD);
        MainActivity main = mineTab();
        // Logging in also signs the phone number into the chat client.
        assertEquals(phone, EMClient.getInstance().getCurrentUser());
        SettingActivity settings = settings(main);
        settings.findViewById(R.id.tv_sign_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        // The three values are joined into one string, so an empty result means each one is empty:
        // token, shop_id and USER_INFO.
        assertEquals("", String.valueOf(SPUtils.get(main, "token", "")) + SPUtils.get(main, "shop_id", "") + SPUtils.get(main, "USER_INFO", ""));
        assertTrue(TextUtils.isEmpty(MyApplication.getUserInfo().getToken()));
        assertTrue(!EMClient.getInstance().isConnected() && EMClient.getInstance().getCurrentUser() == null);
        // After sign-out, tabs 3 and 4 send the user to LoginActivity again.
        for (int index : new int[]{3, 4}) {
            tab(main, index).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
