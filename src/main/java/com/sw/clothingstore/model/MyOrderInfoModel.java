/*
 * Adds findOrderDetail, which returns BaseJson<OrderInfoBean>, to the order actions inherited from
 * OrderInfoModel. One instance therefore serves both the detail query and the cancel, delete,
 * receipt and refund calls.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.order.OrderInfoBean;
import com.sw.clothingstore.contract.IMyOrderInfoContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class MyOrderInfoModel extends OrderInfoModel implements IMyOrderInfoContact.IMyOrderInfoModel {
    @Override
    public Observable<BaseJson<OrderInfoBean>> findOrderDetail(JsonObject params) {
        return RetrofitClient.getInstance().getApi().findOrderDetail(params);
    }
}
