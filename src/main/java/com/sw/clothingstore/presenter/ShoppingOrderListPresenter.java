/*
 * Adds an order list query to the order-detail presenter, so one presenter serves both the list
 * and the per-order actions it inherits. It sends orderStatus, token and shopId to
 * ShoppingOrderListModel and hands a "000000" response's data straight to showList.
 */
package com.sw.clothingstore.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.contract.IShoppingOrderContact;
import com.sw.clothingstore.model.ShoppingOrderListModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShoppingOrderListPresenter<V extends IShoppingOrderContact.IShoppingOrderListContact.IShoppingOrderListView>
        extends ShoppingOrderInfoPresenter<V>
        implements IShoppingOrderContact.IShoppingOrderListContact.IShoppingOrderListPresenter {
    /**
     * Second model, used only for the list query. The inherited model still serves the per-order
     * actions.
     */
    private ShoppingOrderListModel mOrderListModel;

    /**
     * super(context) must run first so the inherited model and weak Context exist before this
     * model is created.
     */
    public ShoppingOrderListPresenter(Context context) {
        super(context);
        mOrderListModel = new ShoppingOrderListModel();
    }

    /**
     * Only orderStatus is variable per call. A non-"000000" code is silently ignored, with no
     * toast and no view callback.
     */
    @Override
    public void selectMyShopOrder(String orderStatus, String token, String shopId) {
        JsonObject obj = new JsonObject();
        obj.addProperty("orderStatus", orderStatus);
        obj.addProperty("token", token);
        obj.addProperty("shopId", shopId);
        mOrderListModel.selectMyShopOrder(obj).compose(new ErrorTransform<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    // The error consumer uses MyApplication.getInstance() for the toast, not the
                    // weakly held Context the parent class uses.
                    if ("000000".equals(baseJson.getErrCode())) {
                        mView.showList(baseJson.getData());
                    }
                }, e -> ToastUtils.getInstance(MyApplication.getInstance()).showToast(e));
    }
}
