/*
 * Base for ViewPager pages that delays loadData until the page both has a view and is visible. The
 * pager may set the visible hint before or after the view exists, so onViewCreated and
 * setUserVisibleHint both call lazyLoad. isViewCreated and isLoaded make loadData run once per
 * created view. onCreateView inflates provideContentViewId, binds ButterKnife and runs initView
 * and initListener.
 */
package com.sw.clothingstore.base;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.ui.activity.LoginActivity;
import com.sw.clothingstore.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * ViewPager 中使用的 Fragment 基类：创建布局后调用 initView、initListener，
 * 页面第一次可见时调用 loadData（懒加载）
 */
public abstract class BasePagerFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * The view exists, so loadData may touch it.
     */
    private boolean isViewCreated;
    /**
     * loadData already ran for the current view.
     */
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(provideContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before lazyLoad, which checks it.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists; the call then does nothing, and onViewCreated
        // loads later.
        lazyLoad();
    }

    /**
     * A page that is not in a ViewPager keeps the default visible hint, so it loads as soon as its
     * view exists.
     */
    private void lazyLoad() {
        // Example: the hint becomes true before the view exists, so this is skipped, and
        // onViewCreated then loads. Swiping away and back leaves isLoaded true, so nothing
        // reloads.
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            // Set before the call, so a lazyLoad reached from inside loadData finds it already
            // true.
            isLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view is loaded again the next time it is shown.
        isViewCreated = false;
        // Resetting both flags makes a recreated view load again once it is visible.
        isLoaded = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 布局文件 id
     */
    protected abstract int provideContentViewId();

    protected void initView() {
    }

    /**
     * 页面第一次可见时加载数据
     */
    protected abstract void loadData();

    /**
     * This class never calls initData; a subclass calls it if needed.
     */
    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 跳转登录页，isHome 表示从首页的页面跳转
     */
    public void goLogin(Activity activity, boolean isHome) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // LoginActivity reads this flag to know whether a home page started it.
        intent.putExtra(Constant.IS_HOME, isHome);
        activity.startActivity(intent);
    }

    public void showToast(String msg) {
        // mContext is null until onAttach.
        ToastUtils.getInstance(mContext).showToast(msg);
    }
}
