/*
 * Fetches the shop's income for ShopFinanceActivity, reading shopId and token from MyApplication's
 * stored user info at call time. The request runs on the IO scheduler and its result is handled on
 * the main thread through the view's bindAutoDispose. Success passes data to showIncome, and
 * server messages or stream errors become toasts.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IShopFinanceContact;
import com.sw.clothingstore.model.mine.ShopFinanceModel;
import com.sw.clothingstore.ui.activity.ShopFinanceActivity;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopFinancePresenter extends BasePresenter<ShopFinanceActivity> implements IShopFinanceContact.IShopFinancePresenter {



        IShopFinanceContact.IShopFinanceModel shopFinanceModel;
        public ShopFinancePresenter() {
            shopFinanceModel = new ShopFinanceModel();
        }

        @Override
        public void myShopIncome() {
            JsonObject param = new JsonObject();
            // getUserInfo is called twice here, so it must return the logged-in user's info before
            // myShopIncome runs; a null result throws before any request is sent.
            param.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
            param.addProperty("token", MyApplication.getUserInfo().getToken());

            shopFinanceModel.myShopIncome(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mView.bindAutoDispose())
                    .subscribe(baseJson -> {
                        if ("000000".equals(baseJson.getErrCode())) {
                            mView.showIncome(baseJson.getData());
                        } else {
                            ToastUtils.getInstance(mView).showToast(baseJson.getErrMsg());
                        }
                    }, ToastUtils.getInstance(mView)::showToast);
        }
    }
