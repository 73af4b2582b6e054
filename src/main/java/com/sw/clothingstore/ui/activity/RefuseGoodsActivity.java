/*
 * Shows a refuse-goods screen with a title bar, a text box and a confirm button, and keeps the
 * button enabled only while the box holds text.
 */
package com.sw.clothingstore.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.UiUtil;

public class RefuseGoodsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.et_refuse_frame)
    EditText mEtRefuseFrame;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    protected int getResLayout() {
        return R.layout.activity_refuse_goods;
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // The title bar's back arrow routes to onBackPressed, so it acts like the system back key;
        // the setup calls are chained.
        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(getResources().getString(R.string.refuse_goods))
                .showBarDivider();

        // The watcher runs after each edit, so the button state follows every keystroke, including
        // a deletion that leaves the box empty.
        mEtRefuseFrame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any character counts, whitespace included: a box holding only spaces still
                // enables confirm, unlike the trimmed check in RejectReasonActivity.
                if (editable.toString().length() > 0) {
                    mTvConfirm.setEnabled(true);
                } else {
                    mTvConfirm.setEnabled(false);
                }
            }
        });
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

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {

    }
}
