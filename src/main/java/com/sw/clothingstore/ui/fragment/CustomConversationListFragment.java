/*
 * Conversation list from the EaseUI library that hides its title bar once the host activity is
 * created.
 */
package com.sw.clothingstore.ui.fragment;

import android.os.Bundle;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

public class CustomConversationListFragment extends EaseConversationListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideTitleBar();
    }
}
