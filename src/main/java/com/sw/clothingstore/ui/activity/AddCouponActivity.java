/*
 * Drives the screen for creating a shop coupon: the user picks a type, enters amounts and dates,
 * and confirms. Type 1 uses one amount field; type 2 uses a reach amount and a limit amount, and
 * moving to one type clears the other type's inputs. The presenter is created and attached in
 * initView. On confirm it reads the form back through the getters and reports through the on...
 * callbacks. mIsAddCoupon blocks duplicate submits; every callback that ends a request clears it,
 * so the user can confirm again.
 */
package com.sw.clothingstore.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.contract.IAddCouponContract;
import com.sw.clothingstore.presenter.AddCouponPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.OnSafeClickListener;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

public class AddCouponActivity extends BaseActivity<AddCouponPresenter> implements IAddCouponContract.IAddCouponView {

    @BindView(R.id.iv_select_unlimited)
    ImageView mIvSelectUnlimited;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.iv_select_limited)
    ImageView mIvSelectLimited;
    @BindView(R.id.et_amount_limit)
    EditText mEtAmountLimit;
    @BindView(R.id.et_amount_achieve)
    EditText mEtAmountAchieve;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.rl_start_date)
    RelativeLayout mRlStartDate;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout mRlEndDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;

    /**
     * shopId and token are read once in initView from SPUtils, with "" when no value is stored,
     * and passed unchanged on each confirm.
     */
    private String shopId;
    private String token;
    /**
     * 999 matches neither type 1 nor type 2, so neither type's fields have been chosen until the
     * user picks one; getCouponType reports this value as is.
     */
    private int mCouponLimit = 999;
    /**
     * Set when a request is sent. It is cleared by the form-check, failure, success, login and
     * server-error callbacks.
     */
    private boolean mIsAddCoupon;

    // Ignores further confirm clicks while a request is in progress
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {

                case R.id.tv_confirm:
                    if (mIsAddCoupon) {
                        return;
                    }
                    mIsAddCoupon = true;
                    // The presenter gets only the shop id and token; the amounts, dates and type
                    // come from this activity's getters.
                    mPresenter.addCoupon(shopId, token);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public String getAmountLimit() {
        return mEtAmountLimit.getText().toString().trim();
    }

    @Override
    public String getAmountachieve() {
        return mEtAmountAchieve.getText().toString().trim();
    }

    @Override
    public String getCouponPrice() {
        return mEtAmount.getText().toString().trim();
    }

    @Override
    public int getCouponType() {
        // Returns 1 after the single-amount path was picked, 2 after the reach/limit path, or the
        // initial 999 if neither was picked.
        return mCouponLimit;
    }

    @Override
    public String getEndTime() {
        return mTvEndDate.getText().toString().trim();
    }

    @Override
    public String getStartTime() {
        return mTvStartDate.getText().toString().trim();
    }

    @Override
    public void onAddCouponFailure(String error) {
        mIsAddCoupon = false;
        ToastUtils.getInstance(mContext).showToast(error);
    }

    @Override
    public void onAddCouponSuccess() {
        mIsAddCoupon = false;
        ToastUtils.getInstance(mContext).showToast(getString(R.string.add_coupon_success));
        // On success the screen closes, so the flag reset above matters only if the activity is
        // still shown.
        finish();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_add_coupon;
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // The title bar's back action goes through onBackPressed, the same as the system back key.
        mTitleBar.setBackEvent(back -> onBackPressed())
                .setTitleText(getResources().getString(R.string.grant_coupon))
                .showBarDivider();
        // The presenter must exist before any listener below can fire, because confirm and the
        // date rows call into it.
        mPresenter = new AddCouponPresenter(this);
        mPresenter.attachView(this);
        shopId = (String) SPUtils.get(mContext, "shop_id", "");
        token = (String) SPUtils.get(mContext, "token", "");
        // Focusing the amount field selects type 1 and clears both type 2 inputs; the != 1 check
        // stops a refocus from wiping text under the same type.
        mEtAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mCouponLimit != 1) {
                    mIvSelectUnlimited.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_select_30));
                    mIvSelectLimited.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_unselected_30));
                    mCouponLimit = 1;
                    mEtAmountAchieve.setText("");
                    mEtAmountLimit.setText("");
                }
            }
        });
        // Focusing the reach field selects type 2 and clears the single amount, for example
        // dropping a typed "20" once the user moves to reach/limit.
        mEtAmountAchieve.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mCouponLimit != 2) {
                    mIvSelectUnlimited.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_unselected_30));
                    mIvSelectLimited.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_select_30));
                    mCouponLimit = 2;
                    mEtAmount.setText("");
                }
            }
        });
        // The limit field does the same switch as the reach field, so either type 2 input can
        // start that type.
        mEtAmountLimit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mCouponLimit != 2) {
                    mIvSelectUnlimited.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_unselected_30));
                    mIvSelectLimited.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_select_30));
                    mCouponLimit = 2;
                    mEtAmount.setText("");
                }
            }
        });

        // Confirm is enabled while the amount field has any text, even spaces; setText("") from a
        // type switch also runs this and disables it.
        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    mTvConfirm.setEnabled(true);
                } else {
                    mTvConfirm.setEnabled(false);
                }
            }
        });

        // Type 2 needs both inputs: typing "100" here with the limit empty leaves confirm disabled
        // until the limit field gets text too.
        mEtAmountAchieve.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0 && mEtAmountLimit.getText().toString().length() > 0) {
                    mTvConfirm.setEnabled(true);
                } else {
                    mTvConfirm.setEnabled(false);
                }
            }
        });

        // This mirrors the reach watcher, so the last of the two type 2 fields to get text is the
        // one that enables confirm.
        mEtAmountLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0 && mEtAmountAchieve.getText().toString().length() > 0) {
                    mTvConfirm.setEnabled(true);
                } else {
                    mTvConfirm.setEnabled(false);
                }
            }
        });
        // Confirm has no @OnClick entry; it is wired here to the guarded listener, so its click
        // goes through the mIsAddCoupon check.
        mTvConfirm.setOnClickListener(mOnSafeClickListener);
    }

    /**
     * The form check callbacks clear the flag because no request was sent, and then prompt for the
     * field that is missing.
     */
    @Override
    public void onCouponPriceEmpty() {
        mIsAddCoupon = false;
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_input_coupon_price));
    }

    @Override
    public void onEndDateEmpty() {
        mIsAddCoupon = false;
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_select_end_date));
    }

    @Override
    public void onHideLoading() {

    }

    /**
     * A login-required reply clears the flag before leaving for the login screen.
     */
    @Override
    public void onLogin() {
        mIsAddCoupon = false;
        goLogin(this);
    }

    @Override
    public void onNoCouponType() {
        mIsAddCoupon = false;
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_select_coupon_type));
    }

    @Override
    public void onServerError() {
        // Clears the flag with no toast, so the user can submit again.
        mIsAddCoupon = false;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onStartDateEmpty() {
        mIsAddCoupon = false;
        ToastUtils.getInstance(mContext).showToast(getString(R.string.please_select_start_date));
    }


    @Override
    public void setEndDate(String date) {
        mTvEndDate.setText(date);
    }

    @Override
    public void setStartDate(String date) {
        mTvStartDate.setText(date);
    }

    @OnClick({R.id.iv_select_unlimited, R.id.iv_select_limited, R.id.rl_start_date, R.id.rl_end_date})
    public void onViewClicked(View view) {
        // Handles taps on the two type icons and the two date rows; confirm is handled by
        // mOnSafeClickListener instead.
        switch (view.getId()) {
            case R.id.iv_select_unlimited:
                if (mCouponLimit != 1) {
                    mIvSelectUnlimited.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_select_30));
                    mIvSelectLimited.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_unselected_30));
                    mCouponLimit = 1;
                    mEtAmountAchieve.setText("");
                    mEtAmountLimit.setText("");
                    // Because mCouponLimit is already 1 by this point, the focus listener this
                    // fires does not clear anything again.
                    mEtAmount.requestFocus();
                    showSoftInput(mEtAmount);
                }
                break;
            case R.id.iv_select_limited:
                if (mCouponLimit != 2) {
                    mIvSelectUnlimited.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_unselected_30));
                    mIvSelectLimited.setImageDrawable(getResources().getDrawable(R.drawable.ic_cb_select_30));
                    mCouponLimit = 2;
                    mEtAmount.setText("");
                    // Focus goes to the reach field, whose focus listener sees type 2 already set
                    // and changes nothing.
                    mEtAmountAchieve.requestFocus();
                    showSoftInput(mEtAmountAchieve);
                }
                break;
            case R.id.rl_start_date:
                //选择开始日期
                mPresenter.selectDate(0);
                break;
            case R.id.rl_end_date:
                //选择结束日期
                mPresenter.selectDate(1);
                break;
            default:
                break;
        }
    }
}
