/*
 * Same check as CheckUtils: exactly eleven digits starting with 1, and false for null or empty.
 */
package com.sw.clothingstore.utils;

import android.text.TextUtils;

/**
 * 手机号工具类
 */
public class PhoneUtil {

    /**
     * 是否大陆手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobiles) {
        return !TextUtils.isEmpty(mobiles) && mobiles.matches("1\\d{10}");
    }
}
