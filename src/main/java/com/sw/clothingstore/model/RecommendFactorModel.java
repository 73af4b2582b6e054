/*
 * Implements the same IFactorContract model as FactorModel, but sends findFactories to
 * getApi().findFactories instead of findInfoByMill. allFactory is identical and passes the page
 * number to getNewApi(). Choosing one class or the other decides which endpoint findFactories
 * reaches.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;
import com.sw.clothingstore.contract.IFactorContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class RecommendFactorModel implements IFactorContract.IFactorModel {

    @Override
    public Observable<BaseResultArray<RecommendFactoryBean>> findFactories(JsonObject params) {
        return RetrofitClient.getInstance().getApi().findFactories(params);
    }

    @Override
    public Observable<BaseResultArray<RecommendFactoryBean>> allFactory(int page) {
        return RetrofitClient.getInstance().getNewApi().allFactory( page);
    }
}
