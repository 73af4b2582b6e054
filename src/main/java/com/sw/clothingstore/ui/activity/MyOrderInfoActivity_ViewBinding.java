/*
 * Attaches MyOrderInfoActivity's annotated fields to the views of its layout. It also routes
 * clicks on the sign row and on the yellow and gray buttons to the activity's onViewClicked. Those
 * three clickable views are kept in fields so that unbind can clear their listeners along with
 * every field it set.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Holds the target until unbind. A null target marks the bindings as already cleared.
 */
public class MyOrderInfoActivity_ViewBinding implements Unbinder {
  private MyOrderInfoActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed on this view.
   */
  private View rlSignView;

  private View tvGrayBtnView;

  private View tvYellowBtnView;

  @UiThread
  public MyOrderInfoActivity_ViewBinding(MyOrderInfoActivity target) {
    // Searches the whole window for the views by using the decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderInfoActivity_ViewBinding(final MyOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mIvOrderProcess = Utils.findRequiredViewAsType(source, R.id.iv_order_process, "field 'mIvOrderProcess'", ImageView.class);
    target.mTvOrderProcess = Utils.findRequiredViewAsType(source, R.id.tv_order_process, "field 'mTvOrderProcess'", TextView.class);
    target.mTvSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_address, "field 'mTvSignAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The clickable views are looked up first, then cast to the field type, because the same view
    // also receives a listener.
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'mRlSign' and method 'onViewClicked'");
    target.mRlSign = Utils.castView(view, R.id.rl_sign, "field 'mRlSign'", RelativeLayout.class);
    rlSignView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yellow_btn, "field 'mTvYellowBtn' and method 'onViewClicked'");
    target.mTvYellowBtn = Utils.castView(view, R.id.tv_yellow_btn, "field 'mTvYellowBtn'", TextView.class);
    tvYellowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gray_btn, "field 'mTvGrayBtn' and method 'onViewClicked'");
    target.mTvGrayBtn = Utils.castView(view, R.id.tv_gray_btn, "field 'mTvGrayBtn'", TextView.class);
    tvGrayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCostContent = Utils.findRequiredViewAsType(source, R.id.tv_cost_content, "field 'tvCostContent'", TextView.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared, so the activity no longer holds the views.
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
    target.tvCostContent = null;
    target.tvServiceContent = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    tvYellowBtnView.setOnClickListener(null);
    tvYellowBtnView = null;
    tvGrayBtnView.setOnClickListener(null);
    tvGrayBtnView = null;
  }
}
