/*
 * Binds the single mIvGoodsImg field of a GoodsBuyPopupWindow to the view with id iv_goods_img in
 * the given root. unbind sets the field to null and drops the target.
 */
package com.sw.clothingstore.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.sw.clothingstore.R;

public class GoodsBuyPopupWindow_ViewBinding implements Unbinder {
  private GoodsBuyPopupWindow target;

  @UiThread
  public GoodsBuyPopupWindow_ViewBinding(GoodsBuyPopupWindow target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a
    // YLCircleImageView.
    target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", YLCircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBuyPopupWindow target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsImg = null;
  }
}
