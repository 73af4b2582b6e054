/*
 * Binds SelectPopupWindow's title, list and confirm views from its content view, and sends clicks
 * on the title and on confirm to onViewClicked. The required-view helpers throw, naming the field
 * described in the string, if an id is missing or has the wrong type. unbind undoes every field
 * assignment and listener.
 */
package com.sw.clothingstore.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class SelectPopupWindow_ViewBinding implements Unbinder {
  private SelectPopupWindow target;

  private View titleView;

  private View confirmView;

  @UiThread
  public SelectPopupWindow_ViewBinding(SelectPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The title view is kept so unbind can remove its click listener later.
    titleView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so quick double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcSelectList = Utils.findRequiredViewAsType(source, R.id.rc_select_list, "field 'rcSelectList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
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
    SelectPopupWindow target = this.target;
    // A second unbind throws, so each binding must be released exactly once; SelectPopupWindow
    // does this in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcSelectList = null;
    target.tvConfirm = null;

    // Listeners are cleared so the views no longer call into a target whose fields are now null.
    titleView.setOnClickListener(null);
    titleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
