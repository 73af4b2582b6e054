/*
 * Runs a task on the main thread: at once when the caller is already there, otherwise queued
 * through a main-looper Handler to run later.
 */
package com.sw.clothingstore.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程执行
 */
public class MainLooper {

    /**
     * 在主线程中直接执行，否则投递到主线程
     */
    public static void runUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // The posted runnable runs after the caller returns, so code after this call must not
            // depend on it having run.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
