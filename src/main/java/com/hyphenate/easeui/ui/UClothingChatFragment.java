package com.hyphenate.easeui.ui;

/**
 * The app's own customer-service chat page (CustomerServiceActivity), kept in the EaseUI package:
 * EaseUI's chat with the peer and chat type given in the arguments ("userId", "chatType").
 */
public class UClothingChatFragment extends EaseChatFragment {
}
