/*
 * Connects the view fields of ClassifyGoodsActivity to the views found by id under a root view,
 * and sends clicks on the back button and on the four sort-tab containers to its onViewClicked.
 * The constructor finds each view, checks its type, stores it in the activity and attaches a click
 * listener where one is needed. unbind reverses this: it nulls the activity's fields and removes
 * the listeners. The five clickable views are also kept in fields of this class, so unbind can
 * still reach them after the activity's fields have been nulled.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class ClassifyGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; when it is null, unbind has already run.
   */
  private ClassifyGoodsActivity target;

  /**
   * This field and the four below hold the views that got click listeners, so unbind can detach
   * those listeners.
   */
  private View viewIvBack;

  private View viewRlComprehensive;

  private View viewRlSalesVolume;

  private View viewRlPrice;

  private View viewRlFactory;

  @UiThread
  public ClassifyGoodsActivity_ViewBinding(ClassifyGoodsActivity target) {
    // Uses the window's decor view as the root, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyGoodsActivity_ViewBinding(final ClassifyGoodsActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing or the view has another type, this throws an exception whose message
    // uses the quoted field description.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    // The clickable views are found first and cast afterwards, because the same view is both
    // assigned to the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // A debouncing listener drops clicks that arrive until the main thread re-enables clicks, so a
    // fast double tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'mTvComprehensive'", TextView.class);
    target.mIvComprehensive = Utils.findRequiredViewAsType(source, R.id.iv_comprehensive, "field 'mIvComprehensive'", ImageView.class);
    // The comprehensive, sales-volume, price and factory containers are wired the same way as the
    // back button, and all of them call the one onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_comprehensive, "field 'mRlComprehensive' and method 'onViewClicked'");
    target.mRlComprehensive = Utils.castView(view, R.id.rl_comprehensive, "field 'mRlComprehensive'", RelativeLayout.class);
    viewRlComprehensive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'mTvSalesVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sales_volume, "field 'mRlSalesVolume' and method 'onViewClicked'");
    target.mRlSalesVolume = Utils.castView(view, R.id.rl_sales_volume, "field 'mRlSalesVolume'", RelativeLayout.class);
    viewRlSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'mIvPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'mRlPrice' and method 'onViewClicked'");
    target.mRlPrice = Utils.castView(view, R.id.rl_price, "field 'mRlPrice'", RelativeLayout.class);
    viewRlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'mTvFactory'", TextView.class);
    target.mIvFactory = Utils.findRequiredViewAsType(source, R.id.iv_factory, "field 'mIvFactory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_factory, "field 'mRlFactory' and method 'onViewClicked'");
    target.mRlFactory = Utils.castView(view, R.id.rl_factory, "field 'mRlFactory'", RelativeLayout.class);
    viewRlFactory = view;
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
    ClassifyGoodsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any further unbind call fails at the
    // guard above.
    this.target = null;

    target.mLlRoot = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRvGoods = null;
    target.mSmartRefreshLayout = null;
    target.mTvComprehensive = null;
    target.mIvComprehensive = null;
    target.mRlComprehensive = null;
    target.mTvSalesVolume = null;
    target.mRlSalesVolume = null;
    target.mTvPrice = null;
    target.mIvPrice = null;
    target.mRlPrice = null;
    target.mTvFactory = null;
    target.mIvFactory = null;
    target.mRlFactory = null;

    // The listeners are removed so that these views no longer call back into the activity after
    // unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlComprehensive.setOnClickListener(null);
    viewRlComprehensive = null;
    viewRlSalesVolume.setOnClickListener(null);
    viewRlSalesVolume = null;
    viewRlPrice.setOnClickListener(null);
    viewRlPrice = null;
    viewRlFactory.setOnClickListener(null);
    viewRlFactory = null;
  }
}
