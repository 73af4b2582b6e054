/*
 * Binds MainActivity's bottom navigation bar into mMainBottomNavigation and clears it on unbind.
 * The lookup throws if the id is absent or the view is not an EasyNavigationBar. unbind throws if
 * it is called a second time.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.sw.clothingstore.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the root, so the bar is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMainBottomNavigation = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'mMainBottomNavigation'", EasyNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainBottomNavigation = null;
  }
}
