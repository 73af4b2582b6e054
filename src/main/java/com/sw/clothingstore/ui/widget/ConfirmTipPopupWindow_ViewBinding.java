/*
 * Connects a ConfirmTipPopupWindow to its inflated layout. The constructor looks up the title,
 * tip, cancel and confirm views by id, stores them in the popup's fields, and routes clicks on
 * cancel, confirm and the content frame to onViewClicked. The clicked views are kept so that
 * unbind can detach their listeners later.
 */
package com.sw.clothingstore.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class ConfirmTipPopupWindow_ViewBinding implements Unbinder {
  private ConfirmTipPopupWindow target;

  private View mCancelView;

  private View mConfirmView;

  private View mFlContentView;

  @UiThread
  public ConfirmTipPopupWindow_ViewBinding(final ConfirmTipPopupWindow target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // The required lookup fails if the id is absent from the layout; the description string names
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content frame has no field, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.fl_content, "method 'onViewClicked'");
    mFlContentView = view;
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
    ConfirmTipPopupWindow target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTip = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;

    // Removing the listeners drops their references back to the popup.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
    mFlContentView.setOnClickListener(null);
    mFlContentView = null;
  }
}
