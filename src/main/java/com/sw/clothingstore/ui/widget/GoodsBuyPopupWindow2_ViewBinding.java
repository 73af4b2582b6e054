/*
 * Connects the popup's fields to views in the inflated layout and sends its clicks to
 * onViewClicked. The constructor looks up each required view by id and casts it to the field's
 * type. The reduce, plus and cart views get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and their references are kept so that unbind can remove the listeners.
 * unbind clears every field and listener and then drops the target.
 */
package com.sw.clothingstore.ui.widget;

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

import com.android.library.YLCircleImageView;
import com.sw.clothingstore.R;

public class GoodsBuyPopupWindow2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; that null is how a second unbind is
   * detected.
   */
  private GoodsBuyPopupWindow2 target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View ivGoodsReduceView;

  private View ivGoodsPlusView;

  private View ivGoCartView;

  @UiThread
  public GoodsBuyPopupWindow2_ViewBinding(final GoodsBuyPopupWindow2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing or has a
    // different type.
    target.mRvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'mRvColor'", RecyclerView.class);
    target.mRvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'mRvSize'", RecyclerView.class);
    target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", YLCircleImageView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRvWholesale = Utils.findRequiredViewAsType(source, R.id.rv_wholesale, "field 'mRvWholesale'", RecyclerView.class);
    // The lookup and the cast are separate steps because the same view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_goods_reduce, "field 'mIvGoodsReduce' and method 'onViewClicked'");
    target.mIvGoodsReduce = Utils.castView(view, R.id.iv_goods_reduce, "field 'mIvGoodsReduce'", ImageView.class);
    ivGoodsReduceView = view;
    // A debouncing listener, so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'mTvGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_plus, "field 'mIvGoodsPlus' and method 'onViewClicked'");
    target.mIvGoodsPlus = Utils.castView(view, R.id.iv_goods_plus, "field 'mIvGoodsPlus'", ImageView.class);
    ivGoodsPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    target.mRlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'mRlBuy'", RelativeLayout.class);
    target.mBottomDialog = Utils.findRequiredViewAsType(source, R.id.bottom_dialog, "field 'mBottomDialog'", LinearLayout.class);
    // iv_go_cart has no field in the popup; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.iv_go_cart, "method 'onViewClicked'");
    ivGoCartView = view;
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
    GoodsBuyPopupWindow2 target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvColor = null;
    target.mRvSize = null;
    target.mIvGoodsImg = null;
    target.mTvGood = null;
    target.mTvNum = null;
    target.mTvPrice = null;
    target.mRvWholesale = null;
    target.mIvGoodsReduce = null;
    target.mTvGoodNum = null;
    target.mIvGoodsPlus = null;
    target.mTvBuy = null;
    target.mRlBuy = null;
    target.mBottomDialog = null;

    // Removing the listeners means the views no longer point back to the popup through them.
    ivGoodsReduceView.setOnClickListener(null);
    ivGoodsReduceView = null;
    ivGoodsPlusView.setOnClickListener(null);
    ivGoodsPlusView = null;
    ivGoCartView.setOnClickListener(null);
    ivGoCartView = null;
  }
}
