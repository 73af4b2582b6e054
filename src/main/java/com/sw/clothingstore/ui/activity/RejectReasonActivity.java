/*
 * Collects a free-text reason for declining a refund or refusing goods and sends it for the order
 * named in the launch intent. navigation builds that intent, and initData reads the order id,
 * reject type and user id back out of it. initView creates the presenter and enables the commit
 * button only for non-blank input. A commit click picks the presenter call by reject type, and
 * onSuccess then broadcasts an order-list refresh and closes the screen.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.IRejectReasonContact;
import com.sw.clothingstore.presenter.RejectReasonPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 不同意退款/拒绝收货
 */
public class RejectReasonActivity extends BaseActivity<RejectReasonPresenter> implements IRejectReasonContact.IRejectReasonView {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    private String mOrderId;
    private String mUserId;

    /**
     * Chooses which presenter request a commit sends, and supplies the reject code sent with it.
     */
    private Constant.TYPE_REJECT mTypeReject;

    /**
     * The extra keys here must match the ones read in initData; the type travels as a Serializable
     * enum.
     */
    public static Intent navigation(Context context, String orderId, Constant.TYPE_REJECT type, String userId) {
        Intent intent = new Intent(context, RejectReasonActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("TYPE", type);
        intent.putExtra("user_id",userId);
        return intent;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_reject_reason;
    }

    @Override
    protected void initData() {
        super.initData();
        mTypeReject = (Constant.TYPE_REJECT) getIntent().getSerializableExtra("TYPE");
        mOrderId = getIntent().getStringExtra("ORDER_ID");
        mUserId = getIntent().getStringExtra("user_id");
    }

    @Override
    protected void initView() {
        super.initView();
        // The title is the activity's own title rather than a string resource.
        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(getTitle().toString())
                .showBarDivider();

        // The presenter is created and attached here, before any commit click can reach it.
        mPresenter = new RejectReasonPresenter();
        mPresenter.attachView(this);

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means input made only of whitespace keeps commit disabled.
                mTvCommit.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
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

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_commit) {
            // Switching on a null enum throws, so the TYPE extra is required; a constant other
            // than goods or money sends nothing.
            switch (mTypeReject) {
                // goods sends rejectGoodsReason and money sends rejectRefundReason; both pass the
                // trimmed reason and the type's reject code as a string.
                case goods:
                    //拒绝收货
                    mPresenter.rejectGoodsReason(mOrderId, mEtInput.getText().toString().trim(),String.valueOf(mTypeReject.getReject()),mUserId);
                    break;
                case money:
                    //不同意退款
                    mPresenter.rejectRefundReason(mOrderId, mEtInput.getText().toString().trim(),String.valueOf(mTypeReject.getReject()),mUserId);
                    break;
            }

        }
    }

    @Override
    public void onSuccess() {
        // Posted before finish so that any order-list subscriber keyed on this tag can reload the
        // list.
        EventBus.getDefault().post(new EventBusMsgBean("TYPE_REFRESH_ORDER_LIST", null));
        this.finish();
    }
}
