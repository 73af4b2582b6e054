/*
 * Stores the tv_title TextView from the source view into the holder's mTvRightTitle field. unbind
 * then nulls it and refuses to run a second time.
 */
package com.sw.clothingstore.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class RightClassifyHolder_ViewBinding implements Unbinder {
  private RightClassifyHolder target;

  @UiThread
  public RightClassifyHolder_ViewBinding(RightClassifyHolder target, View source) {
    this.target = target;

    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightClassifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind sees null and throws instead of touching the
    // holder again.
    this.target = null;

    target.mTvRightTitle = null;
  }
}
