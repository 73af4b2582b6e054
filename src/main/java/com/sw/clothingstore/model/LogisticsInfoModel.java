/*
 * Forwards the JsonObject to logisticsAll on getApi() and returns the BaseJson<LogisticsListBean>
 * stream untouched, with no error transform.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.order.LogisticsListBean;
import com.sw.clothingstore.contract.ILogisticsInfoContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class LogisticsInfoModel implements ILogisticsInfoContact.ILogisticsInfoModel {

    @Override
    public Observable<BaseJson<LogisticsListBean>> logisticsAll(JsonObject params) {
        return RetrofitClient.getInstance().getApi().logisticsAll(params);
    }
}
