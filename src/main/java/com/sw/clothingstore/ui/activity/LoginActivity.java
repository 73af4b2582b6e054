/*
 * Runs the login screen in two modes on one form: phone plus password, and phone plus an SMS code
 * typed into the same password field. One click listener sends taps to LoginPresenter by view id.
 * The presenter is created in initView and reports back through the ILoginView callbacks: toasts,
 * the loading overlay, finish, and the phone-binding popup. The isNormalLogin flag, switched by
 * transferLoginFun, decides which login call runs and which widgets show. CodeTimer runs the
 * 30-second resend countdown on the code button and is cancelled in onDestroy.
 */
package com.sw.clothingstore.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.contract.ILoginContract;
import com.sw.clothingstore.presenter.LoginPresenter;
import com.sw.clothingstore.ui.widget.ConfirmTipPopupWindow;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.CheckUtils;
import com.sw.clothingstore.utils.Navigation;
import com.sw.clothingstore.utils.OnSafeClickListener;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.umeng.socialize.UMShareAPI;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.LogUtils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginContract.ILoginView {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_get_identity_code)
    TextView mTvCountDown;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;
    @BindView(R.id.iv_login_wechat)
    ImageView mIvLoginWechat;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.tv_title_login)
    TextView mTvLoginTitle;
    @BindView(R.id.tv_service_agreement)
    TextView mTvServiceAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;
    @BindView(R.id.tv_quick_phone_login)
    TextView tvQuickPhoneLogin;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_delete_phone)
    ImageView mIvDeletePhone;
    @BindView(R.id.iv_pwd)
    ImageView mIvPwd;
    @BindView(R.id.iv_delete_pwd)
    ImageView mIvDeletePwd;
    @BindView(R.id.tv_phone_pwd_login)
    TextView tvPhonePwdLogin;
    @BindView(R.id.ll_to_register)
    LinearLayout llToRegister;
    private CodeTimer mCodeTimer;
    JsonObject mParam;

    OnSafeClickListener onSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                case R.id.iv_delete_phone:
                    mEtLoginPhone.setText("");
                    break;
                case R.id.iv_delete_pwd:
                    mEtLoginPassword.setText("");
                    break;
                case R.id.tv_login:
                    // login() takes no arguments; getMobile() and getPassword() expose the same
                    // two fields. In quick mode the password field holds the SMS code, so its
                    // trimmed text is sent as the code.
                    if (isNormalLogin) {
                        mPresenter.login();
                    } else {
                        mPresenter.sMsCodelogin(mEtLoginPhone.getText().toString().trim(), mEtLoginPassword.getText().toString().trim());
                    }
                    break;
                case R.id.tv_get_identity_code:
                    getSmsCode();
                    break;
                case R.id.tv_forget_password:
                    Navigation.showSignInOrChangePassword(LoginActivity.this, 2);
                    break;
                case R.id.iv_login_wechat:
                    // The button stays disabled for 1000 ms, so a tap within that second cannot
                    // start a second wxLogin call.
                    v.setEnabled(false);
                    v.postDelayed(() -> v.setEnabled(true), 1000);
                    mPresenter.wxLogin();
                    break;
                case R.id.tv_sign_in:
                    Navigation.showSignInOrChangePassword(LoginActivity.this, 1);
                    break;
                case R.id.tv_quick_phone_login:
                    // The mode is switched before the field is cleared, so the password watcher
                    // sees isNormalLogin as false and leaves the delete icon alone. Clearing also
                    // fires afterTextChanged, which disables the login button until a code is
                    // typed.
                    transferLoginFun(false);
                    mEtLoginPassword.setText("");
                    break;
                case R.id.tv_phone_pwd_login:
                    transferLoginFun(true);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * true 正常登陆    false 无密码登陆
     */
    private boolean isNormalLogin = true;


    /**
     * Checks the phone field before asking for a code. An empty field shows the empty-mobile
     * toast, a number CheckUtils.isPhone rejects shows the error toast, and only a passing number
     * reaches the presenter.
     */
    private void getSmsCode() {
        String mobileNum = mEtLoginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNum)) {
            onEmptyMobile();
        } else {
            if (!CheckUtils.isPhone(mobileNum)) {
                onMobileError();
                return;
            }
            mPresenter.getSmsCode(mobileNum);
            // The countdown starts as soon as the request is sent, not in onGetSmsCodeSuccess. Its
            // ticks keep this button disabled until onFinish.
            mCodeTimer.start();
        }
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_login;
    }

    /**
     * A HashMap is Serializable, so it travels as the WX_INFO extra. isNew becomes the TYPE extra:
     * "1" from the popup's confirm button and "0" from its cancel button. finish() removes this
     * screen from the back stack.
     */
    private void navigationBindWx(HashMap map, String isNew) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("WX_INFO", map);
        intent.putExtra("TYPE", isNew);
        startActivity(intent);
        finish();
    }

    /**
     * 转换手机密码登录与手机快速登录
     */
    private void transferLoginFun(boolean b) {
        // b true gives password mode and false gives quick mode. For example, false hides the
        // phone and password icons (GONE) and shows the code button. It also swaps which mode link
        // is visible and hides the register row and the forgot-password link with INVISIBLE, so
        // they keep their layout space.
        isNormalLogin = b;
        ivPhone.setVisibility(b ? View.VISIBLE : View.GONE);
        mIvPwd.setVisibility(b ? View.VISIBLE : View.GONE);
        // The password delete icon shows only in password mode and only when the field already
        // holds non-blank text, the same test the password watcher applies on later edits.
        mIvDeletePwd.setVisibility(b && !TextUtils.isEmpty(mEtLoginPassword.getText().toString().trim()) ? View.VISIBLE : View.GONE);
        mTvCountDown.setVisibility(b ? View.INVISIBLE : View.VISIBLE);

        tvQuickPhoneLogin.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        tvPhonePwdLogin.setVisibility(b ? View.INVISIBLE : View.VISIBLE);

        llToRegister.setVisibility(b ? View.VISIBLE : View.INVISIBLE);

        mTvForgetPassword.setVisibility(b ? View.VISIBLE : View.INVISIBLE);

        mEtLoginPassword.setHint(getString(b ? R.string.input_pass_word : R.string.input_identifying_code));
        mTvLoginTitle.setText(getString(b ? R.string.phone_pwd_login : R.string.phone_quick_login));
    }


    @Override
    public void bindPhone(Map<String, String> wxInfo) {
        // wxInfo must be a HashMap at runtime, because both buttons cast it. Each handler first
        // opens the binding screen, which finishes this activity, and then calls the popup's
        // onDestroy and dismiss.
        new ConfirmTipPopupWindow(this)
                .setTitle("用户未绑定手机号")
                .setTip("是否前去绑定")
                .setConfirmText("确定")
                .setConfirmClick((window, view) -> {
                    navigationBindWx((HashMap) wxInfo, "1");
                    ((ConfirmTipPopupWindow) window).onDestroy();
                    window.dismiss();
                }).setCancelText("已有账号,前去绑定")
                .setCancelClick((window, view) -> {
                    navigationBindWx((HashMap) wxInfo, "0");
                    ((ConfirmTipPopupWindow) window).onDestroy();
                    window.dismiss();
                }).show();
    }

    @Override
    public void deposit() {
        finish();
    }

    /**
     * Does nothing on success; the countdown already started in getSmsCode.
     */
    @Override
    public void onGetSmsCodeSuccess() {

    }

    @Override
    public String getMobile() {
        // Returns trimmed text, so a field holding only spaces reads as an empty string.
        return mEtLoginPhone.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return mEtLoginPassword.getText().toString().trim();
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onEmptyMobile() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.input_phone_num));
    }

    @Override
    public void onEmptyPassword() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.input_pass_word));
    }

    @Override
    public void onMobileError() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.error_phone_num_input));
    }

    @Override
    public void onEmptySmsCode() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.input_identifying_code));
    }


    @Override
    protected void initListener() {
        mTvLogin.setOnClickListener(onSafeClickListener);
        mTvForgetPassword.setOnClickListener(onSafeClickListener);
        mTvSignIn.setOnClickListener(onSafeClickListener);
        mIvLoginWechat.setOnClickListener(onSafeClickListener);
        tvQuickPhoneLogin.setOnClickListener(onSafeClickListener);
        mTvCountDown.setOnClickListener(onSafeClickListener);
        tvPhonePwdLogin.setOnClickListener(onSafeClickListener);
        mIvDeletePhone.setOnClickListener(onSafeClickListener);
        mIvDeletePwd.setOnClickListener(onSafeClickListener);

        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the delete icon's space while it is hidden.
                mIvDeletePhone.setVisibility(mEtLoginPhone.getText().toString().trim().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mEtLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In quick mode this skips the update, so the icon stays GONE as transferLoginFun
                // left it.
                if (isNormalLogin) {
                    mIvDeletePwd.setVisibility(mEtLoginPassword.getText().toString().trim().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is enabled only when this field holds non-blank text, in both
                // modes; a single space, for example, leaves it disabled. The phone field is not
                // checked here.
                if (mEtLoginPassword.getText().toString().trim().length() > 0) {
                    mTvLogin.setEnabled(true);
                } else {
                    mTvLogin.setEnabled(false);
                }
            }
        });


    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(getResources().getString(R.string.login))
                .showBarDivider();

        // mPresenter and mCodeTimer are both created here and the click handlers use them, so they
        // are null until this runs.
        mPresenter = new LoginPresenter(mContext);
        mPresenter.attachView(this);
        // The countdown lasts 30000 ms with a 1000 ms tick. onTick shows whole seconds by integer
        // division, so 12400 ms remaining shows 12.
        mCodeTimer = new CodeTimer(30000L, 1000L);
        LogUtils.d("foloi:login:" + getIntent().getBooleanExtra("is_home", false));


    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls on the countdown view after the
        // screen is gone.
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        super.onDestroy();

        UMShareAPI.get(this).release();
    }


    @Override
    public void onShowLoading() {
        mLlLoading.setVisibility(View.VISIBLE);
        mLoading.show();
    }

    @Override
    public void onHideLoading() {
        mLoading.hide();
        mLlLoading.setVisibility(View.GONE);
    }

    /**
     * Both failure overloads show a toast and then hide the loading overlay, which leaves the form
     * usable again.
     */
    @Override
    public void onLoginFail(String errorInfo) {
        ToastUtils.getInstance(mContext).showToast(errorInfo);
        onHideLoading();
    }

    @Override
    public void onLoginFail() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.login_failure));
        onHideLoading();
    }

    @OnClick({R.id.tv_service_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service_agreement:
                startActivity(UserAgreementActivity.navigation(this, "用户协议"));
                break;
            case R.id.tv_privacy_policy:
                startActivity(UserAgreementActivity.navigation(this, "隐私政策"));
                break;
        }
    }

    /**
     * As an inner (non-static) class it reads the activity's mTvCountDown and resources directly
     * and holds a reference to the activity while it runs.
     */
    class CodeTimer extends CountDownTimer {
        /**
         * True from the first tick until onFinish; cancel() does not reset it.
         */
        private boolean isCountDowning = false;

        CodeTimer(long l, long l1) {
            super(l, l1);
        }


        public boolean isCountDowning() {
            return isCountDowning;
        }


        @Override
        public void onFinish() {
            // Puts back the resend text, re-enables the button and restores 6 dp horizontal and 5
            // dp vertical padding, converted to pixels.
            isCountDowning = false;
            // View fields are set to null when bindings are cleared, so each update checks for
            // null first.
            if (null != mTvCountDown) {
                mTvCountDown.setText(getResources().getString(R.string.reload_identifying_code));
                mTvCountDown.setEnabled(true);
                mTvCountDown.setPadding(Utils.dp2px(LoginActivity.this, 6), Utils.dp2px(LoginActivity.this, 5), Utils.dp2px(LoginActivity.this, 6), Utils.dp2px(LoginActivity.this, 5));
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button and widens its horizontal padding to 25 dp while the
            // seconds label shows.
            isCountDowning = true;
            if (null != mTvCountDown) {
                mTvCountDown.setText(millisUntilFinished / 1000 + getString(R.string.second));
                mTvCountDown.setEnabled(false);
                mTvCountDown.setPadding(Utils.dp2px(LoginActivity.this, 25), Utils.dp2px(LoginActivity.this, 5), Utils.dp2px(LoginActivity.this, 25), Utils.dp2px(LoginActivity.this, 5));
            }
        }

    }
}
