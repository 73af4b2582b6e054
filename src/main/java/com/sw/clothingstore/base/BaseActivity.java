/*
 * Base activity that runs the shared setup. onCreate sets the getResLayout layout, binds
 * ButterKnife views, then calls initView, initData and initListener in that order; onDestroy
 * unbinds. It offers two ways to end subscriptions at destroy: AutoDispose through BaseView for
 * presenters, and RxLifecycle's bindUntilEvent for HttpManager requests. Helpers cover error
 * toasts, opening the login page, runtime permissions, the soft keyboard, status-bar text colour
 * and stopping SwipeToLoadLayout.
 */
package com.sw.clothingstore.base;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.utils.Navigation;
import com.sw.clothingstore.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Activity 基类：设置布局、绑定控件，然后依次调用 initView、initData、initListener
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    /**
     * Never created here; a subclass assigns it before using it.
     */
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks run so they can use it as a Context.
        mContext = this;
        // The layout must be set before ButterKnife.bind finds views in it, and the hooks run
        // after binding so @BindView fields are filled.
        setContentView(getResLayout());
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the @BindView fields, so code after onDestroy must not touch them.
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 布局文件 id
     */
    protected abstract int getResLayout();

    /**
     * Hooks are empty by default; a subclass overrides only the ones it needs.
     */
    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * 订阅在页面销毁时自动解除
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The scope is the destroy event, so a subscription made at any point after onCreate is
        // disposed when the activity is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * HttpManager 的请求在页面销毁时结束
     */
    public <T> LifecycleTransformer<T> bindOnDestroy() {
        // Built on RxAppCompatActivity's lifecycle stream, separate from the AutoDispose scope
        // above.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onError(String msg) {
        // Replaces BaseView's empty default so errors show as toasts.
        showToast(msg);
    }

    public void showToast(String msg) {
        ToastUtils.getInstance(this).showToast(msg);
    }

    /**
     * 跳转登录页
     */
    public void goLogin(Activity activity) {
        Navigation.showLoginActivity(activity);
    }

    /**
     * 权限是否都已授予
     */
    public boolean checkPermissions(String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限，结果在 onRequestPermissionsResult 中以 Constant.PERMISSIONS_RESULT_CODE 返回
     */
    public void applyPermissions(String[] permissions) {
        // The request code lets onRequestPermissionsResult tell this request apart from others.
        ActivityCompat.requestPermissions(this, permissions, Constant.PERMISSIONS_RESULT_CODE);
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard unconditionally for the window that holds the view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftInput(EditText editText) {
        // The EditText takes focus first, because the input method shows the keyboard for the
        // focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public boolean softInputIsActive() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reports whether any view is active in the input method, not a specific one.
        return imm.isActive();
    }

    /**
     * 状态栏文字颜色：dark 为 true 时深色文字，否则浅色文字
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // Below API 23 the light-status-bar flag does not exist, so nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            if (dark) {
                // Both branches keep the layout fullscreen. The light-status-bar flag gives dark
                // icons, and leaving it out gives light ones.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * 停止刷新和加载更多
     */
    public void swStopLoading(SwipeToLoadLayout swipeToLoadLayout) {
        // Clears both indicators, whichever one was running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
