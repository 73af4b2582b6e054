/*
 * Looks up the title TextView in a holder's view and stores it in the holder's mTvTitle, then
 * nulls that field and the target again on unbind.
 */
package com.sw.clothingstore.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class RightClassifyChildTitleHolder_ViewBinding implements Unbinder {
  private RightClassifyChildTitleHolder target;

  @UiThread
  public RightClassifyChildTitleHolder_ViewBinding(RightClassifyChildTitleHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.tv_title is missing or is not a TextView; the quoted
    // field name goes into that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightClassifyChildTitleHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
