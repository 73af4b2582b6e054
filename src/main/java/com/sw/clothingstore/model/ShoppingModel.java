/*
 * Product listing and product search for the shopping screen. Each method passes its parameter map
 * unchanged to the shared Retrofit API and returns raw BaseJson, so the caller reads the payload.
 */
package com.sw.clothingstore.model;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.IShoppingContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

public class ShoppingModel implements IShoppingContract.IShoppingModel {

    @Override
    public Observable<BaseJson> findFactoryCommodity(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi()
                .findFactoryCommodity(map);
    }

    @Override
    public Observable<BaseJson> searchCommodity(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().searchCommodity(map);

    }
}
