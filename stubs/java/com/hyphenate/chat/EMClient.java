/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat; not served here):
 * the chat client. Login takes any non-empty user name and password and connects; logout
 * disconnects. Callbacks are told on the main thread.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {

    /** The SDK's error codes for an empty user name and an empty password. */
    private static final int INVALID_USER_NAME = 101;
    private static final int INVALID_PASSWORD = 102;

    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager(this);
    private volatile String currentUser;
    private volatile boolean connected;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** Nothing to set up for the in-memory client. */
    public void init(Context context, EMOptions options) {
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(username)) {
                callback.onError(INVALID_USER_NAME, "用户名不合法");
            } else if (TextUtils.isEmpty(password)) {
                callback.onError(INVALID_PASSWORD, "密码不合法");
            } else {
                currentUser = username;
                connected = true;
                callback.onSuccess();
            }
        });
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        connected = false;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
