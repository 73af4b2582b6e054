/*
 * Connects OrderActivity's view fields to the views with matching ids under a root view. Clicks on
 * the address prompt, the receiver block and the settlement button all go to onViewClicked. The
 * constructor must run once the content view exists; unbind then clears every field and listener
 * and detaches the activity. A second unbind throws.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.wang.avi.AVLoadingIndicatorView;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind, and that null is what marks the binding as
   * cleared.
   */
  private OrderActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View tvAddressClickView;
  private View rlReceiveClickView;
  private View tvSettlementClickView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    tvAddressClickView = view;
    // The debouncing listener ignores rapid repeated clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'mRvCommodity'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.rl_receive, "field 'mRlReceive' and method 'onViewClicked'");
    target.mRlReceive = Utils.castView(view, R.id.rl_receive, "field 'mRlReceive'", RelativeLayout.class);
    rlReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'mTvReceiveName'", TextView.class);
    target.mTvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'mTvReceivePhone'", TextView.class);
    target.mTvReceiveProvince = Utils.findRequiredViewAsType(source, R.id.tv_receive_province, "field 'mTvReceiveProvince'", TextView.class);
    target.mTvReceiveCity = Utils.findRequiredViewAsType(source, R.id.tv_receive_city, "field 'mTvReceiveCity'", TextView.class);
    target.mTvReceiveArea = Utils.findRequiredViewAsType(source, R.id.tv_receive_area, "field 'mTvReceiveArea'", TextView.class);
    target.mTvReceiveStreet = Utils.findRequiredViewAsType(source, R.id.tv_receive_street, "field 'mTvReceiveStreet'", TextView.class);
    target.mEtRemarkds = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarkds'", EditText.class);
    target.tvCostContent = Utils.findRequiredViewAsType(source, R.id.tv_cost_content, "field 'tvCostContent'", TextView.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
    // Settlement has a click handler but no field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_settlement, "method 'onViewClicked'");
    tvSettlementClickView = view;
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
    OrderActivity target = this.target;
    // Guards against a second unbind, since target and the click views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvAddress = null;
    target.mRvCommodity = null;
    target.mTvMoney = null;
    target.mLoading = null;
    target.mRlReceive = null;
    target.mTvReceiveName = null;
    target.mTvReceivePhone = null;
    target.mTvReceiveProvince = null;
    target.mTvReceiveCity = null;
    target.mTvReceiveArea = null;
    target.mTvReceiveStreet = null;
    target.mEtRemarkds = null;
    target.tvCostContent = null;
    target.tvServiceContent = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it after unbind.
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    rlReceiveClickView.setOnClickListener(null);
    rlReceiveClickView = null;
    tvSettlementClickView.setOnClickListener(null);
    tvSettlementClickView = null;
  }
}
