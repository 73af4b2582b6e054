/*
 * Assigns ShoppingAllFragment's fourteen view fields from views found by id in the inflated
 * layout. For four header views it also installs a debouncing click listener that forwards the
 * clicked view to onViewClicked, whose switch tells the headers apart by id. A missing id or a
 * wrong view type throws IllegalStateException while binding, and the message names the field and,
 * for clickable views, the method. unbind nulls every field and removes the four listeners. It
 * works only once, because the target is cleared and a second call throws IllegalStateException.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ShoppingAllFragment_ViewBinding implements Unbinder {
  private ShoppingAllFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View rlComprehensiveClickView;
  private View tvSalesVolumeClickView;
  private View rlPriceClickView;
  private View rlBatchClickView;

  @UiThread
  public ShoppingAllFragment_ViewBinding(ShoppingAllFragment target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'mTvComprehensive'", TextView.class);
    target.mIvComprehensive = Utils.findRequiredViewAsType(source, R.id.iv_comprehensive, "field 'mIvComprehensive'", ImageView.class);
    // One lookup serves both the field and the click listener, so castView checks the type of the
    // view that was already found.
    view = Utils.findRequiredView(source, R.id.rl_comprehensive, "field 'mRlComprehensive' and method 'onViewClicked'");
    target.mRlComprehensive = Utils.castView(view, R.id.rl_comprehensive, "field 'mRlComprehensive'", RelativeLayout.class);
    rlComprehensiveClickView = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after one it has accepted, so
    // a fast double tap does not toggle a header's sort state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Sales volume binds its TextView directly, while the other three headers bind their
    // RelativeLayout rows, matching the ids listed in onViewClicked's @OnClick.
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'mTvSalesVolume' and method 'onViewClicked'");
    target.mTvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'mTvSalesVolume'", TextView.class);
    tvSalesVolumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'mIvPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'mRlPrice' and method 'onViewClicked'");
    target.mRlPrice = Utils.castView(view, R.id.rl_price, "field 'mRlPrice'", RelativeLayout.class);
    rlPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mIvBatch = Utils.findRequiredViewAsType(source, R.id.iv_batch, "field 'mIvBatch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_batch, "field 'mRlBatch' and method 'onViewClicked'");
    target.mRlBatch = Utils.castView(view, R.id.rl_batch, "field 'mRlBatch'", RelativeLayout.class);
    rlBatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvComprehensive = null;
    target.mIvComprehensive = null;
    target.mRlComprehensive = null;
    target.mTvSalesVolume = null;
    target.mTvPrice = null;
    target.mIvPrice = null;
    target.mRlPrice = null;
    target.mTvBatch = null;
    target.mIvBatch = null;
    target.mRlBatch = null;
    target.mRvGoods = null;
    target.mLoading = null;
    target.mSmartRefreshLayout = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it alive.
    rlComprehensiveClickView.setOnClickListener(null);
    rlComprehensiveClickView = null;
    tvSalesVolumeClickView.setOnClickListener(null);
    tvSalesVolumeClickView = null;
    rlPriceClickView.setOnClickListener(null);
    rlPriceClickView = null;
    rlBatchClickView.setOnClickListener(null);
    rlBatchClickView = null;
  }
}
