/*
 * Binds RejectReasonActivity's title bar, input box and commit button by id. Debounced commit
 * clicks go, with the clicked view, to onViewClicked(View), which checks the id. unbind clears the
 * fields and the listener and may run once.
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

public class RejectReasonActivity_ViewBinding implements Unbinder {
  private RejectReasonActivity target;

  /**
   * Kept so unbind can detach the commit listener.
   */
  private View view2131297077;

  @UiThread
  public RejectReasonActivity_ViewBinding(RejectReasonActivity target) {
    // Looks up views under the decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RejectReasonActivity_ViewBinding(final RejectReasonActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131297077 = view;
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
    RejectReasonActivity target = this.target;
    // A repeated unbind fails fast, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtInput = null;
    target.mTvCommit = null;

    view2131297077.setOnClickListener(null);
    view2131297077 = null;
  }
}
