/*
 * Searches shopping orders by name for one shop and shows them in SearchShopOrderActivity,
 * building on ShoppingOrderListPresenter. The query runs on the IO scheduler, its result is
 * handled on the main thread, and the subscription is bound through the view's bindAutoDispose.
 */
package com.sw.clothingstore.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.sw.clothingstore.contract.ISearchShopOrderContact;
import com.sw.clothingstore.model.SearchShopOrderModel;
import com.sw.clothingstore.ui.activity.SearchShopOrderActivity;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchShopOrderPresenter extends ShoppingOrderListPresenter<SearchShopOrderActivity> implements ISearchShopOrderContact.ISearchShopOrderPresenter {

    private ISearchShopOrderContact.ISearchShopOrderModel searchShopOrderModel;

    public SearchShopOrderPresenter(Context context) {
        // The context is handed to ShoppingOrderListPresenter before the search model is created.
        super(context);
        this.searchShopOrderModel = new SearchShopOrderModel();
    }

    @Override
    public void searchOrder(String searchName, String shopId, String token) {
        JsonObject param = new JsonObject();
        param.addProperty("searchName", searchName);
        param.addProperty("shopId", shopId);
        param.addProperty("token", token);
        searchShopOrderModel.searchOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        // Unlike the order search, data goes to showList without a null check, so
                        // showList has to accept null.
                        mView.showList(baseJson.getData());
                    } else {
                        // Server messages and stream errors both appear as toasts from the
                        // ToastUtils instance obtained from the activity.
                        ToastUtils.getInstance(mView).showToast(baseJson.getErrMsg());
                    }
                }, ToastUtils.getInstance(mView)::showToast);


    }
}
