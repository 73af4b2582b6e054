/*
 * Connects PublishRatingActivity's fields to the views with matching ids under a source view, and
 * routes clicks on the publish button and on the title bar to onViewClicked. unbind reverses this
 * by nulling the fields and removing both click listeners, and can run once per binding.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class PublishRatingActivity_ViewBinding implements Unbinder {
    private PublishRatingActivity target;

    /**
     * Keeps the publish button view so unbind can remove its click listener after the field is
     * nulled.
     */
    private View view2131297223;
    /**
     * Keeps the title bar view for the same reason.
     */
    private View view2131297018;

    @UiThread
    public PublishRatingActivity_ViewBinding(PublishRatingActivity target) {
        // With only the activity given, the window's decor view is the root searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishRatingActivity_ViewBinding(final PublishRatingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when its id is missing
        // from the layout.
        target.rcGoods = Utils.findRequiredViewAsType(source, R.id.rc_goods, "field 'rcGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_publication, "field 'tvPublication' and method 'onViewClicked'");
        target.tvPublication = Utils.castView(view, R.id.tv_publication, "field 'tvPublication'", TextView.class);
        view2131297223 = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding to
        // onViewClicked, so one tap starts one publish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar' and method 'onViewClicked'");
        target.mTitleBar = Utils.castView(view, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishRatingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcGoods = null;
        target.tvPublication = null;
        target.smartRefreshLayout = null;
        target.mTitleBar = null;

        // Listeners are removed so the views no longer reach the activity through them.
        view2131297223.setOnClickListener(null);
        view2131297223 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
    }
}
