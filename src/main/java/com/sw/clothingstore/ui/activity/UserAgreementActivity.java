/*
 * Shows one of two text documents under a title bar. navigation builds the launch intent with a
 * title and a matching file path. initView checks both extras and asks the presenter for the
 * content. showContent then puts the text into the TextView. The title picks both the file and how
 * it is rendered: only text shown under "用户协议" is parsed as HTML.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.contract.IUserAgreementContact;
import com.sw.clothingstore.presenter.UserAgreementPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.UiUtil;

/**
 * <Pre>
 * 用户协议界面
 */
public class UserAgreementActivity extends BaseActivity<UserAgreementPresenter> implements IUserAgreementContact.IUserAgreementView {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private String mTitle;

    /**
     * Only the two exact titles get a PATH extra. Any other title leaves PATH absent, so initView
     * finishes the activity right away.
     */
    public static Intent navigation(Context context, String title) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        if ("用户协议".equals(title)) {
            intent.putExtra("PATH", "用户协议.txt");
        } else if ("隐私政策".equals(title)) {
            intent.putExtra("PATH", "隐私政策.txt");
        }
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initView() {
       super.initView();
        String pathUrl = getIntent().getStringExtra("PATH");
        mTitle = getIntent().getStringExtra("title");

        // Both extras are required. A missing PATH (from an unknown title) or an empty title ends
        // the screen before the status bar, title bar or presenter are touched.
        if (TextUtils.isEmpty(pathUrl) || TextUtils.isEmpty(mTitle)) {
            finish();
        } else {
            UiUtil.setTransparentStatusBar(this);
            UiUtil.statusBarLightMode(this);
            mTitleBar.setBackEvent(view -> onBackPressed()).setTitleText(mTitle).showBarDivider();

            mPresenter = new UserAgreementPresenter(this);
            mPresenter.attachView(this);
            mPresenter.getContent(pathUrl);
        }

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void showContent(CharSequence text) {
        // mTitle is never empty here, because initView has already finished the activity in that
        // case. The cast means text must be a String when the title is "用户协议".
        if (mTitle.equals("用户协议")) {
            // The two-argument fromHtml exists only from API 24, so older devices fall back to the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                mTvContent.setText(Html.fromHtml((String) text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                mTvContent.setText(Html.fromHtml((String) text));
            }
        } else {
            mTvContent.setText(text);
        }
    }

    @Override
    public void onShowLoading() {
        //这里可以自己添加加载框
    }

    @Override
    public void onHideLoading() {
        //这里可以隐藏加载框
    }
}
