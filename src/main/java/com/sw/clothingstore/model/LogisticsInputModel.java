/*
 * Forwards logistics requests. findAllExpress returns a list of LogisticsBean, while logisticsMsg
 * and insertLogistics post a JsonObject and return a raw BaseJson. Every call goes straight to
 * getApi() with no error transform, and the class keeps no state between calls.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.LogisticsBean;
import com.sw.clothingstore.contract.ILogisticsInputContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class LogisticsInputModel implements ILogisticsInputContact.ILogisticsInputModel {
    @Override
    public Observable<BaseJson<List<LogisticsBean>>> findAllExpress(JsonObject params) {
        return RetrofitClient.getInstance().getApi().findAllExpress(params);
    }

    @Override
    public Observable<BaseJson> logisticsMsg(JsonObject params) {
        return RetrofitClient.getInstance().getApi().logisticsMsg(params);
    }

    @Override
    public Observable<BaseJson> insertLogistics(JsonObject params) {
        return RetrofitClient.getInstance().getApi().insertLogistics(params);
    }
}
