/*
 * Declares the view, presenter and model interfaces of a logistics-entry screen. All three model
 * calls take a Gson JsonObject and return an RxJava Observable of BaseJson. The view gets a prompt
 * for missing input, a success, an express list, or the failure's Throwable.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.LogisticsBean;

import io.reactivex.Observable;

import java.util.List;

public interface ILogisticsInputContact {

    interface ILogisticsInputView extends BaseView {

        void unSelectCompany();

        void unWriteMsg();

        void success();

        void setList(List<LogisticsBean> list);

        void fail(Throwable throwable);
    }

    interface ILogisticsInputPresenter {
        /**
         * Four String parameters sit side by side after orderId, so swapping type, typeName,
         * logisticsNumber or describe still compiles. The trailing boolean b has no name to tell
         * callers what it means.
         */
        void inputLogisticsMsg(String orderId,String type,String typeName, String logisticsNumber, String describe, boolean b);

        void findAllExpress(String userNo, String token);
    }

    interface ILogisticsInputModel {

        Observable<BaseJson> logisticsMsg(JsonObject requestBody);

        Observable<BaseJson<List<LogisticsBean>>> findAllExpress(JsonObject body);

        Observable<BaseJson> insertLogistics(JsonObject body);
    }

}
