/*
 * Posts an order comment as a JsonObject to commentOrder on getApi(). The result is composed with
 * a new ErrorTransform before it is returned.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.IPublicationEvaluationContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class PublicationEvaluationModel implements IPublicationEvaluationContact.IPublicationEvaluationModel {
    @Override
    public Observable<BaseJson> commentOrder(JsonObject params) {
        return RetrofitClient.getInstance().getApi().commentOrder(params).compose(new ErrorTransform());
    }

}
