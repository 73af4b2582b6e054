/*
 * Assigns the child cell's TextView and ImageView from the source view and releases both on
 * unbind, which may be called only once.
 */
package com.sw.clothingstore.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class RightClassifyChildHolder_ViewBinding implements Unbinder {
  private RightClassifyChildHolder target;

  @UiThread
  public RightClassifyChildHolder_ViewBinding(RightClassifyChildHolder target, View source) {
    this.target = target;

    // The field name string is used only in the error raised when the id is missing or the view
    // type does not match.
    target.mTvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'mTvChild'", TextView.class);
    target.mIvChild = Utils.findRequiredViewAsType(source, R.id.iv_child, "field 'mIvChild'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightClassifyChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views so the holder no longer keeps
    // them alive.
    target.mTvChild = null;
    target.mIvChild = null;
  }
}
