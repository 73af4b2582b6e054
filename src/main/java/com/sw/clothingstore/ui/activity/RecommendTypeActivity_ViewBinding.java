/*
 * Fills the five @BindView fields of RecommendTypeActivity by resource id and clears them again in
 * unbind.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class RecommendTypeActivity_ViewBinding implements Unbinder {
  private RecommendTypeActivity target;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  @UiThread
  public RecommendTypeActivity_ViewBinding(RecommendTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendTypeActivity_ViewBinding(RecommendTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain all five ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
    target.rcRecommend = Utils.findRequiredViewAsType(source, R.id.rc_recommend, "field 'rcRecommend'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivImageTop = Utils.findRequiredViewAsType(source, R.id.iv_hot_sale_main, "field 'ivImageTop'", ImageView.class);
    target.cvTop = Utils.findRequiredViewAsType(source, R.id.cv_top, "field 'cvTop'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTypeActivity target = this.target;
    // unbind works only once: target is cleared on the first call, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleBar = null;
    target.rcRecommend = null;
    target.smartRefreshLayout = null;
    target.ivImageTop = null;
    target.cvTop = null;
  }
}
