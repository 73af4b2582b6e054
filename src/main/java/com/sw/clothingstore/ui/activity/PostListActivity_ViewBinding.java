/*
 * Binds PostListActivity's list, title bar and refresh layout by id from the given root; the
 * one-argument constructor uses the window's decor view as that root. No listeners are attached
 * here, so unbind only clears the three fields and the stored target.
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

public class PostListActivity_ViewBinding implements Unbinder {
  private PostListActivity target;

  @UiThread
  public PostListActivity_ViewBinding(PostListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostListActivity_ViewBinding(PostListActivity target, View source) {
    this.target = target;

    target.mRvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'mRvPost'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostListActivity target = this.target;
    // unbind works once; a repeated call throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPost = null;
    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
  }
}
