/*
 * Connects an ElvAdapter.GroupViewHolder to one store header row. The constructor looks up the
 * check icon, store name, container and both divider views by id. unbind nulls the same five
 * fields and drops the holder, and it throws if called a second time.
 */
package com.sw.clothingstore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class ElvAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ElvAdapter.GroupViewHolder target;

  @UiThread
  public ElvAdapter$GroupViewHolder_ViewBinding(ElvAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_check_shopping, "field 'ivSelect'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_shopping_name, "field 'tvStoreName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The dividers are bound as plain Views because the adapter only toggles their visibility.
    target.v20 = Utils.findRequiredView(source, R.id.v_divider_20, "field 'v20'");
    target.v10 = Utils.findRequiredView(source, R.id.v_divider_10, "field 'v10'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ElvAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvStoreName = null;
    target.ll = null;
    target.v20 = null;
    target.v10 = null;
  }
}
