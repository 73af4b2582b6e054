/*
 * Sends order-detail and order-action requests for a shop order. Each method builds a JsonObject
 * body and subscribes on the IO scheduler, observing on the Android main thread. A "000000"
 * response either shows the order info or asks the view to refresh. Any other code or a thrown
 * error is shown as a toast built from a Context held weakly. The presenter is generic in its view
 * type so ShoppingOrderListPresenter can extend it with a wider view while reusing these actions.
 */
package com.sw.clothingstore.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IShoppingOrderInfoContact;
import com.sw.clothingstore.model.ShoppingOrderInfoModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class ShoppingOrderInfoPresenter<V extends IShoppingOrderInfoContact.IShoppingOrderInfoView>
        extends BasePresenter<V> implements IShoppingOrderInfoContact.IShoppingOrderInfoPresenter {

    /**
     * Created in the constructor. All five requests in this class go through it.
     */
    private IShoppingOrderInfoContact.IShoppingOrderInfoModel model;
    /**
     * Held weakly, so the presenter does not keep the Context reachable. getContext() can return
     * null once the Context is collected.
     */
    private WeakReference<Context> mContext;

    /**
     * The Context is needed only for toasts. Passing one is required because getContext
     * dereferences mContext without a null check.
     */
    public ShoppingOrderInfoPresenter(Context context) {
        model = new ShoppingOrderInfoModel();
        mContext = new WeakReference<>(context);
    }

    /**
     * Returns null after the weakly held Context has been collected.
     */
    public Context getContext() {
        return mContext.get();
    }

    /**
     * Shows the data object from a "000000" response as is. The error consumer is a bound method
     * reference, so ToastUtils.getInstance(getContext()) is evaluated once at subscribe time, not
     * when an error arrives.
     */
    @Override
    public void requestOrderInfo(String shopId, String token, String orderId) {
        JsonObject obj = new JsonObject();
        obj.addProperty("shopId", shopId);
        obj.addProperty("token", token);
        obj.addProperty("orderId", orderId);
        model.showMyShopOrderDetails(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson1 -> {
                    if ("000000".equals(baseJson1.getErrCode())) {
                        mView.showOrderInfo(baseJson1.getData());
                    } else {
                        ToastUtils.getInstance(getContext()).showToast(baseJson1.getErrMsg());
                    }
                }, ToastUtils.getInstance(getContext())::showToast);
    }


    /**
     * Confirms receipt of goods. It is the only action in this class routed through ErrorTransform
     * before scheduling. On "000000" the view is only told to refresh.
     */
    @Override
    public void confirmGoods(String shopId, String token, String orderId, String userId) {
        JsonObject obj = new JsonObject();
        obj.addProperty("orderId", orderId);
        obj.addProperty("shopId", shopId);
        obj.addProperty("token", token);
        obj.addProperty("userId", userId);
        model.confirmGoods(obj)
                .compose(new ErrorTransform<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        mView.onRefresh();
                    } else {
                        ToastUtils.getInstance(getContext()).showToast(baseJson.getErrMsg());
                    }
                }, ToastUtils.getInstance(getContext())::showToast);
    }


    /**
     * Submits a return-audit decision. reason is added only when it is non-null and non-empty, so
     * the body then has no reason key at all. shopId and token come from
     * MyApplication.getUserInfo() rather than from parameters, so user info must be set before
     * calling.
     */
    @Override
    public void rejectGoodsReason(String orderId, String reason, String status, String userId) {
        JsonObject obj = new JsonObject();
        obj.addProperty("orderId", orderId);
        obj.addProperty("userId", userId);
        if (!TextUtils.isEmpty(reason)) {
            obj.addProperty("reason", reason);
        }
        obj.addProperty("status", status);
        obj.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        obj.addProperty("token", MyApplication.getUserInfo().getToken());
        model.returnAudit(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        mView.onRefresh();
                    } else {
                        ToastUtils.getInstance(getContext()).showToast(baseJson.getErrMsg());
                    }
                }, ToastUtils.getInstance(getContext())::showToast);
    }

    /**
     * Same body shape and rules as rejectGoodsReason, but sent to examineRefund for a refund
     * decision.
     */
    @Override
    public void rejectRefundReason(String orderId, String reason, String status, String userId) {
        JsonObject obj = new JsonObject();
        obj.addProperty("orderId", orderId);
        obj.addProperty("userId", userId);
        if (!TextUtils.isEmpty(reason)) {
            obj.addProperty("reason", reason);
        }
        obj.addProperty("status", status);
        obj.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        obj.addProperty("token", MyApplication.getUserInfo().getToken());
        model.examineRefund(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        mView.onRefresh();
                    } else {
                        ToastUtils.getInstance(getContext()).showToast(baseJson.getErrMsg());
                    }
                }, ToastUtils.getInstance(getContext())::showToast);
    }

    /**
     * Completes an order taken under the self-mention flow. Unlike the two audit methods it uses
     * the shopId and token passed in.
     */
    @Override
    public void completeSelfMentionOrder(String orderId, String shopId, String token) {
        JsonObject obj = new JsonObject();
        obj.addProperty("orderId", orderId);
        obj.addProperty("shopId", shopId);
        obj.addProperty("token", token);
        model.completeSelfMentionOrder(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        mView.onRefresh();
                    } else {
                        ToastUtils.getInstance(getContext()).showToast(baseJson.getErrMsg());
                    }
                }, ToastUtils.getInstance(getContext())::showToast);
    }
}
