/*
 * Adapts the add-coupon contract to the network layer: addCoupon forwards the JSON parameters
 * unchanged to the shared Retrofit client's API and returns that Observable without subscribing to
 * it.
 */
package com.sw.clothingstore.model.mine;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.IAddCouponContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class AddCouponModel implements IAddCouponContract.IAddCouponModel {

    @Override
    public Observable<BaseJson> addCoupon(JsonObject params) {
        return RetrofitClient.getInstance().getApi().addCoupon(params);
    }

}
