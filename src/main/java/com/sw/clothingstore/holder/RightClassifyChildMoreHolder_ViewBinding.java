/*
 * Sets the holder's more-entry TextView from the source view and clears it on unbind. A second
 * unbind throws IllegalStateException because the target is already null.
 */
package com.sw.clothingstore.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class RightClassifyChildMoreHolder_ViewBinding implements Unbinder {
  private RightClassifyChildMoreHolder target;

  @UiThread
  public RightClassifyChildMoreHolder_ViewBinding(RightClassifyChildMoreHolder target,
      View source) {
    this.target = target;

    // Throws if tv_more is missing from the source view or is not a TextView.
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightClassifyChildMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMore = null;
  }
}
