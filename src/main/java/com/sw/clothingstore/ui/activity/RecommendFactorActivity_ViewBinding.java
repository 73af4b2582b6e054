/*
 * Connects RecommendFactorActivity's title bar, factory list and refresh layout to views found by
 * id, and clears them again. The one-argument constructor uses the window's decor view as the
 * root. Each lookup fails with the quoted field description if its view is missing or mistyped.
 * unbind nulls the three fields and drops the target, so calling it twice throws
 * IllegalStateException.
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

public class RecommendFactorActivity_ViewBinding implements Unbinder {
  private RecommendFactorActivity target;

  @UiThread
  public RecommendFactorActivity_ViewBinding(RecommendFactorActivity target) {
    // Views are looked up under the decor view, so the layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendFactorActivity_ViewBinding(RecommendFactorActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mRvFactor = Utils.findRequiredViewAsType(source, R.id.rv_factor, "field 'mRvFactor'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFactorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvFactor = null;
    target.mSmartRefreshLayout = null;
  }
}
