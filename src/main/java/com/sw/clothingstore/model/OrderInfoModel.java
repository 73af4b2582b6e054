/*
 * Groups the order list query and the order actions. Each one forwards its JsonObject to the call
 * of the same name on getApi(). Only findOrderByStatus returns typed data, a list of OrderBean;
 * the others return a raw BaseJson. MyOrderInfoModel, OrderListModel and SearchOrderModel extend
 * this class, so any change here reaches all three.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.contract.IOrderInfoContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class OrderInfoModel implements IOrderInfoContact.IOrderInfoModel {
    @Override
    public Observable<BaseJson<List<OrderBean>>> findOrderByStatus(JsonObject params) {
        return RetrofitClient.getInstance().getApi().findOrderByStatus(params);
    }

    @Override
    public Observable<BaseJson> cancelOrder(JsonObject params) {
        return RetrofitClient.getInstance().getApi().cancelOrder(params);
    }

    /**
     * None of these actions add fields or check params. Whatever identifiers the server needs must
     * already be in the JsonObject.
     */
    @Override
    public Observable<BaseJson> deleteOrder(JsonObject params) {
        return RetrofitClient.getInstance().getApi().deleteOrder(params);
    }

    @Override
    public Observable<BaseJson> remindShipment(JsonObject params) {
        return RetrofitClient.getInstance().getApi().remindShipment(params);
    }

    @Override
    public Observable<BaseJson> confirmationOfReceipt(JsonObject params) {
        return RetrofitClient.getInstance().getApi().confirmationOfReceipt(params);
    }

    @Override
    public Observable<BaseJson> revokeRefund(JsonObject params) {
        return RetrofitClient.getInstance().getApi().revokeRefund(params);
    }
}
