/*
 * Connects RecommendCommodityActivity's three view fields to views found by id, and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor fills mTitleBar, mRvCommodity and mSmartRefreshLayout from the given root and fails
 * if a view is missing or has another type. unbind nulls those fields and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class RecommendCommodityActivity_ViewBinding implements Unbinder {
  private RecommendCommodityActivity target;

  @UiThread
  public RecommendCommodityActivity_ViewBinding(RecommendCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendCommodityActivity_ViewBinding(RecommendCommodityActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the id is absent or the view is
    // of the wrong class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mRvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'mRvCommodity'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvCommodity = null;
    target.mSmartRefreshLayout = null;
  }
}
