/*
 * Defines refund requests for a whole order or for one item. The presenter takes the order id,
 * reason and description, and the model takes each request as a JsonObject and returns an
 * Observable of BaseJson.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface IApplyRefundContact {
    interface IApplyRefundView extends BaseView{
        void fail();

        void success();

        void showDialog();
    }
    interface IApplyRefundPresenter{
        void refundOrder(String orderId, String refundReason, String refundDescribe, String extra);

        /**
         * Unlike refundOrder, this also takes goodsId and has no extra argument; all four
         * parameters are strings, so swapped arguments still compile.
         */
        void refundGoods(String orderId, String goodsId, String refundReason, String refundDescribe);

    }
    interface IApplyRefundModel{
        Observable<BaseJson> refundOrder(@Body JsonObject jsonObject);

        Observable<BaseJson> refundGoods(@Body JsonObject jsonObject);

    }
}
