/*
 * Fills a RightSortHolder's title TextView and nested RecyclerView from the row view, and clears
 * both on unbind. Only the first unbind succeeds.
 */
package com.sw.clothingstore.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class RightSortHolder_ViewBinding implements Unbinder {
  private RightSortHolder target;

  @UiThread
  public RightSortHolder_ViewBinding(RightSortHolder target, View source) {
    this.target = target;

    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvRightTitle'", TextView.class);
    // The nested list is looked up in the same row view, so the row layout must contain both ids
    // or construction throws.
    target.mRvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'mRvChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightSortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRightTitle = null;
    target.mRvChild = null;
  }
}
