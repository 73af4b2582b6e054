/*
 * Forwards the two refund requests, refundOrder and refundGoods, to the matching calls on
 * getApi(). The caller's JsonObject is passed unchanged and the Observable<BaseJson> is returned
 * with no added error handling.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.IApplyRefundContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class ApplyRefundModel implements IApplyRefundContact.IApplyRefundModel {
    @Override
    public Observable<BaseJson> refundOrder(JsonObject params) {
        return RetrofitClient.getInstance().getApi().refundOrder(params);
    }

    @Override
    public Observable<BaseJson> refundGoods(JsonObject params) {
        return RetrofitClient.getInstance().getApi().refundGoods(params);
    }
}
