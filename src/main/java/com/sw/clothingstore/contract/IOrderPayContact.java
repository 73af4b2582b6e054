/*
 * Declares the payment contract for WeChat Pay and Alipay. The presenter starts either payment
 * from an OrderPayBean. The model requests a payment number as an Observable and supplies the
 * WeChat SDK IWXAPI for a Context. The view hears success, failure or a fetched OrderBeanNew.
 * getOrderPayNew has a default body, so implementing classes need not provide it.
 */
package com.sw.clothingstore.contract;

import android.content.Context;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.OrderBeanNew;
import com.sw.clothingstore.bean.OrderPayBean;
import com.sw.clothingstore.bean.WxPayBean;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;

public interface IOrderPayContact {

    interface IOrderPayPresenter {

        /**
         * 微信支付
         * @param orderPayBean
         */
        void wxPay(OrderPayBean orderPayBean);

        void alipay(OrderPayBean orderPayBean);
    }

    interface IOrderPayModel {

        /**
         * Although the parameter is named orderId, it is a whole JsonObject body; requestAliPayNo
         * instead takes a Map of Strings.
         */
        Observable<BaseJson<WxPayBean>> requestWxPayNo(@Body JsonObject orderId);

        Observable<BaseJson> requestAliPayNo(Map<String, String> params);

        com.tencent.mm.opensdk.openapi.IWXAPI getIwxapi(Context context);

        /**
         * orderId is passed straight to getOrderPayNew on the shared api.
         */
        default Observable<BaseJson<OrderBeanNew>> getOrderPayNew(String orderId) {
            return RetrofitClient.getInstance().getApi().getOrderPayNew(orderId);
        }
    }

    interface IOrderPayView extends BaseView{

        /**
         * 支付成功
         */
        void onSuccess();

        /**
         * 支付失败
         */
        void onFail();

        void getNewPay(OrderBeanNew bean);
    }


}
