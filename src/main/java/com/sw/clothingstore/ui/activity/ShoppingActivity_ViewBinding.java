/*
 * Binds ShoppingActivity's title bar, ViewPager and three tab labels by id, and sends taps on the
 * labels to the activity's onViewClicked. The constructor fills the fields from a root view and
 * keeps each clickable label so that unbind can remove its listener. unbind empties every field
 * and throws if the bindings were already cleared.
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

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  private View viewAllCommodity;
  private View viewClassify;
  private View viewFactorInfo;

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // Binds against the decor view, so this is only valid once the activity's layout has been
    // inflated into its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    // The ViewPager is bound with no click handler; only the three labels below get listeners.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // findRequiredView throws, naming both the field and the method, if the label is missing, so
    // any layout used here must contain all five bound ids.
    view = Utils.findRequiredView(source, R.id.tv_all_commodity, "field 'mTvAllCommodity' and method 'onViewClicked'");
    target.mTvAllCommodity = Utils.castView(view, R.id.tv_all_commodity, "field 'mTvAllCommodity'", TextView.class);
    viewAllCommodity = view;
    // All three listeners forward to the single onViewClicked, which tells the labels apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify' and method 'onViewClicked'");
    target.mTvClassify = Utils.castView(view, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    viewClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factor_info, "field 'mTvFactorInfo' and method 'onViewClicked'");
    target.mTvFactorInfo = Utils.castView(view, R.id.tv_factor_info, "field 'mTvFactorInfo'", TextView.class);
    viewFactorInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind stops at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mViewPager = null;
    target.mTvAllCommodity = null;
    target.mTvClassify = null;
    target.mTvFactorInfo = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the labels
    // no longer reference it.
    viewAllCommodity.setOnClickListener(null);
    viewAllCommodity = null;
    viewClassify.setOnClickListener(null);
    viewClassify = null;
    viewFactorInfo.setOnClickListener(null);
    viewFactorInfo = null;
  }
}
