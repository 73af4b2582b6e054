/*
 * Loads a shop's finance data and its withdrawal log for the withdrawal-record screen. Both
 * requests send the current user's token and shop id from MyApplication. They run on the io
 * scheduler and deliver on the Android main thread. Each is bound to the view's auto-dispose
 * scope, so a result that arrives after the view is gone is dropped.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.ICashWithdrawalRecordContact;
import com.sw.clothingstore.model.CashWithdrawalRecordModel;
import com.sw.clothingstore.ui.activity.CashWithdrawalRecordActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CashWithdrawalRecordPresenter extends BasePresenter<CashWithdrawalRecordActivity> implements ICashWithdrawalRecordContact.ICashWithdrawalRecordPresenter {

    /**
     * Built once per presenter and shared by both requests.
     */
    private ICashWithdrawalRecordContact.ICashWithdrawalRecordModel mRecordModel = new CashWithdrawalRecordModel();
    @Override
    public void myShopFinance() {
        JsonObject params = new JsonObject();
        params.addProperty("token", MyApplication.getUserInfo().getToken());
        params.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        // A response with error code "000000" is passed to showList. Any other code becomes a
        // Throwable that carries the server message, and transport errors go to onFail directly.
        mRecordModel.myShopFinance(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("000000".equals(json.getErrCode())) {
                        mView.showList(json.getData());
                    } else {
                        mView.onFail(new Throwable(json.getErrMsg()));
                    }
                },mView::onFail);


    }

    @Override
    public void myWithdrawalLog() {
        JsonObject params = new JsonObject();
        params.addProperty("token", MyApplication.getUserInfo().getToken());
        params.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        // Uses the same parameters and result handling as myShopFinance, and its result feeds the
        // same showList callback.
        mRecordModel.myWithdrawalLog(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("000000".equals(json.getErrCode())) {
                        mView.showList(json.getData());
                    } else {
                        mView.onFail(new Throwable(json.getErrMsg()));
                    }
                },mView::onFail);
    }
}
