/*
 * Collects a withdrawal amount and a payout option, then sends the request with a name and account
 * to the presenter. Two watchers on the amount field work together. This class limits the text to
 * two decimals and rejects a leading "." or extra leading zeros. An anonymous watcher resizes the
 * text and enables the submit view only when an option is chosen and text is present. Submitting
 * with the zfb option opens a popup prefilled from SPUtils. On confirm, or when an account comes
 * back through onActivityResult, cashMoney saves the pair and posts the amount unless it parses to
 * zero.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.contract.ICashWithdrawalContact;
import com.sw.clothingstore.presenter.CashWithdrawalPresenter;
import com.sw.clothingstore.ui.widget.InputPayInfoPopupWindow;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

public class CashWithdrawalActivity extends BaseActivity<CashWithdrawalPresenter>
        implements ICashWithdrawalContact.ICashWithdrawalView, TextWatcher {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.iv_zfb)
    ImageView mIvZfb;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.tv_cash_withdrawal)
    TextView mTvCashWithdrawal;
    private int digits = 2;//小数点后可输入位数
    /**
     * 999 means no option is picked yet; onViewClicked sets 1 for the wechat view and 2 for the
     * zfb view.
     */
    private int mCashType = 999;


    /**
     * The name and account are saved before the amount check, so they prefill the next popup even
     * when the amount is rejected. The amount is parsed as a Float, so "0", "0." and "0.00" all
     * equal 0.00f and only show a toast.
     */
    private void cashMoney(String name, String account) {
        SPUtils.put(this, "ALI_NAME", name);
        SPUtils.put(this, "ALI_ACCOUNT", account);
        if (Float.valueOf(mEtAmount.getText().toString().trim()).equals(0.00f)) {
            ToastUtils.getInstance(this).showToast("提现金额不能为0");
        } else {
            mPresenter.zfbShopCashApplication(mEtAmount.getText().toString().trim(), name, account);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        //限制小数点后的位数
        if (editable.toString().contains(".")) {
            // Digits after the point are the length minus 1 minus the index of the point. For
            // "12.345" that is 6 - 1 - 2 = 3, over the limit, so the text is cut to index + 3
            // characters, giving "12.34".
            if (editable.length() - 1 - editable.toString().indexOf(".") > digits) {
                CharSequence sequence = editable.toString().subSequence(0, editable.toString().indexOf(".") + digits + 1);
                // setText calls this watcher again with the shortened text, which passes the check
                // and ends the cycle. The caret is moved to the end because setText resets it.
                mEtAmount.setText(sequence);
                mEtAmount.setSelection(sequence.length());
            }
        }
        //第一个不能为.
        if (editable.toString().trim().substring(0).equals(".")) {
            mEtAmount.setText("0" + editable);
            mEtAmount.setSelection(2);
        }

        //如果第一个是0,第二个不是.就过滤掉
        if (editable.toString().startsWith("0")
                && editable.toString().trim().length() > 1) {
            if (!editable.toString().substring(1, 2).equals(".")) {
                mEtAmount.setText(editable.subSequence(0, 1));
                mEtAmount.setSelection(1);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        //设置状态栏亮色模式
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText(getResources().getString(R.string.cash_withdrawal_application))
                .showBarDivider();
        // Android calls text watchers in the order they were added, so each edit is formatted here
        // before the anonymous watcher below sizes it and rechecks the submit view.
        mEtAmount.addTextChangedListener(this);
        mPresenter = new CashWithdrawalPresenter();
        mPresenter.attachView(this);
        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    // 14 sp while empty and 30 sp once anything is typed.
                    mEtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    mEtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same rule as onViewClicked, so the submit view tracks both the chosen
                // option and the amount.
                if (mCashType != 999 && s.toString().length() > 0) {
                    mTvCashWithdrawal.setEnabled(true);
                } else {
                    mTvCashWithdrawal.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other codes or results are ignored.
        if (Constant.TYPE_ALI_ACCOUNT == requestCode && RESULT_OK == resultCode) {
            // Without data there is no name or account, so nothing is sent.
            if (data != null) {
                cashMoney(data.getStringExtra("ALI_NAME"), data.getStringExtra("ALI_ACCOUNT"));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtils.getInstance(this).showToast(throwable);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onLogin() {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowAliTip() {
        // The "" defaults leave the fields blank the first time; later calls show the pair saved
        // by cashMoney.
        String aliName = (String) SPUtils.get(this, "ALI_NAME", "");
        String aliAccount = (String) SPUtils.get(this, "ALI_ACCOUNT", "");
        InputPayInfoPopupWindow inputPayInfoPopupWindow = new InputPayInfoPopupWindow(this);
        inputPayInfoPopupWindow.setText(R.id.tv_name, aliName)
                .setText(R.id.tv_account, aliAccount)
                .setCancelClick((popupWindow, v) -> {
                    ((InputPayInfoPopupWindow) popupWindow).onDestroy();
                    popupWindow.dismiss();
                })
                .setConfirmClick((popupWindow, v) -> {
                    String account = ((InputPayInfoPopupWindow) popupWindow).getText(R.id.tv_account);
                    String name = ((InputPayInfoPopupWindow) popupWindow).getText(R.id.tv_name);
                    // Both fields must be non-empty; otherwise the popup stays open and a toast is
                    // shown.
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(name)) {
                        cashMoney(name, account);
                        ((InputPayInfoPopupWindow) popupWindow).onDestroy();
                        popupWindow.dismiss();
                    } else {
                        ToastUtils.getInstance(this).showToast("账号或者姓名不能为空");
                    }

                });
        inputPayInfoPopupWindow.show();
    }

    @Override
    public void onSuccess() {
        // Leaves the screen once the presenter reports the application done.
        onBackPressed();
    }


    @OnClick({R.id.iv_wechat, R.id.iv_zfb, R.id.tv_cash_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wechat:
                // The guard skips reloading the drawables when the option is already selected, but
                // the enable check below still runs.
                if (mCashType != 1) {
                    mIvWechat.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_new_cart_round));
                    mIvZfb.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_unselected_30));
                    mCashType = 1;
                }
                if (mCashType != 999 && mEtAmount.getText().toString().length() > 0) {
                    mTvCashWithdrawal.setEnabled(true);
                } else {
                    mTvCashWithdrawal.setEnabled(false);
                }
                break;
            case R.id.iv_zfb:
                if (mCashType != 2) {
                    mIvWechat.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_unselected_30));
                    mIvZfb.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_new_cart_round));
                    mCashType = 2;
                }
                if (mCashType != 999 && mEtAmount.getText().toString().length() > 0) {
                    mTvCashWithdrawal.setEnabled(true);
                } else {
                    mTvCashWithdrawal.setEnabled(false);
                }
                break;
            // Any value of mCashType other than 2, including 1, makes this click do nothing.
            case R.id.tv_cash_withdrawal:
                //暂时只支持支付宝提现
                if (2 == mCashType) {
                    onShowAliTip();
                }
                break;
        }
    }


}
