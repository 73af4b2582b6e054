/*
 * Looks up the six settings views under a root view and assigns them to the activity's fields. The
 * five clickable rows each get a click listener that calls onViewClicked. unbind clears the
 * fields, then detaches and forgets every row's listener.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These five fields each hold one clickable row so unbind can detach its listener. In the order
   * the constructor assigns them, they are the receive address, password, cache, sign-out and
   * about rows.
   */
  private View view2131297229;

  private View view2131297186;

  private View view2131297053;

  private View view2131297276;

  private View view2131297031;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. Its quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_receive_address, "field 'mTvReceiveAddress' and method 'onViewClicked'");
    target.mTvReceiveAddress = Utils.castView(view, R.id.tv_receive_address, "field 'mTvReceiveAddress'", TextView.class);
    view2131297229 = view;
    // Each of the five listeners passes the clicked view through, and onViewClicked tells the rows
    // apart by id. Debouncing means a fast double tap calls it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "field 'mTvModifyPassword' and method 'onViewClicked'");
    target.mTvModifyPassword = Utils.castView(view, R.id.tv_modify_password, "field 'mTvModifyPassword'", TextView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cache, "field 'mTvCache' and method 'onViewClicked'");
    target.mTvCache = Utils.castView(view, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'mTvSignOut' and method 'onViewClicked'");
    target.mTvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'mTvSignOut'", TextView.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar has no click handler here, so it uses the typed lookup and no view is stored
    // for it.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    view2131297031 = view;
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
    SettingActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they do not outlive the binding.
    target.mTvReceiveAddress = null;
    target.mTvModifyPassword = null;
    target.mTvCache = null;
    target.mTvSignOut = null;
    target.mTitleBar = null;
    target.tvAboutUs = null;

    // Each stored row loses its listener and then its reference, matching the five listeners set
    // in the constructor.
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
