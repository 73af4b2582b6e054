/*
 * Forwards two review actions, returnAudit and examineRefund, to getApi() with the caller's
 * JsonObject. Their raw BaseJson streams are returned without any error transform.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.IRejectReasonContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class RejectReasonModel implements IRejectReasonContact.IRejectReasonModel {
    @Override
    public Observable<BaseJson> returnAudit(JsonObject params) {
        return RetrofitClient.getInstance().getApi().returnAudit(params);
    }

    @Override
    public Observable<BaseJson> examineRefund(JsonObject params) {
        return RetrofitClient.getInstance().getApi().examineRefund(params);
    }

}
