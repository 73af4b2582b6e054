/*
 * Connects LoginActivity to its layout. The constructor finds each required view in a root view,
 * casts it and stores it in the activity's matching field. It also attaches click listeners to the
 * two agreement text views, and these forward to onViewClicked. unbind reverses this by nulling
 * every field and detaching those listeners, and it can be called once per instance. The activity
 * sets the listeners for its other views itself in initListener.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.wang.avi.AVLoadingIndicatorView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View mServiceAgreementView;
  private View mPrivacyPolicyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type. A layout change that breaks a binding therefore fails
    // here, at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_get_identity_code, "field 'mTvCountDown'", TextView.class);
    target.mTvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    target.mIvLoginWechat = Utils.findRequiredViewAsType(source, R.id.iv_login_wechat, "field 'mIvLoginWechat'", ImageView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    target.mTvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_login, "field 'mTvLoginTitle'", TextView.class);
    // These two views are looked up once and then cast, because the same View both fills the field
    // and receives the listener. It is also kept in a field so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'mTvServiceAgreement' and method 'onViewClicked'");
    target.mTvServiceAgreement = Utils.castView(view, R.id.tv_service_agreement, "field 'mTvServiceAgreement'", TextView.class);
    mServiceAgreementView = view;
    // DebouncingOnClickListener calls doClick for the first click. It then drops further clicks
    // until the main thread runs the re-enable step it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onViewClicked'");
    target.mTvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    mPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuickPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tv_quick_phone_login, "field 'tvQuickPhoneLogin'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.mIvDeletePhone = Utils.findRequiredViewAsType(source, R.id.iv_delete_phone, "field 'mIvDeletePhone'", ImageView.class);
    target.mIvPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'mIvPwd'", ImageView.class);
    target.mIvDeletePwd = Utils.findRequiredViewAsType(source, R.id.iv_delete_pwd, "field 'mIvDeletePwd'", ImageView.class);
    target.tvPhonePwdLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_pwd_login, "field 'tvPhonePwdLogin'", TextView.class);
    target.llToRegister = Utils.findRequiredViewAsType(source, R.id.ll_to_register, "field 'llToRegister'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any activity code still running, such as a timer callback, sees these fields
    // as null.
    target.mTitleBar = null;
    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mTvLogin = null;
    target.mTvCountDown = null;
    target.mTvForgetPassword = null;
    target.mTvSignIn = null;
    target.mIvLoginWechat = null;
    target.mLlLoading = null;
    target.mLoading = null;
    target.mTvLoginTitle = null;
    target.mTvServiceAgreement = null;
    target.mTvPrivacyPolicy = null;
    target.tvQuickPhoneLogin = null;
    target.ivPhone = null;
    target.mIvDeletePhone = null;
    target.mIvPwd = null;
    target.mIvDeletePwd = null;
    target.tvPhonePwdLogin = null;
    target.llToRegister = null;

    // The listeners are removed so these views can no longer call into the activity through
    // onViewClicked.
    mServiceAgreementView.setOnClickListener(null);
    mServiceAgreementView = null;
    mPrivacyPolicyView.setOnClickListener(null);
    mPrivacyPolicyView = null;
  }
}
