/*
 * Supplies factory lists for the IFactorContract model. findFactories forwards the JsonObject to
 * findInfoByMill on getApi(), and allFactory passes only a page number through the separate
 * getNewApi() accessor.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;
import com.sw.clothingstore.contract.IFactorContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class FactorModel implements IFactorContract.IFactorModel {

    @Override
    public Observable<BaseResultArray<RecommendFactoryBean>> findFactories(JsonObject params) {
        return RetrofitClient.getInstance().getApi().findInfoByMill(params);
    }
    @Override
    public Observable<BaseResultArray<RecommendFactoryBean>> allFactory(int page) {
        return RetrofitClient.getInstance().getNewApi().allFactory(page);
    }
}
