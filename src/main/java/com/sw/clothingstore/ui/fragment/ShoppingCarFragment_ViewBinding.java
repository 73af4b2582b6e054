/*
 * Connects each layout view of ShoppingCarFragment to its field and later clears those links. The
 * constructor looks up each id in the given root view and assigns it to the matching field of the
 * target, failing at once if a view is missing or of the wrong type. unbind drops the stored
 * target and nulls all of those fields. A second unbind call throws.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.wang.avi.AVLoadingIndicatorView;

public class ShoppingCarFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment between binding and unbind; null after unbind, which is how a repeated
     * unbind is detected.
     */
    private ShoppingCarFragment target;

    @UiThread
    public ShoppingCarFragment_ViewBinding(ShoppingCarFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if
        // the id is absent from source or the view cannot be cast to the class.
        target.mRlFragmentShopping = Utils.findRequiredViewAsType(source, R.id.rl_fragment_shopping, "field 'mRlFragmentShopping'", RelativeLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ExpandableListView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
        target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", Button.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.rlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'rlTotalPrice'", RelativeLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
        target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCarFragment target = this.target;
        // Guards against a second unbind: the first call sets this.target to null, so the next one
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree, so bound views
        // must not be used after unbind until they are bound again.
        target.mRlFragmentShopping = null;
        target.mListView = null;
        target.mTitleBar = null;
        target.ivSelectAll = null;
        target.llSelectAll = null;
        target.btnOrder = null;
        target.btnDelete = null;
        target.tvTotalPrice = null;
        target.rlTotalPrice = null;
        target.rl = null;
        target.ivNoContant = null;
        target.rlNoContant = null;
        target.mSmartRefresh = null;
        target.mLoading = null;
    }
}
