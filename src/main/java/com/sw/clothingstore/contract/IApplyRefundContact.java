package com.sw.clothingstore.contract;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;

import d.a.q;

import retrofit2.http.Body;

public interface IApplyRefundContact {
    interface IApplyRefundView extends BaseView{
        void fail();

        void success();

        void showDialog();
    }
    interface IApplyRefundPresenter{
        /**
         * refundOrder works on an order id alone, while refundGoods also needs a goodsId. Only
         * refundOrder takes the extra argument.
         */
        void refundOrder(String orderId, String refundReason, String refundDescribe, String extra);

        void refundGoods(String orderId, String goodsId, String refundReason, String refundDescribe);

    }
    interface IApplyRefundModel{
        q<BaseJson> refundOrder(@Body m jsonObject);

        q<BaseJson> refundGoods(@Body m jsonObject);

    }
}
