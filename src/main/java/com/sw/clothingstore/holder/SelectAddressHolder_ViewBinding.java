/*
 * Assigns the address-area TextView and CheckBox from the source view, and nulls both on unbind. A
 * repeated unbind throws because the target has already been cleared.
 */
package com.sw.clothingstore.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class SelectAddressHolder_ViewBinding implements Unbinder {
  private SelectAddressHolder target;

  @UiThread
  public SelectAddressHolder_ViewBinding(SelectAddressHolder target, View source) {
    this.target = target;

    target.mTvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvAddressArea'", TextView.class);
    // The iv_check id must resolve to a CheckBox; any other view type there makes this lookup
    // throw.
    target.mCbAddressArea = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mCbAddressArea'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddressArea = null;
    target.mCbAddressArea = null;
  }
}
