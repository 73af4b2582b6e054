/*
 * Connects the twelve view fields of ShoppingInfoFragment to views found under a given root view,
 * and sets them back to null later. Each lookup in the constructor finds a view by its id and
 * casts it to the field's type. It fails if a required view is missing, so the layout must contain
 * all twelve ids. unbind clears the stored target before it nulls the fields. After that, calling
 * unbind again throws, and the fragment no longer holds references to these views.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.sw.clothingstore.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ShoppingInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are bound. It becomes null after unbind and marks that the
   * bindings are cleared.
   */
  private ShoppingInfoFragment target;

  @UiThread
  public ShoppingInfoFragment_ViewBinding(ShoppingInfoFragment target, View source) {
    this.target = target;

    // The description strings name each field, so a failed lookup shows which field had no
    // matching view.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'mXBanner'", XBanner.class);
    target.mTvFactorInfo = Utils.findRequiredViewAsType(source, R.id.tv_factor_info, "field 'mTvFactorInfo'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    target.ivIndustry = Utils.findRequiredViewAsType(source, R.id.iv_industry, "field 'ivIndustry'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_industry_name, "field 'tvIndustryName'", TextView.class);
    target.tvBelongRegion = Utils.findRequiredViewAsType(source, R.id.tv_belong_region, "field 'tvBelongRegion'", TextView.class);
    target.tvIndustryScale = Utils.findRequiredViewAsType(source, R.id.tv_industry_scale, "field 'tvIndustryScale'", TextView.class);
    target.tvMainProducts = Utils.findRequiredViewAsType(source, R.id.tv_main_products, "field 'tvMainProducts'", TextView.class);
    target.rvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'rvIndustry'", RecyclerView.class);
    target.tvIndustryIntro = Utils.findRequiredViewAsType(source, R.id.tv_industry_intro, "field 'tvIndustryIntro'", TextView.class);
    target.ivBgIndustry = Utils.findRequiredViewAsType(source, R.id.iv_bg_industry, "field 'ivBgIndustry'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the fields can still be cleared after this.target
    // is set to null.
    ShoppingInfoFragment target = this.target;
    // A null target means unbind has already run, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null releases the fragment's references to the views after unbinding.
    target.mXBanner = null;
    target.mTvFactorInfo = null;
    target.mLoading = null;
    target.ivIndustry = null;
    target.tvBrandName = null;
    target.tvIndustryName = null;
    target.tvBelongRegion = null;
    target.tvIndustryScale = null;
    target.tvMainProducts = null;
    target.rvIndustry = null;
    target.tvIndustryIntro = null;
    target.ivBgIndustry = null;
  }
}
