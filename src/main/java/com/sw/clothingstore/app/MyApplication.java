/*
 * Keeps the Application in a static field set in onCreate, so the static methods work only after
 * onCreate has run. It caches the user: getUserInfo reads JSON from SPUtils on first use,
 * setUserInfo updates the cache and the stored copy, and logout clears both plus the saved shop
 * id, token and shop type.
 */
package com.sw.clothingstore.app;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sw.clothingstore.bean.UserInfo;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.utils.ActivityManagerUtil;
import com.sw.clothingstore.utils.SPUtils;

/**
 * Application：保存登录用户，记录 Activity 栈
 */
public class MyApplication extends Application {

    /**
     * Assigned in onCreate; until then every static method would dereference null.
     */
    private static MyApplication sInstance;
    /**
     * The user of this run; read from SharedPreferences on first use.
     */
    private UserInfo mUserInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Lets ActivityManagerUtil track every activity of the app as it is created and destroyed.
        registerActivityLifecycleCallbacks(ActivityManagerUtil.getAppManager());
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    /**
     * 当前用户，未登录时为各项为空的 UserInfo，不会返回 null
     */
    public static UserInfo getUserInfo() {
        if (sInstance.mUserInfo == null) {
            // An empty default means "never saved".
            String json = (String) SPUtils.get(sInstance, Constant.USER_INFO, "");
            // Gson is skipped for an empty string.
            UserInfo userInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
            // Falls back to a blank UserInfo so callers never receive null.
            sInstance.mUserInfo = userInfo == null ? new UserInfo() : userInfo;
        }
        return sInstance.mUserInfo;
    }

    /**
     * 保存用户，应用重启后仍可读取
     */
    public static void setUserInfo(UserInfo userInfo) {
        sInstance.mUserInfo = userInfo;
        SPUtils.put(sInstance, Constant.USER_INFO, new Gson().toJson(userInfo));
    }

    /**
     * 退出登录：清除用户和保存的登录信息
     */
    public static void logout() {
        // Clearing the cache makes the next getUserInfo reread the now-empty preferences and
        // return a blank UserInfo.
        sInstance.mUserInfo = null;
        SPUtils.remove(sInstance, Constant.USER_INFO);
        SPUtils.remove(sInstance, "shop_id");
        SPUtils.remove(sInstance, "token");
        SPUtils.remove(sInstance, "shop_type");
    }
}
