/*
 * Supplies logout for the settings contract by sending the JSON parameters through the shared
 * Retrofit API and composing the result with ErrorTransform, so the presenter subscribes to the
 * stream only after that transformer is applied.
 */
package com.sw.clothingstore.model.mine;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.ISettingContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class SettingModel implements ISettingContact.ISettingModel {
    @Override
    public Observable<BaseJson> logout(JsonObject params) {
        return RetrofitClient.getInstance().getApi().logout(params)
                .compose(new ErrorTransform());
    }
}
