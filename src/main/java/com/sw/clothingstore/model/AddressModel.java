/*
 * Maps each address operation, and the province, city and area lookups, onto the call of the same
 * name on RetrofitClient.getInstance().getApi(). The caller's JsonObject is passed through
 * unchanged, and the raw Observable<BaseJson> comes back with no error transform. The class keeps
 * no fields, so every call fetches the client again and any instance behaves like any other.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.IAddressContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class AddressModel implements IAddressContract.IAddressModel {
    @Override
    public Observable<BaseJson> addAddress(JsonObject params) {
        return RetrofitClient.getInstance().getApi().addAddress(params);
    }

    @Override
    public Observable<BaseJson> updateAddress(JsonObject params) {
        return RetrofitClient.getInstance().getApi().updateAddress(params);
    }

    @Override
    public Observable<BaseJson> findAddress(JsonObject params) {
        return RetrofitClient.getInstance().getApi().findAddress(params);
    }

    @Override
    public Observable<BaseJson> deleteAddress(JsonObject params) {
        return RetrofitClient.getInstance().getApi().deleteAddress(params);
    }

    /**
     * Province, city and area lookups all have the same shape. Any parent-region filter must
     * already be in params, because nothing is added here.
     */
    @Override
    public Observable<BaseJson> getProvince(JsonObject params) {
        return RetrofitClient.getInstance().getApi().getProvince(params);
    }

    @Override
    public Observable<BaseJson> getCity(JsonObject params) {
        return RetrofitClient.getInstance().getApi().getCity(params);
    }

    @Override
    public Observable<BaseJson> getArea(JsonObject params) {
        return RetrofitClient.getInstance().getApi().getArea(params);
    }
}
