/*
 * Lets a user who arrived with a WeChat profile map link a phone number verified by an SMS code,
 * and, unless TYPE is "0", set a password twice before the presenter binds or registers the
 * account. initData reads the WX_INFO map and TYPE from the launching intent. TYPE decides which
 * password rows show and which fields the checks require. Edits in the four text fields switch the
 * Confirm button on or off through hasEmptyField, and a click runs isEmpty again, with toasts,
 * before bindPhone sends the values. CodeTimer locks the code button for 60 seconds after each
 * send, and presenter callbacks reset it on failure or open MainActivity on success.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.contract.IBindPhoneContact;
import com.sw.clothingstore.presenter.BindPhonePresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;

import java.util.HashMap;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements IBindPhoneContact.IBindPhoneView, TextWatcher {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.et_sign_phone)
    EditText mEtSignPhone;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.tv_login_password)
    TextView mTvLoginPassword;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rl_pwd_first)
    RelativeLayout mRlPwdFirst;
    @BindView(R.id.rl_pwd_second)
    RelativeLayout mRlPwdSecond;
    /**
     * Counts down the resend lock; it is created in initData, reset by onGetSmsCodeFail and
     * cancelled in onDestroy.
     */
    private CodeTimer mCodeTimer;

    /**
     * Profile values from the launching intent; bindPhone reads the openid, name and
     * profile_image_url keys from it.
     */
    private HashMap<String, String> wxInfoMap;
    /**
     * TYPE extra: "0" drops both password fields from the form and from the checks, while empty or
     * "1" keeps them and relabels the first one.
     */
    private String type;

    /**
     * Runs only when isEmpty finds every required field filled. Phone, passwords and code are
     * trimmed before sending, and openid, name and image URL come from wxInfoMap.
     */
    private void bindPhone() {
        if (!isEmpty()) {
            mPresenter.wxBindOrRegister(
                    wxInfoMap.get("openid"),
                    type,
                    mEtSignPhone.getText().toString().trim(),
                    wxInfoMap.get("name"),
                    wxInfoMap.get("profile_image_url"),
                    mEtLoginPassword.getText().toString().trim(),
                    mEtConfirmPassword.getText().toString().trim(),
                    mEtSms.getText().toString().trim());
        }
    }

    /**
     * Confirm is enabled only while hasEmptyField() is false, so it follows every edit in the four
     * watched fields.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (hasEmptyField()) {
            mTvConfirm.setEnabled(false);
        } else {
            mTvConfirm.setEnabled(true);
        }
    }

    @Override
    public void getSmsCode() {
        String phone = mEtSignPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(mContext).showToast(getString(R.string.enter_phone_number));
        } else {
            // While the countdown runs, further taps send nothing, so at most one code request
            // goes out per window.
            if (!mCodeTimer.isCountDowning()) {
                mPresenter.sendSmsCode(phone);
                // The flag tested above only turns true on the timer's first tick, and that is
                // also when onTick disables the button.
                mCodeTimer.start();
            }
        }

    }

    @Override
    protected void initData() {
        super.initData();
        //防止重复点击
        mCodeTimer = new CodeTimer(60 * 1000, 1000);
        wxInfoMap = (HashMap<String, String>) getIntent().getSerializableExtra("WX_INFO");
        type = getIntent().getStringExtra("TYPE");
        if (wxInfoMap == null) {
            finish();
        }
        // Any TYPE other than empty, "1" or "0" keeps the layout's default label and both password
        // rows.
        if (TextUtils.isEmpty(type) || "1".equals(type)) {
            mTvLoginPassword.setText(R.string.new_pass_word);
        } else if ("0".equals(type)) {
            mRlPwdFirst.setVisibility(View.GONE);
            mRlPwdSecond.setVisibility(View.GONE);
            mTvLoginPassword.setText(R.string.login_pass_word);
        }
        // Every mPresenter call in this class relies on this creation and attach having happened
        // first.
        mPresenter = new BindPhonePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // One watcher serves all four fields, so any edit re-evaluates the Confirm button.
        mEtConfirmPassword.addTextChangedListener(this);
        mEtLoginPassword.addTextChangedListener(this);
        mEtSignPhone.addTextChangedListener(this);
        mEtSms.addTextChangedListener(this);
    }

    /**
     * Checks the fields in form order and toasts only the first one missing. For example, a filled
     * phone with an empty code shows the code prompt and returns true. With TYPE "0" the password
     * checks are skipped. Text is tested untrimmed.
     */
    public boolean isEmpty() {

        if (TextUtils.isEmpty(mEtSignPhone.getText().toString())) {
            showToast(getString(R.string.enter_phone_number));
            return true;
        } else if (TextUtils.isEmpty(mEtSms.getText().toString())) {
            showToast(getString(R.string.input_identifying_code));
            return true;
        } else if ("0".equals(type)) {
            return false;
        } else if (TextUtils.isEmpty(mEtLoginPassword.getText().toString())) {
            showToast(getString(R.string.input_pass_word));
            return true;
        } else if (TextUtils.isEmpty(mEtConfirmPassword.getText().toString())) {
            showToast(getString(R.string.confirm_pass_word));
            return true;
        }
        return false;

    }

    /**
     * Applies the same rule as isEmpty without toasts, so it can run on every keystroke.
     */
    private boolean hasEmptyField() {
        return TextUtils.isEmpty(mEtSignPhone.getText().toString())
                || TextUtils.isEmpty(mEtSms.getText().toString())
                || (!"0".equals(type)
                && (TextUtils.isEmpty(mEtLoginPassword.getText().toString())
                || TextUtils.isEmpty(mEtConfirmPassword.getText().toString())));
    }

    @OnClick({R.id.tv_count_down, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_count_down:
                getSmsCode();
                break;
            case R.id.tv_confirm:
                bindPhone();
                break;
        }
    }

    @Override
    public void onGetSmsCodeFail() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.server_error));
        // cancel stops further ticks, and calling onFinish directly clears the flag and re-enables
        // the button so the user can request again at once.
        mCodeTimer.cancel();
        mCodeTimer.onFinish();
    }

    @Override
    public void onGetSmsCodeSuccess() {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.get_sms_code_success));
    }

    @Override
    public void onSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen, so going back from MainActivity does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mCodeTimer != null) {
            // Stops ticks from reaching the views after the screen is gone; the null check covers
            // a destroy before initData ran.
            mCodeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onLogin() {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * Holds whether a countdown is active, so getSmsCode can ignore taps until onFinish clears it.
     */
    class CodeTimer extends CountDownTimer {

        private boolean isCountDowning = false;

        CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 此方法正在计时
         */
        public boolean isCountDowning() {
            return isCountDowning;
        }

        /**
         * Also called directly from onGetSmsCodeFail; the null check covers views already cleared
         * by unbinding.
         */
        public void onFinish() {
            isCountDowning = false;
            //计时完毕的方法  重新发送验证码
            if (mTvCountDown != null) {
                mTvCountDown.setText(getResources().getString(R.string.reload_identifying_code));
                mTvCountDown.setEnabled(true);
            }
        }

        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            //防止计时过程中重复点击
            isCountDowning = true;
            if (mTvCountDown != null) {
                // Integer division drops the fraction: with 59400 ms left the label shows 59
                // followed by the second string.
                mTvCountDown.setText(millisUntilFinished / 1000 + getString(R.string.second));
                mTvCountDown.setEnabled(false);
            }
        }
    }
}
