/*
 * Fetches an order's logistics records. logisticsAll posts shopId, token and orderId through the
 * model given to the constructor and applies ErrorTransform. The request runs on the IO scheduler
 * and results arrive on the main thread. The response data goes to mView.onSuccess, and any error
 * that comes through the chain goes to mView.onFail.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.ILogisticsInfoContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.ui.activity.LogisticsInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogisticsInfoPresenter extends BasePresenter<LogisticsInfoActivity> implements ILogisticsInfoContact.ILogisticsInfoPresenter {
    private ILogisticsInfoContact.ILogisticsInfoModel infoModel;
    public LogisticsInfoPresenter(ILogisticsInfoContact.ILogisticsInfoModel infoModel){
        this.infoModel = infoModel;
    }
    @Override
    public void logisticsAll(String shopId, String token, String orderId) {
        JsonObject params = new JsonObject();
        params.addProperty("shopId",shopId);
        params.addProperty("token",token);
        params.addProperty("orderId",orderId);
        // No errCode is checked here. getData goes straight to the view, so what onSuccess
        // receives depends on what ErrorTransform lets through.
        infoModel.logisticsAll(params).compose(new ErrorTransform<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(
                        baseResultEntity -> {
                            mView.onSuccess(baseResultEntity.getData());
                        },
                        mView::onFail
                );
    }
}
