/*
 * Loads one order's detail and pushes its parts to the order detail screen. The order actions,
 * such as delete, cancel and refund, come from OrderInfoPresenter. The request runs on the io
 * scheduler, and results come back on the main thread, tied to the view's lifecycle.
 */
package com.sw.clothingstore.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import com.sw.clothingstore.contract.IMyOrderInfoContact;
import com.sw.clothingstore.model.MyOrderInfoModel;
import com.sw.clothingstore.ui.activity.MyOrderInfoActivity;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyOrderInfoPresenter extends OrderInfoPresenter<MyOrderInfoActivity>
        implements IMyOrderInfoContact.IMyOrderInfoPresenter {
    /**
     * A model separate from the superclass's order-list model, which the inherited actions use.
     */
    IMyOrderInfoContact.IMyOrderInfoModel model;

    public MyOrderInfoPresenter(Context context) {
        super(context);
        // super stores the context weakly before this model is created.
        model = new MyOrderInfoModel();
    }


    @Override
    public void getOrderInfo(String orderId, String shopId, String token) {
        JsonObject map = new JsonObject();
        map.addProperty("shopId", shopId);
        map.addProperty("token", token);
        map.addProperty("orderId", orderId);
        model.findOrderDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(json -> {
            // Only the first entry of orderDTOS is shown, so that list must not be empty.
            // Non-success codes and stream errors show the server message or the error as a toast.
            if ("000000".equals(json.getErrCode())) {
                // Logistics and address come from the top level of the data. Factories, type,
                // postage and service fee all come from the first order.
                mView.showLogistics(json.getData().getLogistics());
                mView.showAddress(json.getData().getShippingAddress());
                mView.showFactory(json.getData().getOrderDTOS().get(0).getFactoryDTOS());
                mView.showType((json.getData().getOrderDTOS().get(0)));
                mView.showPostageFee(json.getData().getOrderDTOS().get(0).getExpressCost());
                mView.showServiceFee(json.getData().getOrderDTOS().get(0).getServerFee());
            } else {
                ToastUtils.getInstance(getContext()).showToast(json.getErrMsg());
            }
        }, ToastUtils.getInstance(getContext())::showToast);
    }
}
