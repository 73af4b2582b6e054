/*
 * Binds seven views from the fragment's inflated layout to its fields by id, and clears those
 * fields again on unbind. Each binding supports one unbind; a second call throws.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.CustomRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public class ClassifyPagerFragment_ViewBinding implements Unbinder {
    private ClassifyPagerFragment target;

    @UiThread
    public ClassifyPagerFragment_ViewBinding(ClassifyPagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has a different type, so
        // the layout must contain all seven ids with matching classes.
        target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRvLeft'", CustomRecyclerView.class);
        target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRvRight'", RecyclerView.class);
        target.mRlRight = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlRight'", RelativeLayout.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvRight'", TextView.class);
        target.llClassifyNew = Utils.findRequiredViewAsType(source, R.id.ll_classify_new, "field 'llClassifyNew'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second call hits the null check and throws
        // instead of clearing twice.
        ClassifyPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvLeft = null;
        target.mRvRight = null;
        target.mRlRight = null;
        target.mTvRight = null;
        target.llClassifyNew = null;
        target.smartRefreshLayout = null;
        target.mLoading = null;
    }
}
