/*
 * Hands out one shared instance whose getUser reads the logged-in user from MyApplication on every
 * call, so it keeps no user of its own.
 */
package com.sw.clothingstore.ui.widget;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.bean.UserInfo;

/**
 * 当前登录用户，与 MyApplication 中的用户相同
 */
public class UserInfoManager {

    private static final UserInfoManager sInstance = new UserInfoManager();

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return sInstance;
    }

    public UserInfo getUser() {
        return MyApplication.getUserInfo();
    }
}
