/*
 * Wires the community screen's views into a CommunityFragment and later releases them. The
 * constructor looks up thirteen views by id in the given root and assigns each one to a field on
 * the fragment. unbind() clears the same fields and drops the fragment reference, so it can
 * succeed only once for each binding.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 描    述：社区页面
 */

public class CommunityFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind(); null afterwards marks the binding as cleared.
     */
    private CommunityFragment target;

    /**
     * findRequiredViewAsType throws if an id is absent from source or the view is not of the
     * stated type, so the inflated layout must contain all thirteen views. The quoted string names
     * the field in that error message.
     */
    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;

        target.mIvCommunitySearch = Utils.findRequiredViewAsType(source, R.id.iv_community_search, "field 'mIvCommunitySearch'", ImageView.class);
        target.mIvCommunityPublish = Utils.findRequiredViewAsType(source, R.id.iv_community_publish, "field 'mIvCommunityPublish'", ImageView.class);
        target.mLlCommunityRoot = Utils.findRequiredViewAsType(source, R.id.ll_community_root, "field 'mLlCommunityRoot'", LinearLayout.class);
        target.mRvSelectModel = Utils.findRequiredViewAsType(source, R.id.rv_select_model, "field 'mRvSelectModel'", RecyclerView.class);
        target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", RecyclerView.class);
        target.mRvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'mRvAll'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlSelectMore = Utils.findRequiredViewAsType(source, R.id.ll_select_more, "field 'mLlSelectMore'", LinearLayout.class);
        target.mLlHotMore = Utils.findRequiredViewAsType(source, R.id.ll_hot_more, "field 'mLlHotMore'", LinearLayout.class);
        target.mLlAllMore = Utils.findRequiredViewAsType(source, R.id.ll_all_more, "field 'mLlAllMore'", LinearLayout.class);
        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Works only on a binding that is still live; a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind() hits the guard above.
        this.target = null;

        // After this point the fragment no longer holds any view, so fragment code must not use
        // these fields until a new binding is made.
        target.mIvCommunitySearch = null;
        target.mIvCommunityPublish = null;
        target.mLlCommunityRoot = null;
        target.mRvSelectModel = null;
        target.mRvHot = null;
        target.mRvAll = null;
        target.mSmartRefreshLayout = null;
        target.mLlSelectMore = null;
        target.mLlHotMore = null;
        target.mLlAllMore = null;
        target.mRlSearch = null;
        target.mLoading = null;
        target.toolbar = null;
    }
}
