/*
 * Binds SearchActivity's title bar, search box, history and hot-search flex layouts, and three
 * clickable views: the condition selector, the search icon and the delete icon. Their debounced
 * clicks all reach onViewClicked(View), which tells them apart by id. Each required lookup fails
 * if its id is missing or its view has the wrong type. unbind nulls all seven fields, removes the
 * three listeners, and can run only once.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * This and the next two fields keep the clickable views only so unbind can detach their
   * listeners.
   */
  private View view2131297092;

  private View view2131296661;

  private View view2131296608;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_condition_select, "field 'mTvConditionSelect' and method 'onViewClicked'");
    target.mTvConditionSelect = Utils.castView(view, R.id.tv_condition_select, "field 'mTvConditionSelect'", TextView.class);
    view2131297092 = view;
    // Debounced: further clicks are blocked until a reset posted to the main thread runs, so taps
    // landing together toggle the search type only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131296661 = view;
    // Goes to the same handler as the selector, with the same debouncing, so near-simultaneous
    // taps open one result screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'mFlSearchHistory'", FlexboxLayout.class);
    target.mFlHotSearch = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'mFlHotSearch'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind is rejected because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvConditionSelect = null;
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mIvDelete = null;
    target.mFlSearchHistory = null;
    target.mFlHotSearch = null;

    // Listeners are cleared so the views no longer call into the activity.
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
