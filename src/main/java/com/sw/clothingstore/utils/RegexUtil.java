/*
 * Small helpers: wraps an HTML body in a page whose viewport fits the device and whose images
 * shrink to the screen width, tells whether the maker is OPPO, and returns to MainActivity with a
 * chosen tab.
 */
package com.sw.clothingstore.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.sw.clothingstore.ui.activity.MainActivity;

/**
 * 富文本、机型判断与返回首页
 */
public class RegexUtil {

    /**
     * 给富文本加上页面头，图片按屏幕宽度缩放
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        // bodyHTML is inserted as it is, without escaping.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 是否 OPPO 手机
     */
    public static boolean isOppo() {
        // Matches the manufacturer name in any letter case.
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 返回首页
     */
    public static void reGo(Activity activity) {
        reGo(activity, 0);
    }

    /**
     * 返回 MainActivity 并选中第 tab 个页签，然后关闭当前页面
     */
    public static void reGo(Activity activity, int tab) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("seltct_tab", tab);
        // CLEAR_TOP finishes the activities above an existing MainActivity so Back does not return
        // to them. The tab travels under the key "seltct_tab", which the receiver must read with
        // the same spelling.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
