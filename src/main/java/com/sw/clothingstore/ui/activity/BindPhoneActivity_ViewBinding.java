/*
 * Connects BindPhoneActivity's annotated fields to views found by ID under a root view, and routes
 * clicks on the code and confirm views to its onClick. The constructor must run before any field
 * is used. unbind reverses the binding once: it nulls every field, removes both click listeners
 * and refuses a second call.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private BindPhoneActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View viewTvCountDown;
  private View viewTvConfirm;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so IDs are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mEtSignPhone = Utils.findRequiredViewAsType(source, R.id.et_sign_phone, "field 'mEtSignPhone'", EditText.class);
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'mTvCountDown' and method 'onClick'");
    target.mTvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    viewTvCountDown = view;
    // DebouncingOnClickListener drops further clicks on bound views until its re-enable posted to
    // the main thread runs, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'mTvLoginPassword'", TextView.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlPwdFirst = Utils.findRequiredViewAsType(source, R.id.rl_pwd_first, "field 'mRlPwdFirst'", RelativeLayout.class);
    target.mRlPwdSecond = Utils.findRequiredViewAsType(source, R.id.rl_pwd_second, "field 'mRlPwdSecond'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind fails here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtSignPhone = null;
    target.mEtSms = null;
    target.mTvCountDown = null;
    target.mTvLoginPassword = null;
    target.mEtLoginPassword = null;
    target.mEtConfirmPassword = null;
    target.mTvConfirm = null;
    target.mRlPwdFirst = null;
    target.mRlPwdSecond = null;

    // Removing the listeners stops late clicks from calling onClick on an activity whose fields
    // are now null.
    viewTvCountDown.setOnClickListener(null);
    viewTvCountDown = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
