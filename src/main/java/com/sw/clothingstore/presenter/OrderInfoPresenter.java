/*
 * Runs order actions for a view: delete, cancel, refund, remind shipment, confirm receipt and
 * revoke refund, each sent through an order-list model. Each action runs its request on the io
 * scheduler, observes on the main thread and is disposed with the view through bindAutoDispose. An
 * errCode of "000000" triggers that action's view update, any other code toasts the server's
 * errMsg, and stream errors go to the same toast. Subclasses reuse these actions and the weakly
 * held context through getContext.
 */
package com.sw.clothingstore.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IOrderInfoContact;
import com.sw.clothingstore.contract.IOrderListContact;
import com.sw.clothingstore.model.OrderListModel;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

/**
 * V lets OrderListPresenter and MyOrderInfoPresenter narrow the view type and still inherit these
 * actions.
 */
public class OrderInfoPresenter<V extends IOrderInfoContact.IOrderInfoView> extends BasePresenter<V> implements IOrderInfoContact.IOrderInfoPresenter {

    private IOrderListContact.IOrderListModel orderListModel;
    /**
     * Held weakly so this presenter does not stop the context from being collected. Toasts read it
     * back through getContext.
     */
    private WeakReference<Context> mContext;


    public OrderInfoPresenter(Context context) {
        mContext = new WeakReference<>(context);
        this.orderListModel = new OrderListModel();
    }

    /**
     * 删除订单
     */
    @Override
    public void deleteOrder(String shopId, String token, final String orderId) {
        JsonObject map = new JsonObject();
        map.addProperty("shopId", shopId);
        map.addProperty("token", token);
        map.addProperty("orderId", orderId);
        orderListModel.deleteOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(json -> {
            if ("000000".equals(json.getErrCode())) {
                // The view gets the same orderId that was sent, captured by the lambda from the
                // parameter.
                mView.deleteOrder(orderId);
            } else {
                ToastUtils.getInstance(getContext()).showToast(json.getErrMsg());
            }
        }, ToastUtils.getInstance(getContext())::showToast);
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder(String shopId, String token, final String orderId) {
        JsonObject map = new JsonObject();
        map.addProperty("shopId", shopId);
        map.addProperty("token", token);
        map.addProperty("orderId", orderId);
        orderListModel.cancelOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(json -> {
            if ("000000".equals(json.getErrCode())) {
                // A cancelled order reaches the view through deleteOrder, the same call used after
                // a deletion.
                mView.deleteOrder(orderId);
            } else {
                ToastUtils.getInstance(getContext()).showToast(json.getErrMsg());
            }
        }, ToastUtils.getInstance(getContext())::showToast);
    }

    @Override
    public void refund(String shopId, final String orderId, String token, String cause) {
        // Unlike the other actions, refund passes its four arguments straight to the model instead
        // of building a JsonObject, and orderId comes before token in its parameter order.
        orderListModel.refund(shopId, orderId, token, cause).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(json -> {
            if ("000000".equals(json.getErrCode())) {
                mView.deleteOrder(orderId);
                // Success calls deleteOrder and also shows a fixed message. No other action here
                // shows a toast on success.
                ToastUtils.getInstance(getContext()).showToast("申请成功");
            } else {
                ToastUtils.getInstance(getContext()).showToast(json.getErrMsg());
            }
        }, ToastUtils.getInstance(getContext())::showToast);
    }

    /**
     * 催促发货
     */
    @Override
    public void remindShipment(String shopId, String token, String orderId) {
        JsonObject map = new JsonObject();
        map.addProperty("shopId", shopId);
        map.addProperty("token", token);
        map.addProperty("orderId", orderId);
        orderListModel.remindShipment(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(json -> {
            if ("000000".equals(json.getErrCode())) {
                // Only the success branch reaches remindShipmentResult; other codes show a toast
                // instead.
                mView.remindShipmentResult("000000".equals(json.getErrCode()));
            } else {
                ToastUtils.getInstance(getContext()).showToast(json.getErrMsg());
            }
        }, ToastUtils.getInstance(getContext())::showToast);
    }

    /**
     * 确认收货
     */
    @Override
    public void confirmationOfReceipt(String shopId, String token, String orderId) {
        JsonObject map = new JsonObject();
        map.addProperty("shopId", shopId);
        map.addProperty("token", token);
        map.addProperty("orderId", orderId);
        // Success refreshes the view. Non-success codes show the server message as a toast, and
        // revokeRefund does the same.
        orderListModel.confirmationOfReceipt(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(json -> {
            if ("000000".equals(json.getErrCode())) {
                mView.onRefresh();
            } else {
                ToastUtils.getInstance(getContext()).showToast(json.getErrMsg());
            }
        }, ToastUtils.getInstance(getContext())::showToast);
    }

    /**
     * Returns null once the context has been collected, and ToastUtils.getInstance is then given
     * null.
     */
    protected Context getContext() {
        return mContext.get();
    }

    @Override
    public void revokeRefund(String shopId, String token, String orderId) {
        JsonObject map = new JsonObject();
        map.addProperty("shopId", shopId);
        map.addProperty("token", token);
        map.addProperty("orderId", orderId);
        orderListModel.revokeRefund(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(json -> {
            if ("000000".equals(json.getErrCode())) {
                mView.onRefresh();
            } else {
                ToastUtils.getInstance(getContext()).showToast(json.getErrMsg());
            }
        }, ToastUtils.getInstance(getContext())::showToast);
    }
}
