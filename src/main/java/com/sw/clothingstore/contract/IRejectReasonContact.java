/*
 * Declares the contract for rejecting a refund or a goods return with a reason. Both presenter
 * methods take the same four Strings in the same order. The model exposes returnAudit and
 * examineRefund with JsonObject bodies, and the view has a single success callback.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface IRejectReasonContact {

    interface IRejectReasonView extends BaseView {

        void onSuccess();

    }

    interface IRejectReasonPresenter {
        void rejectRefundReason(String userId, String token, String businessId, String remarks);
        void rejectGoodsReason(String userId, String token, String businessId, String remarks);

    }

    interface IRejectReasonModel {

        Observable<BaseJson> returnAudit(@Body JsonObject body);
        Observable<BaseJson> examineRefund(@Body JsonObject body);
    }
}
