/*
 * Looks up the search screen's views under a root view and assigns them to the activity's fields.
 * It also wires the clear icon's click to the activity's onClick. unbind reverses both steps.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class SearchShopOrderActivity_ViewBinding implements Unbinder {
  private SearchShopOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener from the clear icon.
   */
  private View view2131296690;

  @UiThread
  public SearchShopOrderActivity_ViewBinding(SearchShopOrderActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopOrderActivity_ViewBinding(final SearchShopOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mEtSearchFrame = Utils.findRequiredViewAsType(source, R.id.et_search_frame, "field 'mEtSearchFrame'", EditText.class);
    // Looked up once as a plain view, so the same reference can be cast into the field, stored,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_wrong, "field 'mIvWrong' and method 'onClick'");
    target.mIvWrong = Utils.castView(view, R.id.iv_wrong, "field 'mIvWrong'", ImageView.class);
    view2131296690 = view;
    // This listener ignores further clicks until it re-enables itself on the main thread, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopOrderActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtSearchFrame = null;
    target.mIvWrong = null;
    target.mRvOrder = null;
    target.mSwipeLayout = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
