/*
 * Collects an account number and a name and returns them to the calling screen. One TextWatcher,
 * the activity itself, watches both fields and enables commit only when both have text after
 * trimming. The two icons clear their fields, and commit sends both values back in a RESULT_OK
 * intent and stores them in SPUtils under the same keys.
 */
package com.sw.clothingstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.SPUtils;

@Deprecated
public class AliAccountActivity extends BaseActivity implements TextWatcher {

    /**
     * The name input is bound from tv_name as an EditText, and the iv_company_more icon is the one
     * that clears it.
     */
    @BindView(R.id.tv_name)
    EditText mEtName;
    @BindView(R.id.iv_company_more)
    ImageView mIvCompanyDelete;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    @Override
    public void onLogin() {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_ali_account;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(getTitle().toString().trim()).setBackEvent(back -> onBackPressed()).showBarDivider();
        // The same watcher is registered on both fields, so a change in either one rechecks both.
        mEtNumber.addTextChangedListener(this);
        mEtName.addTextChangedListener(this);
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed checks mean a field of only spaces keeps commit disabled.
        mTvCommit.setEnabled(!(TextUtils.isEmpty(mEtName.getText().toString().trim())
                || TextUtils.isEmpty(mEtNumber.getText().toString().trim())));
    }

    @OnClick({2131297018, 2131296494, 2131296608, 2131297193, 2131296606, 2131297077})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_company_more:
                mEtName.setText("");
                break;
            case R.id.iv_delete:
                mEtNumber.setText("");
                break;
            case R.id.tv_commit:
                Intent intent = new Intent();
                // The values returned and stored are the untrimmed field text, so leading or
                // trailing spaces are kept.
                intent.putExtra("ALI_ACCOUNT", mEtNumber.getText().toString());
                intent.putExtra("ALI_NAME", mEtName.getText().toString());
                SPUtils.put(this, "ALI_ACCOUNT", mEtNumber.getText().toString());
                SPUtils.put(this, "ALI_NAME", mEtName.getText().toString());
                // The result is set before leaving, so the caller receives it when this screen
                // closes.
                setResult(Activity.RESULT_OK, intent);
                this.onBackPressed();
                break;
        }
    }
}
