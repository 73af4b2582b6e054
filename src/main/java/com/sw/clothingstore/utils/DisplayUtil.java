/*
 * Converts dp to pixels with the screen density; for example, 10dp at density 2.75 gives 27.5 +
 * 0.5, truncated to 28.
 */
package com.sw.clothingstore.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
