/*
 * Shows either a web page or server-provided rich text in a WebView under a title. go starts it
 * with a title and a content string. initView loads content that starts with "https" directly as a
 * URL; anything else goes to the presenter, and the result comes back through getRichText. mIsUrl
 * is set once in initView. In URL mode it makes both the back key and the back icon step back
 * through WebView history first.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.RichTextBean;
import com.sw.clothingstore.contract.RichTextContract;
import com.sw.clothingstore.presenter.RichTextPresenter;
import com.sw.clothingstore.utils.RegexUtil;

public class WebActivity extends BaseActivity<RichTextPresenter> implements RichTextContract.View {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private boolean mIsUrl;

    public static void go(Context context,String content,String title){
        context.startActivity(new Intent(context, WebActivity.class).putExtra("title",title).putExtra("content",content));
    }

    @Override
    public void getRichText(RichTextBean bean) {
        // The rich-text details pass through RegexUtil.getHtmlData and load with a null base URL,
        // so the WebView renders the string as HTML rather than fetching a page.
        webView.loadDataWithBaseURL(null, RegexUtil.getHtmlData(bean.getData().getRichTextDetails()), "text/html",
                "utf-8", null);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }


    @Override
    protected void initView() {
        super.initView();
        //content 以 https 开头时按网址加载，否则作为富文本参数交给 presenter 请求
        mIsUrl = getIntent().getStringExtra("content").startsWith("https");
        if (mIsUrl){
            webView.loadUrl(getIntent().getStringExtra("content"));
            webView.setWebChromeClient(new WebChromeClient());
            //WebViewClient辅助WebView处理各种通知、请求事件
            webView.setWebViewClient(new WebViewClient());
        }else {
            mPresenter=new RichTextPresenter();
            mPresenter.attachView(this);
            mPresenter.getRichText(getIntent().getStringExtra("content"));

            // Rich text starts at 110 percent scale and can be pinch-zoomed, with the on-screen
            // zoom buttons hidden.
            webView.setInitialScale(110);
            webView.getSettings().setBuiltInZoomControls(true);

            webView.getSettings().setDisplayZoomControls(false);
        }
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void onLogin() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In URL mode the back key walks the WebView history first and consumes the event.
        // Otherwise the back key runs RegexUtil.reGo and is consumed; other keys get the default handling.
        if (mIsUrl) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RegexUtil.reGo(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected int getResLayout() {
        return R.layout.activity_web;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Mirrors the back-key handling in onKeyDown: history is used only in URL mode, and
        // RegexUtil.reGo runs once there is nothing left to go back to.
        if (mIsUrl) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                RegexUtil.reGo(this);
            }
        }else {
            RegexUtil.reGo(this);
        }

    }
}
