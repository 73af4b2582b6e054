/*
 * Lazily created singleton whose init hands EaseUI the app context and a fresh EMOptions, starting
 * the chat client.
 */
package com.hx;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;

/**
 * 环信聊天初始化：EaseUI 以应用的选项初始化聊天客户端
 */
public class HxEaseuiHelper {

    private static HxEaseuiHelper instance;

    private HxEaseuiHelper() {
    }

    public static synchronized HxEaseuiHelper getInstance() {
        // The method is synchronized, so concurrent first calls still create just one instance.
        if (instance == null) {
            instance = new HxEaseuiHelper();
        }
        return instance;
    }

    /**
     * 初始化聊天客户端和 EaseUI；重复调用时 EaseUI 保持第一次的初始化
     */
    public void init(Context context) {
        // No option is changed from its default before it is passed on.
        EMOptions options = new EMOptions();
        EaseUI.getInstance().init(context, options);
    }
}
