/*
 * Base fragment whose subclass builds its own root view in getRootView. onCreateView binds
 * ButterKnife to that view and runs initView then initListener, and onDestroyView unbinds.
 * mContext is set in onAttach, before onCreateView, so getRootView can use it to inflate.
 */
package com.sw.clothingstore.base;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Fragment 基类：子类在 getRootView 中创建布局，绑定控件后调用 initView、initListener
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    protected Context mContext;
    protected View mRootView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container passed in go unused; the subclass decides how to build the
        // view.
        View view = getRootView();
        // Binding happens before the hooks so they see the @BindView fields.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding per view lets the fragment build and bind a new view later.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 创建并返回页面布局
     */
    protected abstract View getRootView();

    protected void initView() {
    }

    protected void initListener() {
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The scope is the fragment's own lifecycle, not its view's, so a subscription outlives a
        // destroyed view until the fragment is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void hideSoftInput(Activity activity, EditText editText) {
        // The EditText's window token picks the window whose keyboard is closed.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
