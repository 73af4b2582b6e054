/*
 * Starts screens: the login page, and a page whose mode is passed as an int extra under
 * SignInOrChangePasswordActivity.TYPE.
 */
package com.sw.clothingstore.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sw.clothingstore.ui.activity.LoginActivity;
import com.sw.clothingstore.ui.activity.SignInOrChangePasswordActivity;

/**
 * 页面跳转
 */
public class Navigation {

    /**
     * 登录页
     */
    public static void showLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 注册 / 忘记密码 / 修改密码页，type 为 1 注册、2 忘记密码、3 修改密码
     */
    public static void showSignInOrChangePassword(Activity activity, int type) {
        Intent intent = new Intent(activity, SignInOrChangePasswordActivity.class);
        // The receiving screen reads the mode with this same key; values outside 1 to 3 are not
        // checked here.
        intent.putExtra(SignInOrChangePasswordActivity.TYPE, type);
        activity.startActivity(intent);
    }
}
