/*
 * Binds the logistics-input screen's views into a LogisticsInputActivity. Clicks on the delete
 * icon, commit button, company name and company arrow are all routed to the activity's
 * onViewClicked. Each clickable view is also kept in a field of its own so that unbind can detach
 * its listener. Lookups throw if an id is missing or the view has the wrong type, and unbind can
 * run only once.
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

public class LogisticsInputActivity_ViewBinding implements Unbinder {
  private LogisticsInputActivity target;

  /**
   * These views are held only so unbind can remove their click listeners; the activity's own
   * fields are nulled separately.
   */
  private View ivDeleteView;
  private View tvCommitView;
  private View tvNameView;
  private View ivCompanyMoreView;

  @UiThread
  public LogisticsInputActivity_ViewBinding(LogisticsInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInputActivity_ViewBinding(final LogisticsInputActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    // The view is found once and then cast, so the same instance serves as the field and carries
    // the listener; the description string names both in any error.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener lets through one click until the main thread has handled the
    // previous one, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTtCompany' and method 'onViewClicked'");
    target.mTtCompany = Utils.castView(view, R.id.tv_name, "field 'mTtCompany'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_more, "field 'mIvCompanyDelete' and method 'onViewClicked'");
    target.mIvCompanyDelete = Utils.castView(view, R.id.iv_company_more, "field 'mIvCompanyDelete'", ImageView.class);
    ivCompanyMoreView = view;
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
    LogisticsInputActivity target = this.target;
    // Clearing target before the fields means any later unbind hits this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtNumber = null;
    target.mIvDelete = null;
    target.mTvCommit = null;
    target.mTtCompany = null;
    target.mIvCompanyDelete = null;

    // Each listener is removed and its reference dropped, so these views no longer call into the
    // activity after unbinding.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivCompanyMoreView.setOnClickListener(null);
    ivCompanyMoreView = null;
  }
}
