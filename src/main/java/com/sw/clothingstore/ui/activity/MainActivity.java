/*
 * Hosts the app's five main tabs in a bottom navigation bar, shows a first-run consent dialog and
 * toasts on incoming chat messages. initView runs the consent check and registers for EventBus. It
 * then builds the tab titles before initFragment, which needs mTabText already set. The static
 * frag holds the selected tab index. Tab clicks, the intent extra, onResume and the
 * password-change event all read or write it. The chat message listener is added in onResume and
 * removed in onStop, so toasts appear only between those two calls.
 */
package com.sw.clothingstore.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.hx.HxEaseuiHelper;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.next.easynavigation.view.EasyNavigationBar;
import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.mine.PasswordChangeEvent;
import com.sw.clothingstore.ui.fragment.ClassifyPagerFragment;
import com.sw.clothingstore.ui.fragment.CommunityFragment;
import com.sw.clothingstore.ui.fragment.HomeFragment;
import com.sw.clothingstore.ui.fragment.MineFragment;
import com.sw.clothingstore.ui.fragment.ShoppingCarFragment;
import com.sw.clothingstore.utils.MainLooper;
import com.sw.clothingstore.utils.Navigation;
import com.sw.clothingstore.utils.RegexUtil;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

public class MainActivity extends BaseActivity {


    /**
     * Filled in initView before initFragment and kept index-aligned with the icon arrays and the
     * fragment list.
     */
    private String[] mTabText;//标题数组
    /**
     * Five entries in tab order; index 3 is the cart and 4 is mine, the two tabs that need a shop
     * id.
     */
    private int[] mNormalIcon = {
            R.drawable.ic_homes_new,
            R.drawable.ic_classifys_new,
            R.drawable.ic_community_new,
            R.drawable.ic_carts_new,
            R.drawable.ic_mines_new
    };
    private int[] mSelectIcon = {
            R.drawable.ic_homes_new_click,
            R.drawable.ic_classifys_new_click,
            R.drawable.ic_community_new_click,
            R.drawable.ic_cart_new_click,
            R.drawable.ic_mines_new_click
    };
    @BindView(R.id.main_bottom_navigation)
    public EasyNavigationBar mMainBottomNavigation;

    /**
     * Filled once in initFragment in tab order, so position 1 is the classify fragment that the
     * home fragment's callback selects.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private static final String TAG = "MainActivity";

    @Override
    protected int getResLayout() {
        return R.layout.activity_main;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initFragment() {
        // The starting index comes from the "seltct_tab" extra; without it the static frag stays.
        frag = getIntent().getIntExtra("seltct_tab", frag);
        mMainBottomNavigation.selectTab(frag);
        HomeFragment homeFragment = new HomeFragment();
        // The home fragment can switch the bar straight to the classify tab at index 1.
        homeFragment.setmClickClassify(() -> mMainBottomNavigation.selectTab(1));
        mFragments.add(homeFragment);
        mFragments.add(new ClassifyPagerFragment());
        mFragments.add(new CommunityFragment());
        mFragments.add(new ShoppingCarFragment());
        mFragments.add(new MineFragment());

        mMainBottomNavigation.titleItems(mTabText)
                .normalIconItems(mNormalIcon)
                .selectIconItems(mSelectIcon)
                .iconSize(RegexUtil.isOppo() ? 40 : 20)
                .fragmentList(mFragments)
                .canScroll(false)
                .normalTextColor(Color.parseColor("#ACACAC"))
                .selectTextColor(Color.parseColor("#970A15"))
                .fragmentManager(getSupportFragmentManager())

                .onTabClickListener((view, position) -> {
                    frag = position;
                    // Cart and mine need a shop id. For a guest, frag has already taken the tapped
                    // position, login opens and the listener returns true instead of false.
                    // onResume later undoes frag if the user returns still without a shop id.
                    if ((position == 4 || position == 3) && TextUtils.isEmpty(MyApplication.getUserInfo().getShop_id())) {
                        Navigation.showLoginActivity(this);
                        return true;
                    }
                    return false;
                }).build();
        // With five pages, a limit of 5 keeps every fragment alive once created rather than
        // letting the pager destroy off-screen ones.
        mMainBottomNavigation.getmViewPager().setOffscreenPageLimit(5);

        // The chat helper gets the application context rather than this activity.
        HxEaseuiHelper.getInstance().init(getApplicationContext());
    }

    /**
     * 首次使用时弹出服务协议和隐私政策确认框
     */
    public void checkIsFirst() {
        // KEY_ALLOW defaults to false and is stored only when the user agrees, so until then the
        // dialog appears each time this check runs.
        Object value = SPUtils.get(this, "KEY_ALLOW", false);
        if ((boolean) value) return;
        String allowMsg = "请你务必审慎阅读，充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于：我们需要收集你的设备信息。你后续可以在设置中" +
                "重复查看。你可阅读" + "《服务协议》" + "和" + "《隐私政策》" + "了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务";
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(UserAgreementActivity.navigation(MainActivity.this, "用户协议"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(MainActivity.this, R.color.color_F9B514));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan priSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(UserAgreementActivity.navigation(MainActivity.this, "隐私政策"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(MainActivity.this, R.color.color_F9B514));
                ds.setUnderlineText(false);
            }
        };
        SpannableStringBuilder spannableString = new SpannableStringBuilder(allowMsg);
        // Each span covers the 6 characters of a bracketed title, brackets included. indexOf
        // matches the bracketed form, which occurs once in allowMsg, and not the quoted title
        // earlier in the text.
        spannableString.setSpan(userSpan, allowMsg.indexOf("《服务协议》"), allowMsg.indexOf("《服务协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(priSpan, allowMsg.indexOf("《隐私政策》"), allowMsg.indexOf("《隐私政策》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dialog is not cancelable, so only a button closes it: declining finishes the
        // activity and agreeing stores KEY_ALLOW.
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
                .setTitle("服务协议和隐私政策")
                .setMessage(spannableString)
                .setCancelable(false)
                .setNegativeButton("暂不使用", (dialog, which) -> {
                    finish();
                })
                .setPositiveButton("同意", (dialog, which) -> {
                    SPUtils.put(this, "KEY_ALLOW", true);
                    dialog.cancel();
                }).show();
        // The dialog's views exist only after show(), so the message's TextView is found after it.
        // setClickAble gives it LinkMovementMethod so the spans respond to taps.
        View contentPanel = alertDialog.findViewById(R.id.contentPanel);
        if (contentPanel instanceof ViewGroup) {
            setClickAble((ViewGroup) contentPanel);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        super.initView();
        checkIsFirst();
        EventBus.getDefault().register(this);
        mTabText = new String[]{
                getString(R.string.home),
                getString(R.string.classify),
                getString(R.string.community),
                getString(R.string.shoppingCar),
                getString(R.string.mine)};
        initFragment();
        LogUtils.d("MainActivity11");
    }


    /**
     * Static, so the index is shared by every instance and outlives recreation. It is also the
     * fallback when the intent lacks "seltct_tab".
     */
    public static int frag = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mMessageListener != null) mMessageListener = null;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This pairs with the removal in onStop; the listener only shows a toast and ignores the
        // other message callbacks.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        // A guest back from login without logging in stays off the cart and mine tabs.
        if ((frag == 3 || frag == 4) && TextUtils.isEmpty(MyApplication.getUserInfo().getShop_id())) {
            // Example: a guest taps mine, so frag becomes 4 and login opens. Back without logging
            // in, frag resets to the pager's current item, say 0, so the bar stays on home.
            frag = mMainBottomNavigation.getmViewPager().getCurrentItem();
        }
        mMainBottomNavigation.selectTab(frag);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);

    }

    private EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            ToastUtils.getInstance(MainActivity.this).showToast("您有一条新消息，请注意查收！");
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
        }
    };

    @Subscribe
    public void passwordChange(PasswordChangeEvent event) {
        // Any nonzero pass state sends the user to home. The selection goes through
        // MainLooper.runUiThread because a plain @Subscribe method runs on the poster's thread.
        if (event != null && event.getPassState() != 0) {
            frag = 0;
            MainLooper.runUiThread(() -> mMainBottomNavigation.selectTab(0));
        }
    }

    /**
     * 给TextView 的部分文字添加点击事件
     *
     * @param viewGroup
     */
    public void setClickAble(ViewGroup viewGroup) {
        // Recurses depth-first through nested groups and gives every TextView found
        // LinkMovementMethod, so the clickable spans in it receive taps; other leaf views are
        // skipped.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof ViewGroup) {
                setClickAble((ViewGroup) v);
            } else {
                if (v instanceof TextView) {
                    ((TextView) v).setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

        }
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
