/*
 * Binds the order-detail screen's views to ShoppingOrderInfoActivity fields and routes clicks on
 * its yellow and gray buttons to onViewClicked. The constructor finds every view by id under a
 * source view and casts each one to its field type. It keeps the two clickable views here so
 * unbind can remove their listeners. unbind may run once: it clears all seventeen bound fields in
 * the activity, then detaches both listeners.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

/**
 * ShoppingOrderInfoActivity的绑定类
 */

public class ShoppingOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ShoppingOrderInfoActivity target;

  /**
   * Keeps the yellow button so its listener can be removed in unbind; the next field does the same
   * for the gray button.
   */
  private View view7f090701;

  private View view7f090660;

  @UiThread
  public ShoppingOrderInfoActivity_ViewBinding(ShoppingOrderInfoActivity target) {
    // The decor view is the search root, so all ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingOrderInfoActivity_ViewBinding(final ShoppingOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view is not of the given class,
    // so a layout mismatch fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mIvOrderProcess = Utils.findRequiredViewAsType(source, R.id.iv_order_process, "field 'mIvOrderProcess'", ImageView.class);
    target.mTvOrderProcess = Utils.findRequiredViewAsType(source, R.id.tv_order_process, "field 'mTvOrderProcess'", TextView.class);
    target.mTvSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_address, "field 'mTvSignAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'mRlSign'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The two buttons need both a field and a listener, so each is looked up once with
    // findRequiredView and then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_yellow_btn, "field 'mTvYellowBtn' and method 'onViewClicked'");
    target.mTvYellowBtn = Utils.castView(view, R.id.tv_yellow_btn, "field 'mTvYellowBtn'", TextView.class);
    view7f090701 = view;
    // Both buttons share onViewClicked, which switches on the view id; the debouncing listener
    // ignores a click that comes before a previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gray_btn, "field 'mTvGrayBtn' and method 'onViewClicked'");
    target.mTvGrayBtn = Utils.castView(view, R.id.tv_gray_btn, "field 'mTvGrayBtn'", TextView.class);
    view7f090660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refund views are bound even when showOrderInfo later hides the refund frame, so they
    // must still exist in the layout.
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvShoppingName = Utils.findRequiredViewAsType(source, R.id.tv_shopping_name, "field 'mTvShoppingName'", TextView.class);
    target.mTvRefundReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason_title, "field 'mTvRefundReasonTitle'", TextView.class);
    target.mTvRefundReasonContent = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason_content, "field 'mTvRefundReasonContent'", TextView.class);
    target.mFlRefund = Utils.findRequiredViewAsType(source, R.id.fl_refund, "field 'mFlRefund'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingOrderInfoActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvOrderProcess = null;
    target.mTvOrderProcess = null;
    target.mTvSignAddress = null;
    target.mTvTime = null;
    target.mRlSign = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mRvOrder = null;
    target.mSmartRefreshLayout = null;
    target.mTvYellowBtn = null;
    target.mTvGrayBtn = null;
    target.mTvTotalPrice = null;
    target.mTvShoppingName = null;
    target.mTvRefundReasonTitle = null;
    target.mTvRefundReasonContent = null;
    target.mFlRefund = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the
    // buttons no longer keep it reachable.
    view7f090701.setOnClickListener(null);
    view7f090701 = null;
    view7f090660.setOnClickListener(null);
    view7f090660 = null;
  }
}
