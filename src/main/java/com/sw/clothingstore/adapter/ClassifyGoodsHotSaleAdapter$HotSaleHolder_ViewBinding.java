/*
 * Binds the four views of a hot-sale row holder by id, and unbind clears them again. The
 * constructor looks up each required view in the given root and stores it typed on the holder.
 * unbind nulls those fields and may run only once.
 */
package com.sw.clothingstore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class ClassifyGoodsHotSaleAdapter$HotSaleHolder_ViewBinding implements Unbinder {
  private ClassifyGoodsHotSaleAdapter.HotSaleHolder target;

  @UiThread
  public ClassifyGoodsHotSaleAdapter$HotSaleHolder_ViewBinding(ClassifyGoodsHotSaleAdapter.HotSaleHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view has another
    // type. The quoted field name is used in that error message.
    target.ivHotSale = Utils.findRequiredViewAsType(source, R.id.iv_hot_sale, "field 'ivHotSale'", ImageView.class);
    target.tvHotSaleName = Utils.findRequiredViewAsType(source, R.id.tv_hot_sale_name, "field 'tvHotSaleName'", TextView.class);
    target.tvHotSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_sale_price, "field 'tvHotSalePrice'", TextView.class);
    target.tvHotSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_hot_sale_number, "field 'tvHotSaleNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyGoodsHotSaleAdapter.HotSaleHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotSale = null;
    target.tvHotSaleName = null;
    target.tvHotSalePrice = null;
    target.tvHotSaleNumber = null;
  }
}
