/*
 * Defines a logistics lookup. The presenter takes a token, an id and a number, the model takes a
 * JsonObject and returns a BaseJson wrapping LogisticsListBean, and the view gets that bean or a
 * Throwable.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.order.LogisticsListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * 物流信息
 */
public interface ILogisticsInfoContact {
    interface ILogisticsInfoView extends BaseView {
        void onSuccess(LogisticsListBean dataBeans);

        void onFail(Throwable throwable);
    }

    interface ILogisticsInfoPresenter {
        void logisticsAll(String token, String id, String number);
    }

    interface ILogisticsInfoModel {
        Observable<BaseJson<LogisticsListBean>> logisticsAll(@Body JsonObject jsonObject);
    }
}
