/*
 * Stand-in for AndroidAutoSize's LogUtils (me.jessyan.autosize.utils; not served here):
 * writes a debug line to the Android log.
 */
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
