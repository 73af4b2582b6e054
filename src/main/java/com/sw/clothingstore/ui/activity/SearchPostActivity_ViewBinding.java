/*
 * Binds SearchPostActivity's nine view fields by resource id and hooks the delete icon to
 * onViewClicked through a debouncing listener. The one-argument constructor passes the activity
 * window's decor view as the lookup root to the two-argument one, which does the binding. unbind
 * clears the fields and the listener and refuses to run twice.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchPostActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; the null check in unbind relies on this.
     */
    private SearchPostActivity target;

    /**
     * The delete icon, kept so unbind can detach its click listener.
     */
    private View view2131296608;

    @UiThread
    public SearchPostActivity_ViewBinding(SearchPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchPostActivity_ViewBinding(final SearchPostActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // is not of the given class, so a layout change shows up when the views are bound rather
        // than later.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitle_bar, "field 'mTitleBar'", UCTitleBar.class);
        target.mEtCommunity = Utils.findRequiredViewAsType(source, R.id.et_community, "field 'mEtCommunity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        view2131296608 = view;
        // The clicked view is dropped because the activity's onViewClicked takes no parameters.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRvAllPost = Utils.findRequiredViewAsType(source, R.id.rv_all_post, "field 'mRvAllPost'", RecyclerView.class);
        target.mtvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mtvResult'", TextView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
        target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'flexboxLayout'", FlexboxLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPostActivity target = this.target;
        // A second unbind fails here rather than on the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEtCommunity = null;
        target.mIvDelete = null;
        target.mRvAllPost = null;
        target.mtvResult = null;
        target.mLlContent = null;
        target.mSmartRefreshLayout = null;
        target.mLoading = null;
        target.flexboxLayout = null;

        // Removing the listener drops the icon's hold on the activity, which the anonymous
        // listener captured as target.
        view2131296608.setOnClickListener(null);
        view2131296608 = null;
    }
}
