/*
 * Stores chat values in one private SharedPreferences file. Each value is saved through toString,
 * so getParam returns a String or null, whatever type was passed in.
 */
package com.hx.utils;

import android.content.Context;

/**
 * 聊天模块的 SharedPreferences：保存发消息时附带的用户名和头像
 */
public class SharedPreferencesUtils {

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "hx_share_data";

    public static void setParam(Context context, String key, Object object) {
        // apply() writes in the background. A null object stores a null string, which
        // SharedPreferences treats as removing the key.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, object == null ? null : object.toString()).apply();
    }

    /**
     * 读取数据，没有保存过时返回默认值
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
