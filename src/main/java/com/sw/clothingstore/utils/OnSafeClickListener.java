/*
 * Passes a click to onSafeClick only when at least one second has passed since the last click it
 * let through. It uses elapsed realtime, so wall-clock changes do not affect the gap.
 */
package com.sw.clothingstore.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：距上一次有效点击不足 MIN_CLICK_DELAY_TIME 毫秒的点击被忽略
 */
public abstract class OnSafeClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * -1 until the first click, so the first click always passes.
     */
    private long lastClickTime = -1;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // For example, after a click passes at 5000 ms, a click at 5600 is dropped and
        // lastClickTime stays 5000, so a click at 6000 passes.
        if (lastClickTime < 0 || currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View view);
}
