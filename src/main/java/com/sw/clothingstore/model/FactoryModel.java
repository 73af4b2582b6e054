/*
 * Loads a factory's detail and its commodity models by forwarding a Map of parameters to the
 * detail and findFactoryCommodityModels calls on getApi(). Each call returns a raw BaseJson, so
 * the caller parses the body itself.
 */
package com.sw.clothingstore.model;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.IFactoryContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

public class FactoryModel implements IFactoryContract.IFactoryModel {

    @Override
    public Observable<BaseJson> detail(Map<String, Object> params) {
        return RetrofitClient.getInstance().getApi().detail(params);
    }

    @Override
    public Observable<BaseJson> findFactoryCommodityModels(Map<String, Object> params) {
        return RetrofitClient.getInstance().getApi().findFactoryCommodityModels(params);
    }

}
