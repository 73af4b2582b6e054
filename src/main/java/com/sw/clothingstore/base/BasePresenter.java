package com.sw.clothingstore.base;

/**
 * Presenter 基类，持有 View 层的引用
 */
public abstract class BasePresenter<V> {

    protected V mView;

    /**
     * 绑定 View
     */
    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * View 是否已绑定
     */
    public boolean isAttachView() {
        return mView != null;
    }
}
