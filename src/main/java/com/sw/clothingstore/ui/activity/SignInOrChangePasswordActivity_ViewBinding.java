/*
 * Binds the activity's nine view fields and its two agreement links to the inflated layout, and
 * undoes all of it in unbind. findRequiredView is used for each id, so a layout missing any of
 * them fails right away instead of leaving a null field.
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

public class SignInOrChangePasswordActivity_ViewBinding implements Unbinder {
  private SignInOrChangePasswordActivity target;

  private View serviceAgreementView;
  private View privacyPolicyView;

  @UiThread
  public SignInOrChangePasswordActivity_ViewBinding(SignInOrChangePasswordActivity target) {
    // Uses the window's decor view as the root to search, so any id inside the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInOrChangePasswordActivity_ViewBinding(final SignInOrChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mEtSignPhone = Utils.findRequiredViewAsType(source, R.id.et_sign_phone, "field 'mEtSignPhone'", EditText.class);
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    target.mTvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'mTvLoginPassword'", TextView.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mTvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'mTvConfirmPassword'", TextView.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onViewClicked'");
    serviceAgreementView = view;
    // Debouncing listener that forwards the click to onViewClicked, which switches on the view id
    // to choose the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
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
    SignInOrChangePasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why CodeTimer checks mTvCountDown
    // before touching it.
    target.mTitleBar = null;
    target.mEtSignPhone = null;
    target.mEtSms = null;
    target.mTvLoginPassword = null;
    target.mEtLoginPassword = null;
    target.mTvConfirmPassword = null;
    target.mEtConfirmPassword = null;
    target.mTvConfirm = null;
    target.mTvCountDown = null;

    // Detaching the listeners drops their references back to the activity before the views are
    // released.
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
