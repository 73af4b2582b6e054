/*
 * Hosts the customer chat screen by placing a UClothingChatFragment, configured through an
 * argument bundle, into the fl_content container; the login and loading callbacks do nothing.
 */
package com.sw.clothingstore.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.hyphenate.easeui.ui.UClothingChatFragment;
import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    @Override
    protected void initView() {

        // A recreated screen already holds its restored chat fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            return;
        }
        Fragment chatFragment = new UClothingChatFragment();
        //传入参数
        Bundle args = new Bundle();
        // The fragment reads chatType 1 and userId service_account from its arguments.
        args.putInt("chatType", 1);
        args.putString("userId", "service_account");
        chatFragment.setArguments(args);
        // commit schedules the add rather than running it immediately, so the fragment is not yet
        // attached when initView returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, chatFragment).commit();
    }

    @Override
    public void onLogin() {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }
}
