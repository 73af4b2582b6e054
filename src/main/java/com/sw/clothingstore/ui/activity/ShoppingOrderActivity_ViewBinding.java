/*
 * Binds the shopping-order screen's views to fields of a ShoppingOrderActivity and sends clicks on
 * five text tabs to its onViewClicked method. The constructor looks up each view by resource id
 * under a source view, casts it and stores it in the activity. It also keeps the clickable views
 * in fields here so that unbind can detach their listeners later. unbind works once per instance:
 * it clears the activity's fields first and then the listeners.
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

/**
 * ShoppingOrderActivity的绑定类
 */

public class ShoppingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ShoppingOrderActivity target;

  /**
   * Holds a view that gets a click listener, kept only so unbind can remove that listener; the
   * four fields below do the same for the other tabs.
   */
  private View view7f0906d2;

  private View view7f0906ca;

  private View view7f090701;

  private View view7f090680;

  private View view7f0906d6;

  @UiThread
  public ShoppingOrderActivity_ViewBinding(ShoppingOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingOrderActivity_ViewBinding(final ShoppingOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing from source, so a
    // layout without this tab fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'mTvAllOrder' and method 'onViewClicked'");
    target.mTvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'mTvAllOrder'", TextView.class);
    view7f0906d2 = view;
    // All five tabs call the same onViewClicked, which has to tell them apart by the clicked
    // view's id; the debouncing listener drops a click that arrives while a previous one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_self_mention, "field 'mTvWaitSelfMention' and method 'onViewClicked'");
    target.mTvWaitSelfMention = Utils.castView(view, R.id.tv_wait_self_mention, "field 'mTvWaitSelfMention'", TextView.class);
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_delivery, "field 'mTvWaitDelivery' and method 'onViewClicked'");
    target.mTvWaitDelivery = Utils.castView(view, R.id.tv_wait_delivery, "field 'mTvWaitDelivery'", TextView.class);
    view7f090701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'mTvDelivery' and method 'onViewClicked'");
    target.mTvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'mTvDelivery'", TextView.class);
    view7f090680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_goods_refund, "field 'mTvReturnGoodsRefund' and method 'onViewClicked'");
    target.mTvReturnGoodsRefund = Utils.castView(view, R.id.tv_return_goods_refund, "field 'mTvReturnGoodsRefund'", TextView.class);
    view7f0906d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and title bar get no listener, so they need no field here for unbind.
    target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mVpOrder'", ViewPager.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingOrderActivity target = this.target;
    // Because target is nulled right after this check, a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllOrder = null;
    target.mTvWaitSelfMention = null;
    target.mTvWaitDelivery = null;
    target.mTvDelivery = null;
    target.mTvReturnGoodsRefund = null;
    target.mVpOrder = null;
    target.mTitleBar = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer keep it reachable.
    view7f0906d2.setOnClickListener(null);
    view7f0906d2 = null;
    view7f0906ca.setOnClickListener(null);
    view7f0906ca = null;
    view7f090701.setOnClickListener(null);
    view7f090701 = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
    view7f0906d6.setOnClickListener(null);
    view7f0906d6 = null;
  }
}
