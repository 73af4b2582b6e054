/*
 * Wires the refund screen's views into a RefundActivity and undoes that once in unbind. The
 * constructor looks up each required view by id, stores it in the activity's fields, and hooks
 * click handling on the refund-reason and confirm views. Both clicks reach the same
 * onViewClicked(View), which must branch on the view it receives. Binding must come before any use
 * of the fields, and after unbind all of them are null.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Kept only so unbind can detach the refund-reason click listener; the next field holds the
   * confirm view for the same reason.
   */
  private View view2131297245;

  private View view2131297093;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // With no explicit root, the lookup searches the whole window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mTvShoppingName = Utils.findRequiredViewAsType(source, R.id.tv_shopping_name, "field 'mTvShoppingName'", TextView.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'mTvRefundType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'mTvRefundReason' and method 'onViewClicked'");
    target.mTvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    view2131297245 = view;
    // Debouncing blocks further clicks until a reset posted to the main thread runs, so taps that
    // land together call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvShoppingName = null;
    target.mRvOrder = null;
    target.mTvPrice = null;
    target.mTvRefundType = null;
    target.mTvRefundReason = null;
    target.mTvConfirm = null;
    target.mSwipeLayout = null;

    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
  }
}
