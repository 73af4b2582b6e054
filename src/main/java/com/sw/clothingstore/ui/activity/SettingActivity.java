/*
 * Settings screen with rows for receive address, password change, image-cache clearing, sign-out
 * and an about page. Every row click goes through onViewClicked. Three rows open other screens,
 * the cache row asks for confirmation in a dialog first, and sign-out is passed to the presenter.
 * The cache row displays the size reported by GlideCacheUtils, read at start and read again after
 * clearing. logout clears the session in MyApplication and closes the screen.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.contract.ISettingContact;
import com.sw.clothingstore.presenter.SettingPresenter;
import com.sw.clothingstore.ui.widget.CommonDialog;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.GlideCacheUtils;
import com.sw.clothingstore.utils.Navigation;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

public class SettingActivity extends BaseActivity<SettingPresenter> implements ISettingContact.ISettingView {

    @BindView(R.id.tv_receive_address)
    TextView mTvReceiveAddress;
    @BindView(R.id.tv_modify_password)
    TextView mTvModifyPassword;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.tv_sign_out)
    TextView mTvSignOut;
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText(getResources().getString(R.string.setting))
                .showBarDivider();
        // Shows the current cache size before anything is cleared.
        mTvCache.setText(GlideCacheUtils.getInstance().getCacheSize(this));
        // The presenter is created only here, so the sign-out branch of onViewClicked relies on
        // initView having run.
        mPresenter = new SettingPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Clears all image caches, tells the user, then reads the size again so the row shows the new
     * figure.
     */
    private void clearMemory() {
        GlideCacheUtils.getInstance().clearImageAllCache(this);
        Toast.makeText(this, R.string.clear_memory_success, Toast.LENGTH_LONG).show();
        mTvCache.setText(GlideCacheUtils.getInstance().getCacheSize(this));

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLogin() {

    }

    private void showClearDialog() {
        // Only the submit button is given an action here; clearing happens nowhere else on this
        // screen.
        CommonDialog dialog = new CommonDialog(this, getString(R.string.tips), getString(R.string.clear_memory));
        dialog.setPositiveColor(getResources().getColor(R.color.color_F9B514));
        dialog.setSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it is already gone while clearMemory runs on
                // this thread.
                dialog.dismiss();
                clearMemory();
            }
        });
        dialog.show();
    }

    @Override
    public void logout() {
        // Clears the session in MyApplication, then finishes this screen.
        MyApplication.logout();
        finish();
    }

    @Override
    public void onFail(Throwable e) {
        // The toast is built from the throwable itself.
        ToastUtils.getInstance(this).showToast(e);
    }

    @OnClick({R.id.tv_receive_address, R.id.tv_modify_password, R.id.tv_cache, R.id.tv_sign_out, R.id.tv_about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.tv_receive_address:
                startActivity(new Intent(mContext, ReceiveAddressActivity.class));
                break;
            case R.id.tv_modify_password:
                Navigation.showSignInOrChangePassword(this, 3);
                break;
            case R.id.tv_cache:
                showClearDialog();
                break;
            case R.id.tv_sign_out:
                mPresenter.logout();
                break;
            default:
                break;
        }
    }


}
