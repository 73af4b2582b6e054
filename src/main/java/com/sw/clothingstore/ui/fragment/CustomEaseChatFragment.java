/*
 * Chat screen that acts as its own chat helper and tags each outgoing message with the sender's
 * name and avatar URL. When the activity is created, it hides the title bar and copies the avatar
 * and user name from the SPUtils store into the SharedPreferencesUtils store under "userHeadImg"
 * and "userName". onSetMessageAttributes then reads those two keys. The other helper callbacks do
 * nothing or return null or false.
 */
package com.sw.clothingstore.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hx.utils.SharedPreferencesUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.sw.clothingstore.utils.SPUtils;

public class CustomEaseChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    @Override
    protected void setUpView() {
        setChatFragmentHelper(this);
        super.setUpView();


    }

    private void initHX() {
        //Portrait
        String userHead = (String) SPUtils.get(getActivity(), "avatar", "");
        // An empty or missing avatar is written as "", so an older URL does not stay in the second
        // store.
        if (TextUtils.isEmpty(userHead)) {
            SharedPreferencesUtils.setParam(getActivity(), "userHeadImg", "");
        } else {
            SharedPreferencesUtils.setParam(getActivity(), "userHeadImg", userHead);
        }
        String userName = (String) SPUtils.get(getActivity(), "userName", "");
        String userName_HX = (String) SharedPreferencesUtils.getParam(getActivity(), "userName", "");
        // Writes only when the app store has a non-empty name that differs from the stored one, so
        // an empty app value leaves the previous name in place.
        if (!TextUtils.isEmpty(userName) && !userName.equals(userName_HX)) {
            SharedPreferencesUtils.setParam(getActivity(), "userName", userName);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideTitleBar();
        initHX();
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Returning null supplies no custom chat row provider.
        return null;
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Returning false reports the bubble click as not handled here.
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Each attribute falls back to "" when initHX has stored no value under its key.
        message.setAttribute("userName", (String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
        message.setAttribute("headImageUrl", (String) SharedPreferencesUtils.getParam(getActivity(), "userHeadImg", ""));
    }
}
