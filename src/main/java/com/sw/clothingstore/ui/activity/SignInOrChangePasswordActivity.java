/*
 * Screen for creating an account or resetting a password with a phone number and an SMS code; the
 * int intent extra under TYPE picks the mode. One safe-click listener sends the confirm button to
 * register or forgetPassword and the countdown label to getSmsCode. getSmsCode asks the presenter
 * for a code and starts a 60-second CodeTimer, which locks the label until it ends or an error
 * callback resets it. Both submit paths check the four fields and fill the shared mParam JSON. On
 * success each posts a PasswordChangeEvent carrying the mode and closes the screen.
 */
package com.sw.clothingstore.ui.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.ProgressSubscriber;
import com.sw.clothingstore.base.SubscriberOnNextListener;
import com.sw.clothingstore.bean.mine.PasswordChangeEvent;
import com.sw.clothingstore.contract.ISignInOrChangePasswordContract;
import com.sw.clothingstore.model.mine.RegisterRequestBodyPresenter;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.HttpManager;
import com.sw.clothingstore.net.RetrofitClient;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.presenter.SignInOrChangePasswordPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.CheckUtils;
import com.sw.clothingstore.utils.OnSafeClickListener;
import com.sw.clothingstore.utils.PhoneUtil;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class SignInOrChangePasswordActivity extends BaseActivity<SignInOrChangePasswordPresenter> implements ISignInOrChangePasswordContract.ISignInOrChangePasswordView{

    private static final String TAG = "SignInOrChangePasswordA";
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.et_sign_phone)
    EditText mEtSignPhone;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.tv_login_password)
    TextView mTvLoginPassword;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.tv_confirm_password)
    TextView mTvConfirmPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    /**
     * Created in initData and cancelled and nulled in onDestroy, so any click or presenter
     * callback that uses it needs the activity to be alive.
     */
    private CodeTimer mCodeTimer;

    /**
     * Intent extra key read in initView; its int value becomes mOperationType.
     */
    public static String TYPE = "type";
    /**
     * 1 means account sign-up, 2 means forgotten password, and any other value, including the
     * default 0, means change password. Only 1 changes which request confirm sends.
     */
    private int mOperationType;
    /**
     * Reused by both submit paths and made lazily on first submit. addProperty replaces the four
     * keys on each submit, so a retry sends the fields' current text.
     */
    JsonObject mParam;

    OnSafeClickListener onSafeClickListener = new OnSafeClickListener() {

        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_confirm:
                    // 1 = 注册，其余为修改/找回密码
                    if (mOperationType == 1) {
                        register();
                    } else {
                        forgetPassword();
                    }
                    break;
                case R.id.tv_count_down:
                    // Clicks are ignored while a countdown is running, so a second code cannot be
                    // requested before the timer finishes or an error resets it.
                    if (mCodeTimer.isCountDowning()) {
                        return;
                    }
                    getSmsCode();
                    break;
            }
        }
    };

    private boolean checkTel() {
        // 验证手机号码
        return PhoneUtil.isMobileNO(mEtSignPhone.getText().toString().trim());
    }

    /**
     * Sends the change-password request for modes other than 1. Each empty-field check shows its
     * own toast and stops at the first blank field.
     */
    private void forgetPassword() {
        if(TextUtils.isEmpty(mEtSignPhone.getText().toString())){
            ToastUtils.getInstance(mContext).showToast(getString(R.string.enter_phone_number));
            return;
        }
        if(TextUtils.isEmpty(mEtSms.getText().toString())){
            ToastUtils.getInstance(mContext).showToast(getString(R.string.input_identifying_code));
            return;
        }
        if(TextUtils.isEmpty(mEtLoginPassword.getText().toString())){
            ToastUtils.getInstance(mContext).showToast(getString(R.string.input_new_pass_word));
            return;
        }
        if(TextUtils.isEmpty(mEtConfirmPassword.getText().toString())){
            ToastUtils.getInstance(mContext).showToast(getString(R.string.confirm_pass_word));
            return;
        }
        String pwTxt = mEtLoginPassword.getText().toString().trim();
        // Length is measured after trimming and must be 6 to 12 characters inclusive. For example
        // "abc12" (5) is rejected and "abc123" (6) passes.
        if(pwTxt.length() < 6 || pwTxt.length() > 12){
            ToastUtils.getInstance(mContext).showToast(getString(R.string.password_length_error));
            return;
        }
        // Compares the trimmed passwords, while the request body below carries the untrimmed field
        // text.
        if(!pwTxt.equals(mEtConfirmPassword.getText().toString().trim())){
            ToastUtils.getInstance(mContext).showToast(getString(R.string.please_keep_password_same));
            return;
        }

        if(mParam == null){
            mParam = new JsonObject();
        }
        mParam.addProperty("mobile",  mEtSignPhone.getText().toString());
        mParam.addProperty("password", mEtLoginPassword.getText().toString());
        mParam.addProperty("confirmPassword", mEtConfirmPassword.getText().toString());
        mParam.addProperty("smsCode", mEtSms.getText().toString());

        // Maps error responses through ErrorTransform, runs on the io scheduler with the result on
        // the main thread, and scopes the subscription with bindAutoDispose. Failures go to the
        // toast helper's showToast.
        RetrofitClient.getInstance().getApi().changePassword(mParam)
                .compose(new ErrorTransform<>())
                .compose(RxScheduler.Obs_io_main())
                .as(bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson json) throws Exception {
                        ToastUtils.getInstance(mContext).showToast(getString(R.string.change_password_success));
                        // Removes the stored shop id, token and shop type, so after a password
                        // change the app no longer holds these login values.
                        SPUtils.remove(mContext, "shop_id");
                        SPUtils.remove(mContext, "token");
                        SPUtils.remove(mContext, "shop_type");
                        // Listeners receive the mode, so they can tell a sign-up from a password
                        // change. The second argument is always empty here.
                        EventBus.getDefault().post(new PasswordChangeEvent(mOperationType, ""));
                        finish();
                    }
                }, ToastUtils.getInstance(this)::showToast);
    }

    /**
     * The phone is checked before the request. The timer starts only after mPresenter.getSmsCode
     * has been called; if that fails, onServerError or onError stops it again.
     */
    private void getSmsCode() {
        String phone = getPhone();
        if (!CheckUtils.isPhone(phone)) {
            onPhoneError();
            return;
        }

        mPresenter.getSmsCode();
        if (!CheckUtils.isPhone(phone)) {
            onPhoneError();
            return;
        }
        mCodeTimer.start();
    }

    /**
     * Mirrors forgetPassword's checks but uses the sign-up password prompt and sends the request
     * through RegisterRequestBodyPresenter and HttpManager instead of the Retrofit API.
     */
    private void register() {
        if(TextUtils.isEmpty(mEtSignPhone.getText().toString())){
            showToast(getString(R.string.enter_phone_number));
            return;
        }
        if(TextUtils.isEmpty(mEtSms.getText().toString())){
            showToast(getString(R.string.input_identifying_code));
            return;
        }
        if(TextUtils.isEmpty(mEtLoginPassword.getText().toString())){
            showToast(getString(R.string.input_pass_word));
            return;
        }
        if(TextUtils.isEmpty(mEtConfirmPassword.getText().toString())){
            showToast(getString(R.string.confirm_pass_word));
            return;
        }
        String pwTxt = mEtLoginPassword.getText().toString().trim();
        if(pwTxt.length() < 6 || pwTxt.length() > 12){
            showToast(getString(R.string.password_length_error));
            return;
        }
        if(!pwTxt.equals(mEtConfirmPassword.getText().toString().trim())){
            showToast(getString(R.string.please_keep_password_same));
            return;
        }

        if(mParam == null){
            mParam = new JsonObject();
        }
        mParam.addProperty("mobile",  mEtSignPhone.getText().toString());
        mParam.addProperty("password", mEtLoginPassword.getText().toString());
        mParam.addProperty("confirmPassword", mEtConfirmPassword.getText().toString());
        mParam.addProperty("smsCode", mEtSms.getText().toString());


        // ProgressSubscriber wraps the success listener together with this activity, and
        // bindOnDestroy ties the request to the activity's lifetime.
        RegisterRequestBodyPresenter presenter = new RegisterRequestBodyPresenter(this, mParam, new ProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String bean) {
                ToastUtils.getInstance(mContext).showToast(getString(R.string.register_success));
                EventBus.getDefault().post(new PasswordChangeEvent(mOperationType, ""));
                finish();
            }
        }, this), bindOnDestroy());
        HttpManager.getInstance().doHttpDealCom(presenter);

    }

    @Override
    protected void initData() {
        super.initData();
        // 60000 ms total with a 1000 ms tick gives roughly 60 label updates before onFinish.
        mCodeTimer = new CodeTimer(60000, 1000);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new SignInOrChangePasswordPresenter();
        mPresenter.attachView(this);

        UiUtil.setTransparentStatusBar(this);
        //设置状态栏图标为深色
        UiUtil.statusBarLightMode(this);

        // The missing-extra default of 0 falls into change-password mode, both for the title and
        // for the confirm action.
        mOperationType = getIntent().getIntExtra(TYPE, 0);
        mTitleBar.setBackEvent(view -> finish()).setTitleText(mOperationType == 1 ? getResources().getString(R.string.sign_in) :
                mOperationType == 2 ? getResources().getString(R.string.forget_pass_word) :
                        getResources().getString(R.string.change_password)).showBarDivider();
        if (mOperationType == 1) {
            mTvLoginPassword.setText(getResources().getString(R.string.login_pass_word));
            mEtLoginPassword.setHint(getResources().getString(R.string.set_pass_word));
            mEtConfirmPassword.setHint(getResources().getString(R.string.confirm_pass_word));
        } else {
            mTvLoginPassword.setText(getResources().getString(R.string.new_pass_word));
            mEtLoginPassword.setHint(getResources().getString(R.string.input_new_pass_word));
            mEtConfirmPassword.setHint(getResources().getString(R.string.confirm_new_pass_word));
        }

        mTvConfirm.setOnClickListener(onSafeClickListener);
        mTvCountDown.setOnClickListener(onSafeClickListener);

        // All four field watchers repeat the same test: confirm is enabled only when phone, code,
        // password and confirmation are all non-blank after trimming. A field holding only spaces
        // keeps it disabled.
        mEtSms.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!mEtSms.getText().toString().trim().equals("")
                                && !mEtSignPhone.getText().toString().trim().equals("")
                                && !mEtLoginPassword.getText().toString().trim().equals("")
                                && !mEtConfirmPassword.getText().toString().trim().equals("")) {
                            mTvConfirm.setEnabled(true);

                        } else {
                            mTvConfirm.setEnabled(false);
                        }
                    }
                }
        );

        mEtSignPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!mEtSms.getText().toString().trim().equals("")
                        && !mEtSignPhone.getText().toString().trim().equals("")
                        && !mEtLoginPassword.getText().toString().trim().equals("")
                        && !mEtConfirmPassword.getText().toString().trim().equals("")) {
                    mTvConfirm.setEnabled(true);

                } else {
                    mTvConfirm.setEnabled(false);
                }
            }
        });

        mEtLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!mEtSms.getText().toString().trim().equals("")
                        && !mEtSignPhone.getText().toString().trim().equals("")
                        && !mEtLoginPassword.getText().toString().trim().equals("")
                        && !mEtConfirmPassword.getText().toString().trim().equals("")) {
                    mTvConfirm.setEnabled(true);

                } else {
                    mTvConfirm.setEnabled(false);
                }
            }
        });

        mEtConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!mEtSms.getText().toString().trim().equals("")
                        && !mEtSignPhone.getText().toString().trim().equals("")
                        && !mEtLoginPassword.getText().toString().trim().equals("")
                        && !mEtConfirmPassword.getText().toString().trim().equals("")) {
                    mTvConfirm.setEnabled(true);

                } else {
                    mTvConfirm.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
            mCodeTimer = null;
        }
    }

    /**
     * Opens the agreement page, passing the Chinese title string as the page label.
     */
    @OnClick({R.id.tv_service_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy_policy:
                startActivity(UserAgreementActivity.navigation(this, "隐私政策"));
                break;
            case R.id.tv_service_agreement:
                startActivity(UserAgreementActivity.navigation(this, "用户协议"));
                break;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public String getPhone() {
        // Trimmed, so surrounding spaces never reach CheckUtils.isPhone or the presenter.
        return mEtSignPhone.getText().toString().trim();
    }

    @Override
    public void onPhoneEmpty() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.input_phone_num));
    }

    @Override
    public void onPhoneError() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.error_phone_num_input));
    }

    @Override
    public void onGetSmsCodeSuccess() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.get_sms_code_success));
    }

    @Override
    public void onServerError() {
        // Cancelling the timer and calling onFinish directly restores the resend label and clears
        // isCountDowning so the user can request again.
        mCodeTimer.cancel();
        mCodeTimer.onFinish();
        ToastUtils.getInstance(mContext).showToast(getString(R.string.server_error));
    }

    @Override
    public void onError(String message) {
        // Same reset as onServerError, but the toast shows the message passed in rather than the
        // generic server error text.
        mCodeTimer.cancel();
        mCodeTimer.onFinish();
        ToastUtils.getInstance(mContext).showToast(message);
    }

    /**
     * Inner class, so it reads the activity's countdown view and resources directly.
     */
    class CodeTimer extends CountDownTimer {

        /**
         * Set on the first tick rather than in start, and cleared in onFinish, which error
         * handlers also call by hand.
         */
        private boolean isCountDowning = false;

        public boolean isCountDowning() {
            return isCountDowning;
        }

        CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            isCountDowning = true;
            // The null check covers ticks that arrive after the view binding has been cleared.
            if (mTvCountDown != null) {
                // Integer division drops the fraction; 59500 ms left shows as 59 followed by the
                // seconds suffix.
                mTvCountDown.setText((millisUntilFinished / 1000) + getString(R.string.second));
                mTvCountDown.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            isCountDowning = false;
            if (mTvCountDown != null) {
                mTvCountDown.setText(getResources().getString(R.string.reload_identifying_code));
                mTvCountDown.setEnabled(true);
            }
        }
    }
}
