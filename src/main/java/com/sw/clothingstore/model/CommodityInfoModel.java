/*
 * getCommodityInfo posts a JsonObject and gets a CommodityDetailBean back, and addShoppingCart
 * sends its fields to getApi(). Both go straight to the API with no error transform.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseResultEntity;
import com.sw.clothingstore.bean.home.CommodityDetailBean;
import com.sw.clothingstore.contract.ICommodityInfoContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

public class CommodityInfoModel implements ICommodityInfoContract.ICommodityInfoModel {
    @Override
    public Observable<BaseResultEntity<CommodityDetailBean>> getCommodityInfo(JsonObject params) {
        return RetrofitClient.getInstance().getApi().getCommodityInfo(params);
    }

    /**
     * Takes a HashMap rather than a JsonObject, so callers build the cart request in a different
     * form from the detail query.
     */
    @Override
    public Observable<BaseJson> addShoppingCart(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().addShoppingCart(params) ;
    }
}
