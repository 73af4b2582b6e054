/*
 * Stand-in for Hyphenate's EaseUI kit (com.hyphenate.easeui; not served here):
 * initialises the chat client once.
 */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static EaseUI instance;

    private boolean inited;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /** true the first time; later calls change nothing and answer false. */
    public synchronized boolean init(Context context, EMOptions options) {
        if (inited) {
            return false;
        }
        EMClient.getInstance().init(context, options);
        inited = true;
        return true;
    }
}
