/*
 * Binds RecommendFactorNewActivity's five view fields by id and wires iv_back_renqi to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root. Each
 * required lookup fails with its quoted field description if the view is missing or of another
 * class. unbind nulls every bound field and the target, then removes the back view's click
 * listener, so a second call throws IllegalStateException.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;

public class RecommendFactorNewActivity_ViewBinding implements Unbinder {
  private RecommendFactorNewActivity target;

  /**
   * Kept separately so unbind can still reach the back view to remove its listener after
   * ivBackRenqi has been nulled.
   */
  private View ivBackRenqiView;

  @UiThread
  public RecommendFactorNewActivity_ViewBinding(RecommendFactorNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendFactorNewActivity_ViewBinding(final RecommendFactorNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvFactor = Utils.findRequiredViewAsType(source, R.id.rv_factor, "field 'mRvFactor'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The back view is found first and cast afterwards, because the raw view is also kept and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back_renqi, "field 'ivBackRenqi' and method 'onViewClicked'");
    target.ivBackRenqi = Utils.castView(view, R.id.iv_back_renqi, "field 'ivBackRenqi'", ImageView.class);
    ivBackRenqiView = view;
    // DebouncingOnClickListener ignores taps that follow another before its reset runs, so one
    // quick double press calls onViewClicked, and so RegexUtil.reGo, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivTopImag = Utils.findRequiredViewAsType(source, R.id.iv_hot_sale_main, "field 'ivTopImag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFactorNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFactor = null;
    target.mSmartRefreshLayout = null;
    target.ivBackRenqi = null;
    target.ivTopImag = null;
    target.tvTitle = null;

    // Removing the listener stops later taps from reaching an activity whose fields are already
    // cleared.
    ivBackRenqiView.setOnClickListener(null);
    ivBackRenqiView = null;
  }
}
