/*
 * Connects an ElvAdapter.ChildViewHolder to the views of one inflated cart item row, and later
 * disconnects it. The constructor fills each holder field from the row by resource id. unbind sets
 * the same fields back to null, so both lists of fields must change together when the row layout
 * gains or loses a view.
 */
package com.sw.clothingstore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class ElvAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ElvAdapter.ChildViewHolder target;

  /**
   * Each lookup searches source for the id and throws, with a message naming the quoted field,
   * when the view is missing or is not of the requested class. viewLast is taken as a plain View,
   * so any widget fits it.
   */
  @UiThread
  public ElvAdapter$ChildViewHolder_ViewBinding(ElvAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_check_commodity, "field 'ivSelect'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_commodity_pic, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPriceValue'", TextView.class);
    target.ivEditSubtract = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivEditSubtract'", ImageView.class);
    target.mFLSubtract = Utils.findRequiredViewAsType(source, R.id.fl_reduce, "field 'mFLSubtract'", FrameLayout.class);
    target.tvEditBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvEditBuyNumber'", TextView.class);
    target.ivEditAdd = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivEditAdd'", ImageView.class);
    target.mFlAdd = Utils.findRequiredViewAsType(source, R.id.fl_plus, "field 'mFlAdd'", FrameLayout.class);
    target.viewLast = Utils.findRequiredView(source, R.id.view_last, "field 'viewLast'");
    target.mRlGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rl_goods_info, "field 'mRlGoodsInfo'", RelativeLayout.class);
    target.mllChildParent = Utils.findRequiredViewAsType(source, R.id.ll_child_parent, "field 'mllChildParent'", LinearLayout.class);
  }

  /**
   * Clears target first, so a second call throws instead of nulling the fields again. Because of
   * CallSuper, an override must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ElvAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSize = null;
    target.tvPriceValue = null;
    target.ivEditSubtract = null;
    target.mFLSubtract = null;
    target.tvEditBuyNumber = null;
    target.ivEditAdd = null;
    target.mFlAdd = null;
    target.viewLast = null;
    target.mRlGoodsInfo = null;
    target.mllChildParent = null;
  }
}
