/*
 * Connects ReceiveAddressActivity's title bar, address list, empty image and refresh layout fields
 * to the views with those ids; no click listeners are set, so unbind only nulls the fields.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class ReceiveAddressActivity_ViewBinding implements Unbinder {
    private ReceiveAddressActivity target;

    @UiThread
    public ReceiveAddressActivity_ViewBinding(ReceiveAddressActivity target) {
        // With only the activity given, the window's decor view is the root searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveAddressActivity_ViewBinding(ReceiveAddressActivity target, View source) {
        this.target = target;

        // A missing id makes the lookup throw, with the field's name in the message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
        target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveAddressActivity target = this.target;
        // Unbinding twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRvAddress = null;
        target.mIvEmpty = null;
        target.mSmartRefreshLayout = null;
    }
}
