/*
 * Looks up the left-category TextView in the source view and stores it on the holder. unbind
 * clears that reference once and throws on a repeated call.
 */
package com.sw.clothingstore.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class LeftClassifyHolder_ViewBinding implements Unbinder {
  private LeftClassifyHolder target;

  @UiThread
  public LeftClassifyHolder_ViewBinding(LeftClassifyHolder target, View source) {
    this.target = target;

    target.mTvLeftClassify = Utils.findRequiredViewAsType(source, R.id.tv_left_classify, "field 'mTvLeftClassify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftClassifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the field is what makes any later unbind call hit
    // the exception above.
    this.target = null;

    target.mTvLeftClassify = null;
  }
}
