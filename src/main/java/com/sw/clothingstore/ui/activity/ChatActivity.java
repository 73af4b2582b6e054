/*
 * Hosts a CustomEaseChatFragment in the fl_container slot, passing the activity's own intent
 * extras to it as arguments and hiding the fragment's title bar. The activity's back image goes
 * through a safe-click listener that finishes the activity.
 */
package com.sw.clothingstore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.ui.fragment.CustomEaseChatFragment;
import com.sw.clothingstore.utils.OnSafeClickListener;

public class ChatActivity extends BaseActivity {

  @BindView(R.id.iv_back) ImageView mIvBack;
  private TextView mTvTitle;

  private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
    @Override public void onSafeClick(View view) {
      switch (view.getId()) {
        case R.id.iv_back:
          finish();
          break;
      }
    }
  };

  @Override protected void initData() {
    super.initData();
    // The intent must carry extras, because getExtras() is dereferenced here and the same bundle
    // becomes the fragment's arguments.
    getIntent().getExtras().getString("userId", "");
    //聊天
    CustomEaseChatFragment customEaseChatFragment = new CustomEaseChatFragment();
    // The title bar is hidden on the new instance before the transaction adds it, and replace
    // swaps out any fragment already in the container.
    customEaseChatFragment.hideTitleBar();
    customEaseChatFragment.setArguments(getIntent().getExtras());
    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,
        customEaseChatFragment).commit();
  }

  @Override protected void initView() {
    super.initView();
    mTvTitle = (TextView) findViewById(R.id.tv_title);
    mIvBack.setOnClickListener(mOnSafeClickListener);
  }

  @Override public void onLogin() {

  }

  @Override public void onShowLoading() {

  }

  @Override public void onHideLoading() {

  }

  @Override protected int getResLayout() {
    return R.layout.activity_chat;
  }

  /**
   * The listener field is dropped after super.onDestroy so the activity no longer holds the
   * anonymous listener.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (mOnSafeClickListener != null) {
      mOnSafeClickListener = null;
    }
  }
}
