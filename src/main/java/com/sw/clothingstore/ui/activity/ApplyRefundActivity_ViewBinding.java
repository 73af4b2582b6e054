/*
 * Wires the ApplyRefundActivity layout into the activity using ButterKnife. It assigns seven views
 * to the activity's fields. Only the reason row and the confirm button get click listeners, and
 * both call onViewClicked, which tells them apart by view id. unbind() clears the fields, detaches
 * those two listeners and throws if it is called again.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  private View mLlReasonView;

  private View mTvConfirmView;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // The decor view is the lookup root, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Views that have no click handler go through findRequiredViewAsType, which only looks up and
    // casts the view.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    // findRequiredView followed by castView keeps the uncast View in mLlReasonView, so unbind()
    // can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ll_reason, "field 'mLlReason' and method 'onViewClicked'");
    target.mLlReason = Utils.castView(view, R.id.ll_reason, "field 'mLlReason'", LinearLayout.class);
    mLlReasonView = view;
    // The debounced listener ignores repeated taps until the main thread re-enables it, so one tap
    // opens one reason popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // For the confirm button, a debounced click means a fast double tap calls onViewClicked only
    // once, so the refund request is not sent twice for that tap.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRcFactor = Utils.findRequiredViewAsType(source, R.id.rc_factor, "field 'mRcFactor'", RecyclerView.class);
    target.mTvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'mTvReasonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // target is set to null before anything else is cleared, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvReason = null;
    target.mLlReason = null;
    target.mSmartRefreshLayout = null;
    target.mTvConfirm = null;
    target.mRcFactor = null;
    target.mTvReasonTitle = null;

    // The listeners are detached because they capture target; after this, the views no longer
    // point to the activity.
    mLlReasonView.setOnClickListener(null);
    mLlReasonView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
  }
}
