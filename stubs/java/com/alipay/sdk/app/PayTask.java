/*
 * Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK (com.alipay.sdk:alipaysdk-android 15.8.12),
 * whose real class is left out of the build (tools/android-res.sh skips it when it unpacks the AAR).
 * The real payV2 hands the order to the Alipay app or, without it, to Alipay's gateway
 * (mobilegw.alipay.com) and its log server, so its answer depends on reaching those servers. Here
 * neither the app nor a payment can be had: payV2 answers, as the real one does when it can't reach
 * Alipay, resultStatus "4000" with its memo, and nothing is paid. It never answers "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Called off the main thread, as the real one must be; answers at once, unpaid. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.i("PayTask", activity.getPackageName() + ": no Alipay here, order not paid: " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "系统繁忙，请稍后再试");
        return result;
    }
}
