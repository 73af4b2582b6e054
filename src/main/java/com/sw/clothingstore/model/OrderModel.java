/*
 * submitOrder returns BaseJson<OrderPayBean>. findAddress makes the same getApi() call that
 * AddressModel uses, and logisticsAndServerCost returns a LogisticsAndServerCostBean.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.LogisticsAndServerCostBean;
import com.sw.clothingstore.bean.OrderPayBean;
import com.sw.clothingstore.contract.IOrderContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

public class OrderModel implements IOrderContract.IOrderModel {
    @Override
    public Observable<BaseJson<OrderPayBean>> submitOrder(JsonObject params) {
        return RetrofitClient.getInstance().getApi().submitOrder(params);
    }

    @Override
    public Observable<BaseJson> findAddress(JsonObject params) {
        return RetrofitClient.getInstance().getApi().findAddress(params);
    }

    @Override
    public Observable<BaseJson<LogisticsAndServerCostBean>> logisticsAndServerCost(JsonObject params) {
        return RetrofitClient.getInstance().getApi().logisticsAndServerCost(params);
    }

    /**
     * This is the only method here built on a Map, so callers assemble its fields differently from
     * the JsonObject requests.
     */
    @Override
    public Observable<BaseJson> deleteGoods(Map<String, Object> params) {
        return RetrofitClient.getInstance().getApi().deleteGoods(params);
    }
}
