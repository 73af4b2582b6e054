/*
 * Connects the three view fields of ShoppingClassifyFragment to views found under a root view, and
 * clears them again later. The constructor looks up each id and casts the view to the field's
 * type, and it fails if a required view is missing.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class ShoppingClassifyFragment_ViewBinding implements Unbinder {
  private ShoppingClassifyFragment target;

  @UiThread
  public ShoppingClassifyFragment_ViewBinding(ShoppingClassifyFragment target, View source) {
    this.target = target;

    target.mRvClothingType = Utils.findRequiredViewAsType(source, R.id.rv_clothing_type, "field 'mRvClothingType'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'mRvCommodity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingClassifyFragment target = this.target;
    // unbind can run only once. The target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvClothingType = null;
    target.mTvTitle = null;
    target.mRvCommodity = null;
  }
}
