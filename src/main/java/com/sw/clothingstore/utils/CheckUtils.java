/*
 * True only for exactly eleven digits starting with 1; null and empty give false.
 */
package com.sw.clothingstore.utils;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class CheckUtils {

    /**
     * 是否手机号：1 开头的 11 位数字
     */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1\\d{10}");
    }
}
