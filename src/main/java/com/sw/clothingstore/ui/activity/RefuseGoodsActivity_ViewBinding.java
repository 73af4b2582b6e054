/*
 * Binds RefuseGoodsActivity's title bar, input box and confirm button from the layout by id and
 * routes debounced confirm clicks to the activity's no-argument onViewClicked. unbind nulls the
 * three fields and detaches the listener, and it may run only once.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class RefuseGoodsActivity_ViewBinding implements Unbinder {
  private RefuseGoodsActivity target;

  /**
   * Held so unbind can remove the confirm button's listener.
   */
  private View view2131297093;

  @UiThread
  public RefuseGoodsActivity_ViewBinding(RefuseGoodsActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseGoodsActivity_ViewBinding(final RefuseGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mEtRefuseFrame = Utils.findRequiredViewAsType(source, R.id.et_refuse_frame, "field 'mEtRefuseFrame'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseGoodsActivity target = this.target;
    // Guards against unbinding twice; the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtRefuseFrame = null;
    target.mTvConfirm = null;

    view2131297093.setOnClickListener(null);
    view2131297093 = null;
  }
}
