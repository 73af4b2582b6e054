/*
 * Adjusts the status bar of an activity's window: makes it transparent with content drawn under
 * it, switches its icons dark or light, and pads a view by the bar's height so it clears the bar.
 * Each change keeps the decor view's other system UI flags by OR-ing in or masking out only its
 * own flag.
 */
package com.sw.clothingstore.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class UiUtil {

    /**
     * 透明状态栏，布局延伸到状态栏下面
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // With the translucent flag set, the system tints the bar itself.
            // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lays content out under the status bar; LAYOUT_STABLE keeps the
            // insets steady when the bars show or hide.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 状态栏深色文字（浅色背景）
     */
    public static void statusBarLightMode(Activity activity) {
        // Dark status bar icons need API 23; on older versions the icons stay light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 状态栏浅色文字（深色背景）
     */
    public static void statusBarDarktMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Only the light-icon flag is cleared, so the layout flags from
            // setTransparentStatusBar remain.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 透明状态栏时给控件顶部加上状态栏高度的内边距
     */
    public static void setViewTransparentPadding(Activity activity, View view) {
        // Adds to the current top padding, so each call pads again; for example, 10px of padding
        // and a 72px bar give 82px.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ScreenUtils.getStatusHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
