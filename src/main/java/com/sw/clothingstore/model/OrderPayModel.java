/*
 * Requests payment data for two payment routes and hands out a WXAPI handle that is created
 * lazily. requestWxPayNo composes its stream with ErrorTransform, while requestAliPayNo takes a
 * string map and returns the raw stream.
 */
package com.sw.clothingstore.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.WxPayBean;
import com.sw.clothingstore.contract.IOrderPayContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

public class OrderPayModel implements IOrderPayContact.IOrderPayModel {
    /**
     * Null until the first getIwxapi call, then reused for as long as this model instance lives.
     */
    private IWXAPI iwxapi;

    @Override
    public Observable<BaseJson<WxPayBean>> requestWxPayNo(JsonObject params) {
        return RetrofitClient.getInstance().getApi().requestWxPayNo(params).compose(new ErrorTransform());
    }

    @Override
    public Observable<BaseJson> requestAliPayNo(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().requestAliPayNo(params);
    }

    @Override
    public IWXAPI getIwxapi(Context context) {
        if (iwxapi != null){
            return iwxapi;
        }
        // Later calls return this first instance, so any context passed on those calls goes
        // unused. The same app id literal goes to both createWXAPI and registerApp.
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        return iwxapi;
    }
}
