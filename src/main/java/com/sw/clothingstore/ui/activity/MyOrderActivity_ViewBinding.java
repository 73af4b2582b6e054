/*
 * Binds MyOrderActivity's six tab text views, order pager and title bar to its layout, and undoes
 * the binding in unbind. Each tab view is looked up once, then stored in the activity field and
 * given a click listener that forwards to onViewClicked. So the same view is both the highlighted
 * label and the tap target. The pager and title bar are only assigned. unbind may run once; it
 * nulls every field and removes every listener.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * The six tab views are held here so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View viewAllOrder;
  private View viewWaitPayment;
  private View viewWaitDelivery;
  private View viewWaitReceive;
  private View viewWaitEvaluation;
  private View viewReturnGoodsRefund;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is missing;
    // castView then checks that the view is a TextView before the field is set.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'mTvAllOrder' and method 'onViewClicked'");
    target.mTvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'mTvAllOrder'", TextView.class);
    viewAllOrder = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so rapid taps
    // on tabs do not pile up onViewClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_payment, "field 'mTvWaitPayment' and method 'onViewClicked'");
    target.mTvWaitPayment = Utils.castView(view, R.id.tv_wait_payment, "field 'mTvWaitPayment'", TextView.class);
    viewWaitPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_delivery, "field 'mTvWaitDelivery' and method 'onViewClicked'");
    target.mTvWaitDelivery = Utils.castView(view, R.id.tv_wait_delivery, "field 'mTvWaitDelivery'", TextView.class);
    viewWaitDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_receive, "field 'mTvWaitReceive' and method 'onViewClicked'");
    target.mTvWaitReceive = Utils.castView(view, R.id.tv_wait_receive, "field 'mTvWaitReceive'", TextView.class);
    viewWaitReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_evaluation, "field 'mTvWaitEvaluation' and method 'onViewClicked'");
    target.mTvWaitEvaluation = Utils.castView(view, R.id.tv_wait_evaluation, "field 'mTvWaitEvaluation'", TextView.class);
    viewWaitEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_goods_refund, "field 'mTvReturnGoodsRefund' and method 'onViewClicked'");
    target.mTvReturnGoodsRefund = Utils.castView(view, R.id.tv_return_goods_refund, "field 'mTvReturnGoodsRefund'", TextView.class);
    viewReturnGoodsRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Pager and title bar have no click handler, so no separate reference is kept for unbinding.
    target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mVpOrder'", ViewPager.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllOrder = null;
    target.mTvWaitPayment = null;
    target.mTvWaitDelivery = null;
    target.mTvWaitReceive = null;
    target.mTvWaitEvaluation = null;
    target.mTvReturnGoodsRefund = null;
    target.mVpOrder = null;
    target.mTitleBar = null;

    // Removing the listeners drops the references back to the activity that the anonymous
    // listeners hold through target.
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewWaitPayment.setOnClickListener(null);
    viewWaitPayment = null;
    viewWaitDelivery.setOnClickListener(null);
    viewWaitDelivery = null;
    viewWaitReceive.setOnClickListener(null);
    viewWaitReceive = null;
    viewWaitEvaluation.setOnClickListener(null);
    viewWaitEvaluation = null;
    viewReturnGoodsRefund.setOnClickListener(null);
    viewReturnGoodsRefund = null;
  }
}
