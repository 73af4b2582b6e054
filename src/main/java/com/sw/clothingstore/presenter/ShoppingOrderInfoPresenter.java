package com.sw.clothingstore.presenter;

import android.content.Context;
import android.text.TextUtils;

import b.c.a.m;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IShoppingOrderInfoContact;
import com.sw.clothingstore.model.ShoppingOrderInfoModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.utils.ToastUtils;

import d.a.d0.c.a_2;
import d.a.m0.b_2;

import java.lang.ref.WeakReference;

/**
 * Generic in the view type so that ShoppingOrderListPresenter can reuse these order actions with
 * its own view.
 */
public class ShoppingOrderInfoPresenter<V extends IShoppingOrderInfoContact.IShoppingOrderInfoView>
        extends BasePresenter<V> implements IShoppingOrderInfoContact.IShoppingOrderInfoPresenter {

    private IShoppingOrderInfoContact.IShoppingOrderInfoModel model;
    /**
     * Held weakly so the presenter does not keep the Context alive. getContext() returns null once
     * the Context has been collected.
     */
    private WeakReference<Context> mContext;

    public ShoppingOrderInfoPresenter(Context context) {
        model = new ShoppingOrderInfoModel();
        mContext = new WeakReference<>(context);
    }

    public Context getContext() {
        return mContext.get();
    }

    @Override
    public void requestOrderInfo(String shopId, String token, String orderId) {
        m obj = new m();
        obj.a("shopId", shopId);
        obj.a("token", token);
        obj.a("orderId", orderId);
        // The bound reference ToastUtils.getInstance(getContext())::showToast is evaluated when
        // the chain is built, so errors use the Context present at subscription. The reply branch
        // calls getContext() again when the reply arrives.
        model.showMyShopOrderDetails(obj)
                .b(b_2.a())
                .a(a_2.a())
                .a(mView.bindAutoDispose())
                .a(baseJson1 -> {
                    if ("000000".equals(baseJson1.getErrCode())) {
                        mView.showOrderInfo(baseJson1.getData());
                    } else {
                        ToastUtils.getInstance(getContext()).showToast(baseJson1.getErrMsg());
                    }
                }, ToastUtils.getInstance(getContext())::showToast);
    }


    @Override
    public void confirmGoods(String shopId, String token, String orderId, String userId) {
        m obj = new m();
        obj.a("orderId", orderId);
        obj.a("shopId", shopId);
        obj.a("token", token);
        obj.a("userId", userId);
        model.confirmGoods(obj)
                .a(new ErrorTransform())
                .b(b_2.a())
                .a(a_2.a())
                .a(mView.bindAutoDispose())
                .a(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        mView.onRefresh();
                    } else {
                        ToastUtils.getInstance(getContext()).showToast(baseJson.getErrMsg());
                    }
                }, ToastUtils.getInstance(getContext())::showToast);
    }


    @Override
    public void rejectGoodsReason(String orderId, String reason, String status, String userId) {
        m obj = new m();
        obj.a("orderId", orderId);
        obj.a("userId", userId);
        // An empty or null reason leaves the key out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(reason)) {
            obj.a("reason", reason);
        }
        obj.a("status", status);
        // shopId and token come from the stored user info, not from the caller, unlike
        // confirmGoods and requestOrderInfo.
        obj.a("shopId", MyApplication.getUserInfo().getShop_id());
        obj.a("token", MyApplication.getUserInfo().getToken());
        model.returnAudit(obj)
                .b(b_2.a())
                .a(a_2.a())
                .a(mView.bindAutoDispose())
                .a(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        mView.onRefresh();
                    } else {
                        ToastUtils.getInstance(getContext()).showToast(baseJson.getErrMsg());
                    }
                }, ToastUtils.getInstance(getContext())::showToast);
    }

    @Override
    public void rejectRefundReason(String orderId, String reason, String status, String userId) {
        m obj = new m();
        obj.a("orderId", orderId);
        obj.a("userId", userId);
        // The same reason rule applies here: an empty or null reason is omitted, and shopId and
        // token come from the stored user info.
        if (!TextUtils.isEmpty(reason)) {
            obj.a("reason", reason);
        }
        obj.a("status", status);
        obj.a("shopId", MyApplication.getUserInfo().getShop_id());
        obj.a("token", MyApplication.getUserInfo().getToken());
        model.examineRefund(obj)
                .b(b_2.a())
                .a(a_2.a())
                .a(mView.bindAutoDispose())
                .a(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        mView.onRefresh();
                    } else {
                        ToastUtils.getInstance(getContext()).showToast(baseJson.getErrMsg());
                    }
                }, ToastUtils.getInstance(getContext())::showToast);
    }

    @Override
    public void completeSelfMentionOrder(String orderId, String shopId, String token) {
        m obj = new m();
        obj.a("orderId", orderId);
        obj.a("shopId", shopId);
        obj.a("token", token);
        model.completeSelfMentionOrder(obj)
                .b(b_2.a())
                .a(a_2.a())
                .a(mView.bindAutoDispose())
                .a(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        mView.onRefresh();
                    } else {
                        ToastUtils.getInstance(getContext()).showToast(baseJson.getErrMsg());
                    }
                }, ToastUtils.getInstance(getContext())::showToast);
    }
}
