package com.sw.clothingstore.contract;

import android.content.Context;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.OrderBeanNew;
import com.sw.clothingstore.bean.OrderPayBean;
import com.sw.clothingstore.bean.WxPayBean;

import d.a.q;

import java.util.Map;

import retrofit2.http.Body;

public interface IOrderPayContact {

    /**
     * Both payment methods take the same OrderPayBean that order submission returns.
     */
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
         * The parameter named orderId is a request body, so the id travels inside it.
         */
        q<BaseJson<WxPayBean>> requestWxPayNo(@Body m orderId);

        /**
         * Takes a string map, unlike the WeChat request, which takes a body.
         */
        q<BaseJson> requestAliPayNo(Map<String, String> params);

        b.f.a.a.f.a_2 getIwxapi(Context context);

        q<BaseJson<OrderBeanNew>> getOrderPayNew(String orderId);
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
