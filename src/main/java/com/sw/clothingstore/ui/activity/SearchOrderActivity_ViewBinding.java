/*
 * Binds SearchOrderActivity's view fields by resource id and wires the clear button to
 * onViewClicked through a debouncing click listener. The two-argument constructor does the work,
 * and the one-argument form uses the activity window's decor view as the lookup root. unbind
 * reverses it by nulling each field and removing the listener, and it may run only once.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class SearchOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null, which is how a second unbind is caught.
     */
    private SearchOrderActivity target;

    /**
     * The clear button, kept so unbind can remove its click listener.
     */
    private View view2131296690;

    @UiThread
    public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
        target.mEtSearchFrame = Utils.findRequiredViewAsType(source, R.id.et_search_frame, "field 'mEtSearchFrame'", EditText.class);
        // One lookup serves both the field and the click handler, so the failure message names
        // both if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_wrong, "field 'mIvWrong' and method 'onViewClicked'");
        target.mIvWrong = Utils.castView(view, R.id.iv_wrong, "field 'mIvWrong'", ImageView.class);
        view2131296690 = view;
        // DebouncingOnClickListener ignores clicks that come right after one it has just handled,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchOrderActivity target = this.target;
        // A second unbind fails here rather than on the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEtSearchFrame = null;
        target.mIvWrong = null;
        target.mRvOrder = null;
        target.mSwipeLayout = null;

        view2131296690.setOnClickListener(null);
        view2131296690 = null;
    }
}
