/*
 * Connects an InputPayInfoPopupWindow to the views under a given root using ButterKnife helpers.
 * The constructor finds each id under source and stores the view in the matching target field. For
 * the cancel, confirm and fl_content views it also keeps its own reference and sets a debouncing
 * listener that forwards to target.onViewClicked. unbind may run only once: it empties the
 * target's fields and removes those three listeners.
 */
package com.sw.clothingstore.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

/**
 * Binds the views of InputPayInfoPopupWindow and sends clicks on cancel, confirm and the content
 * frame to onViewClicked.
 */
public class InputPayInfoPopupWindow_ViewBinding implements Unbinder {
  private InputPayInfoPopupWindow target;

  private View mCancelView;

  private View mConfirmView;

  private View mFlContentView;

  @UiThread
  public InputPayInfoPopupWindow_ViewBinding(final InputPayInfoPopupWindow target, View source) {
    this.target = target;

    View view;
    // If an id is missing from source, or its view has another type, the call throws
    // IllegalStateException naming the field, so a layout change fails here rather than as a later
    // null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EditText.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    mCancelView = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread has run the
    // re-enable step posted by the previous click. A fast double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mView4 = Utils.findRequiredView(source, R.id.view4, "field 'mView4'");
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_content, "field 'mFlContent' and method 'onViewClicked'");
    target.mFlContent = Utils.castView(view, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    mFlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mView5 = Utils.findRequiredView(source, R.id.view5, "field 'mView5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPayInfoPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching released views.
    this.target = null;

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvAccount = null;
    target.mTvCancel = null;
    target.mView4 = null;
    target.mTvConfirm = null;
    target.mFlContent = null;
    target.mView5 = null;

    // The anonymous listeners capture target, so removing them, and not only the stored views,
    // lets the popup be collected.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
    mFlContentView.setOnClickListener(null);
    mFlContentView = null;
  }
}
