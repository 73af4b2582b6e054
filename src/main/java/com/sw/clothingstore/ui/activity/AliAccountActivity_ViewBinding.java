/*
 * Wires the AliAccountActivity layout into the activity using ButterKnife. The constructor looks
 * up six views by id, casts each one to its field type and assigns it to the activity. It also
 * keeps its own reference to each view and sends every click to the activity's single
 * onViewClicked(View). unbind() reverses this by clearing the activity fields and detaching each
 * listener. Only the first unbind() call succeeds, because it sets target to null and any later
 * call throws.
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

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class AliAccountActivity_ViewBinding implements Unbinder {
  private AliAccountActivity target;

  private View mTitleBarView;

  private View mNumberView;

  private View mDeleteView;

  private View mNameView;

  private View mCompanyMoreView;

  private View mCommitView;

  @UiThread
  public AliAccountActivity_ViewBinding(AliAccountActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or every findRequiredView below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliAccountActivity_ViewBinding(final AliAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when R.id.title_bar is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar' and method 'onViewClicked'");
    target.mTitleBar = Utils.castView(view, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    mTitleBarView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has re-enabled it, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_number, "field 'mEtNumber' and method 'onViewClicked'");
    target.mEtNumber = Utils.castView(view, R.id.et_number, "field 'mEtNumber'", EditText.class);
    mNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_name must really be an EditText, or castView throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mEtName' and method 'onViewClicked'");
    target.mEtName = Utils.castView(view, R.id.tv_name, "field 'mEtName'", EditText.class);
    mNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All six listeners call the same onViewClicked, so the handler must tell the views apart by
    // the id of p0.
    view = Utils.findRequiredView(source, R.id.iv_company_more, "field 'mIvCompanyDelete' and method 'onViewClicked'");
    target.mIvCompanyDelete = Utils.castView(view, R.id.iv_company_more, "field 'mIvCompanyDelete'", ImageView.class);
    mCompanyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    mCommitView = view;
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
    AliAccountActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind() fails here instead
    // of touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtNumber = null;
    target.mIvDelete = null;
    target.mEtName = null;
    target.mIvCompanyDelete = null;
    target.mTvCommit = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // target.
    mTitleBarView.setOnClickListener(null);
    mTitleBarView = null;
    mNumberView.setOnClickListener(null);
    mNumberView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mNameView.setOnClickListener(null);
    mNameView = null;
    mCompanyMoreView.setOnClickListener(null);
    mCompanyMoreView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
