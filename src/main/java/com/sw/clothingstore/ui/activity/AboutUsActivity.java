/*
 * Fills the about page from the app's own resources and package info: the logo, the app name and
 * the installed version name, under a title bar whose back button acts like the system back key.
 */
package com.sw.clothingstore.ui.activity;

import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.UiUtil;

/**
 * 关于我们：应用图标、名称与版本号。
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getResLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText("关于我们")
                .showBarDivider();
        mIvLogo.setImageResource(R.drawable.logo);
        mTvAppName.setText(getString(R.string.app_name));
        String versionName = "";
        try {
            // Reads the version of this app's own package; if the lookup fails, the stack trace is
            // printed and versionName stays "".
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A null versionName is shown as empty, so "1.2" gives "版本号 V1.2" and a missing one gives
        // "版本号 V".
        mTvVersion.setText(String.format("版本号 V%s", versionName == null ? "" : versionName));
    }

    /**
     * The BaseView callbacks have empty bodies, so loading and login-expired signals change
     * nothing on this page.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLogin() {

    }
}
