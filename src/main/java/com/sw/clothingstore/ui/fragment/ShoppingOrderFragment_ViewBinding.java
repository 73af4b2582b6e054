/*
 * Binds the fragment's order list and refresh layout fields to views found under a given root
 * view, and clears them again on unbind. The constructor looks each view up by id and throws if it
 * is missing or of the wrong type; unbind is meant to run once per binding.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;

public class ShoppingOrderFragment_ViewBinding implements Unbinder {
    private ShoppingOrderFragment target;

    @UiThread
    public ShoppingOrderFragment_ViewBinding(ShoppingOrderFragment target, View source) {
        this.target = target;

        target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingOrderFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's view references after unbinding.
        target.mRvOrder = null;
        target.mSmartRefreshLayout = null;
    }
}
