/*
 * Adds searchOrder, which returns the same BaseJson<List<OrderBean>> shape as findOrderByStatus,
 * to the order actions inherited from OrderInfoModel.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.contract.ISearchOrderContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class SearchOrderModel extends OrderInfoModel implements ISearchOrderContact.ISearchOrderModel {
    @Override
    public Observable<BaseJson<List<OrderBean>>> searchOrder(JsonObject params) {
        return RetrofitClient.getInstance().getApi().searchOrder(params);
    }
}
