package com.sw.clothingstore.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * 所有 View 层的公共接口，Presenter 通过 mView 调用这些方法
 */
public interface BaseView {

    /**
     * 绑定生命周期，页面销毁时自动解除订阅
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();

    void onShowLoading();

    void onHideLoading();

    /**
     * 登录失效，需要重新登录
     */
    void onLogin();

    /**
     * Views that have nothing to show for an error keep this empty body; BaseActivity shows it as
     * a toast.
     */
    default void onError(String msg) {
    }
}
