/*
 * Shows three message pages in a ViewPager under three tab labels whose text colour marks the
 * current page. Pages 0 and 2 are MessageFragment instances told their message_type through
 * arguments, and page 1 is a chat conversation list. Each page change re-logs into the EMClient
 * chat service when it is disconnected. The activity listens for chat messages from onCreate until
 * onDestroy and refreshes the conversation list on every incoming batch. Tapping a conversation
 * opens ChatActivity, and both back paths go to RegexUtil.reGo.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.MessagePageAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.ui.fragment.CustomConversationListFragment;
import com.sw.clothingstore.ui.fragment.MessageFragment;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.RegexUtil;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the conversation list's item-click listener and as the chat message listener, so chat
 * events come straight into this activity.
 */
public class MessageActivity extends BaseActivity implements EaseConversationListFragment.EaseConversationListItemClickListener, EMMessageListener {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_community_message)
    TextView mTvCommunityMessage;
    @BindView(R.id.tv_customer_service_message)
    TextView mTvCustomerServiceMessage;
    @BindView(R.id.tv_system_message)
    TextView mTvSystemMessage;
    @BindView(R.id.vp_message)
    ViewPager mVpMessage;
    @BindView(R.id.ll_message)
    LinearLayout mLlMessage;
    @BindView(R.id.ll_message_holder)
    LinearLayout mLlMessageHolder;

    /**
     * Page order here is the index order used by setViewPageTitle and onViewClicked: 0 community,
     * 1 conversation list, 2 system.
     */
    List<Fragment> mFragments = new ArrayList<>();
    MessagePageAdapter mMessagePageAdapter;
    /**
     * Kept as a field because onMessageReceived refreshes it and initFragment sets its click
     * listener after creation.
     */
    private CustomConversationListFragment mConversationListFragment;

    @Override
    protected int getResLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // The title bar's back arrow goes through onBackPressed, so it also ends in
        // RegexUtil.reGo.
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText(getResources().getString(R.string.message))
                .showBarDivider();

        initFragment();
    }

    private void initFragment() {
//        社区消息
        MessageFragment messageCommunityFragment = new MessageFragment();
        Bundle bundleCommunity = new Bundle();
        // The type value matches this fragment's page index, 0.
        bundleCommunity.putInt("message_type", 0);
        messageCommunityFragment.setArguments(bundleCommunity);
//        客服消息
        mConversationListFragment = new CustomConversationListFragment();
//        系统消息
        MessageFragment messageSystemFragment = new MessageFragment();
        Bundle bundleSystem = new Bundle();
        // The type value matches this fragment's page index, 2; index 1 is the conversation list,
        // which takes no type argument.
        bundleSystem.putInt("message_type", 2);
        messageSystemFragment.setArguments(bundleSystem);


        mFragments.add(messageCommunityFragment);
        mFragments.add(mConversationListFragment);
        mFragments.add(messageSystemFragment);


        mMessagePageAdapter = new MessagePageAdapter(getSupportFragmentManager(), mFragments,null);
        mVpMessage.setAdapter(mMessagePageAdapter);

        mVpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab colours in step with the page, whether the user swiped or the page
                // was set in code.
                setViewPageTitle(i);
                // The login check runs on every page change, not only on the conversation page,
                // using the phone and chat password from the stored user info; a failure only
                // shows a toast and logs the code.
                if (!EMClient.getInstance().isConnected()) {
                    EMClient.getInstance().login(MyApplication.getUserInfo().getPhone(), MyApplication.getUserInfo().getHxPassWord(),new EMCallBack() {
                        private static final String TAG = "EMCallBack";

                        @Override
                        public void onSuccess() {
                            Log.i(TAG, "onSuccess");
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                            Log.e(TAG, "onProgress: "+progress+status );
                        }

                        @Override
                        public void onError(int code, String error) {
                            ToastUtils.getInstance(MessageActivity.this).showToast("客服消息获取失败！");
                            Log.e(TAG, "onError: "+ code + error);
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Highlights the first tab when the activity opens, since no page-change event fires for
        // the initial page.
        setViewPageTitle(0);

        // The listener can only be set once the fragment exists, so this runs after it is created;
        // taps then reach onListItemClicked.
        mConversationListFragment.setConversationListItemClickListener(this);

    }

    /**
     * setViewPageTitle moves the pager to the tapped tab's index (0, 1 or 2) and recolours the
     * tabs, so the tab's own index is the page left showing.
     */
    @OnClick({R.id.tv_community_message, R.id.tv_customer_service_message, R.id.tv_system_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_community_message:
                mVpMessage.setCurrentItem(0);
                setViewPageTitle(0);
                break;
            case R.id.tv_customer_service_message:
                mVpMessage.setCurrentItem(0);
                setViewPageTitle(1);
                break;
            case R.id.tv_system_message:
                mVpMessage.setCurrentItem(0);
                setViewPageTitle(2);
                break;
            default:
                break;
        }
    }

    /**
     * Moves the pager, then colours the chosen tab color_F9B514 and the other two color_333333; an
     * index outside 0 to 2 still moves the pager but leaves the colours unchanged.
     */
    private void setViewPageTitle(int position) {
        mVpMessage.setCurrentItem(position);
        switch (position) {
            case 0:
                mTvCommunityMessage.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvCustomerServiceMessage.setTextColor(getResources().getColor(R.color.color_333333));
                mTvSystemMessage.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 1:
                mTvCommunityMessage.setTextColor(getResources().getColor(R.color.color_333333));
                mTvCustomerServiceMessage.setTextColor(getResources().getColor(R.color.color_F9B514));
                mTvSystemMessage.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 2:
                mTvCommunityMessage.setTextColor(getResources().getColor(R.color.color_333333));
                mTvCustomerServiceMessage.setTextColor(getResources().getColor(R.color.color_333333));
                mTvSystemMessage.setTextColor(getResources().getColor(R.color.color_F9B514));
                break;
            default:
                break;
        }
    }

    /**
     * Back never plainly finishes this screen; it is handed to RegexUtil.reGo.
     */
    @Override
    public void onBackPressed() {
        RegexUtil.reGo(this);
    }

    /**
     * Only the back key calls RegexUtil.reGo and is consumed; other keys get the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RegexUtil.reGo(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is added after super.onCreate and removed in onDestroy, so the activity
        // gets chat events only while it exists.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }
    // EaseConversationListItemClickListener
    @Override
    public void onListItemClicked(EMConversation conversation) {
        // The conversation id is passed as the chat's userId with chatType 1.
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("userId", conversation.conversationId());
        intent.putExtra("chatType", 1);
        startActivity(intent);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // Each incoming batch, of any size, triggers one refresh of the conversation list.
        mConversationListFragment.refresh();
    }
    @Override
    public void onLogin() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    /**
     * Message changes, delivery and read receipts, and recalls are not acted on; only received
     * messages refresh the list.
     */
    @Override
    public void onMessageChanged(EMMessage message, Object object) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

}
