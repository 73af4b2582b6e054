/*
 * Connects MineFragment to its layout: it fills the fragment's eight view fields and attaches a
 * debouncing click listener to fourteen views, each of which forwards to onViewClicked, where the
 * view id picks the action. Each clickable view is also kept in its own field here, so that unbind
 * can detach its listener even when the fragment has no field for it. unbind clears the fragment's
 * fields, then removes and drops every listener.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These references exist only so that unbind can remove the click listeners.
   */
  private View ivBackgroundView;
  private View civUserIconView;
  private View tvBecomeWholesalersView;
  private View tvAllOrderView;
  private View tvWaitPaymentView;
  private View tvWaitDeliveryView;
  private View tvWaitReceiveView;
  private View tvWaitEvaluationView;
  private View tvRefundView;
  private View tvShoppingOrderView;
  private View tvShoppingFinancialView;
  private View tvShoppingCouponsView;
  private View tvMyCommunityView;
  private View tvSettingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local variable is reused for every lookup, and each result is copied into its own field
    // before the next lookup.
    View view;
    // Views that are both a field and a click target are looked up once and then cast, and the
    // description names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_background, "field 'mIvBackground' and method 'onViewClicked'");
    target.mIvBackground = Utils.castView(view, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    ivBackgroundView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start the same
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the tapped view on, and onViewClicked switches on its id; this is
        // why the background and avatar share one branch there.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_user_icon, "field 'mCivUserIcon' and method 'onViewClicked'");
    target.mCivUserIcon = Utils.castView(view, R.id.civ_user_icon, "field 'mCivUserIcon'", CircleImageView.class);
    civUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that are never clicked are fetched and type-checked in a single call and get no
    // listener.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvWholesaler = Utils.findRequiredViewAsType(source, R.id.tv_wholesaler, "field 'mTvWholesaler'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_become_wholesalers, "field 'mTvBecomeWholesalers' and method 'onViewClicked'");
    target.mTvBecomeWholesalers = Utils.castView(view, R.id.tv_become_wholesalers, "field 'mTvBecomeWholesalers'", TextView.class);
    tvBecomeWholesalersView = view;
    // The become-wholesaler entry is both clickable and a field, because onStart changes its
    // visibility.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlFragmentHome = Utils.findRequiredViewAsType(source, R.id.rl_fragment_home, "field 'mRlFragmentHome'", RelativeLayout.class);
    target.mLlManage = Utils.findRequiredViewAsType(source, R.id.ll_manage, "field 'mLlManage'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Order and menu entries have no field in the fragment, so the only reference to them is kept
    // here.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onViewClicked'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_payment, "method 'onViewClicked'");
    tvWaitPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_delivery, "method 'onViewClicked'");
    tvWaitDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_receive, "method 'onViewClicked'");
    tvWaitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_evaluation, "method 'onViewClicked'");
    tvWaitEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewClicked'");
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three shop entries are wired like every other entry, and the shop-type check happens
    // inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_shopping_order, "method 'onViewClicked'");
    tvShoppingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_financial, "method 'onViewClicked'");
    tvShoppingFinancialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_coupons, "method 'onViewClicked'");
    tvShoppingCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_community, "method 'onViewClicked'");
    tvMyCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from referring to views that have been torn down.
    target.mIvBackground = null;
    target.mCivUserIcon = null;
    target.mTvUserName = null;
    target.mTvWholesaler = null;
    target.mTvBecomeWholesalers = null;
    target.mRlFragmentHome = null;
    target.mLlManage = null;
    target.mSmartRefreshLayout = null;

    // Each listener holds the fragment, so removing it before dropping the view stops the view
    // from keeping the fragment reachable.
    ivBackgroundView.setOnClickListener(null);
    ivBackgroundView = null;
    civUserIconView.setOnClickListener(null);
    civUserIconView = null;
    tvBecomeWholesalersView.setOnClickListener(null);
    tvBecomeWholesalersView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    tvWaitPaymentView.setOnClickListener(null);
    tvWaitPaymentView = null;
    tvWaitDeliveryView.setOnClickListener(null);
    tvWaitDeliveryView = null;
    tvWaitReceiveView.setOnClickListener(null);
    tvWaitReceiveView = null;
    tvWaitEvaluationView.setOnClickListener(null);
    tvWaitEvaluationView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    tvShoppingOrderView.setOnClickListener(null);
    tvShoppingOrderView = null;
    tvShoppingFinancialView.setOnClickListener(null);
    tvShoppingFinancialView = null;
    tvShoppingCouponsView.setOnClickListener(null);
    tvShoppingCouponsView = null;
    tvMyCommunityView.setOnClickListener(null);
    tvMyCommunityView = null;
    // The setting entry is the last of the fourteen listeners, and after this no reference to a
    // view or to the fragment remains in the binding.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
