package com.sw.clothingstore.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类
 */
public class ToastUtils {

    private static ToastUtils sInstance;
    private Context mContext;

    private ToastUtils() {
    }

    /**
     * The application context of the latest caller is kept, so no activity is held.
     */
    public static ToastUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ToastUtils();
        }
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示异常信息
     */
    public void showToast(Throwable throwable) {
        showToast(throwable.getMessage());
    }
}
