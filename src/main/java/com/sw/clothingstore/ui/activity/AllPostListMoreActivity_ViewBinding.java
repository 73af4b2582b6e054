/*
 * Assigns the RecyclerView, title bar and refresh layout from the AllPostListMoreActivity layout
 * to the activity's fields. It attaches no click listeners. unbind() clears the three fields and
 * throws if it is called a second time.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class AllPostListMoreActivity_ViewBinding implements Unbinder {
  private AllPostListMoreActivity target;

  @UiThread
  public AllPostListMoreActivity_ViewBinding(AllPostListMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPostListMoreActivity_ViewBinding(AllPostListMoreActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class.
    target.mRvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'mRvPost'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPostListMoreActivity target = this.target;
    // target is cleared first, so any later unbind() call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPost = null;
    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
  }
}
