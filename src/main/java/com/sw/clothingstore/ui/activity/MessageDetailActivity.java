/*
 * Shows one system message: the title is always the system_message string and the body comes from
 * the launching intent's "EXTRA_KEY_MESSAGE_DETAIL" extra. The back icon simply finishes the
 * activity.
 */
package com.sw.clothingstore.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getResLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText(getString(R.string.system_message));
        // Without that extra getStringExtra returns null, and the content view ends up empty.
        String messageDetail = getIntent().getStringExtra("EXTRA_KEY_MESSAGE_DETAIL");
        mTvContent.setText(messageDetail);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onShowLoading() {

    }
}
