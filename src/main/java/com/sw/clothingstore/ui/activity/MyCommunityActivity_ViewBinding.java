/*
 * Connects MyCommunityActivity's annotated fields and click handler to the views in its layout,
 * and later disconnects them. The constructor looks up the title bar, both lists and the loading
 * indicator by id and assigns them to the activity, then wires both 'more' links to onViewClicked.
 * Lookups throw when an id is missing from the layout. unbind reverses all of this and may run
 * only once.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.wang.avi.AVLoadingIndicatorView;

public class MyCommunityActivity_ViewBinding implements Unbinder {
  private MyCommunityActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these two views.
   */
  private View viewPostMore;
  private View viewCollectionMore;

  @UiThread
  public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommunityActivity_ViewBinding(final MyCommunityActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mRvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'mRvPost'", RecyclerView.class);
    target.mRvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'mRvCollection'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_more, "method 'onViewClicked'");
    viewPostMore = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous one, which keeps a fast double tap from opening the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection_more, "method 'onViewClicked'");
    viewCollectionMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommunityActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not use them once
    // unbound.
    target.mTitleBar = null;
    target.mRvPost = null;
    target.mRvCollection = null;
    target.mLoading = null;

    viewPostMore.setOnClickListener(null);
    viewPostMore = null;
    viewCollectionMore.setOnClickListener(null);
    viewCollectionMore = null;
  }
}
