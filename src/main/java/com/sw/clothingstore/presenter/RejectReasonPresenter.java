package com.sw.clothingstore.presenter;

import b.c.a.m;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IRejectReasonContact;
import com.sw.clothingstore.model.RejectReasonModel;
import com.sw.clothingstore.ui.activity.RejectReasonActivity;
import com.sw.clothingstore.utils.ToastUtils;

import d.a.d0.c.a_2;
import d.a.e0.b_2;
import d.a.q;

public class RejectReasonPresenter extends BasePresenter<RejectReasonActivity> implements IRejectReasonContact.IRejectReasonPresenter {

    IRejectReasonContact.IRejectReasonModel reasonModel = new RejectReasonModel();

    /**
     * Shared by both reject calls. Only 000000 calls onSuccess; any other code shows errMsg as a
     * toast, and thrown errors go to the same toast. The subscription's lifetime is left to
     * bindAutoDispose.
     */
    private b_2 onResult(q<BaseJson> observable) {
        return observable.b(d.a.m0.b_2.a())
                .a(a_2.a()).a(mView.bindAutoDispose())
                .a(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        mView.onSuccess();
                    } else {
                        ToastUtils.getInstance(mView).showToast(baseJson.getErrMsg());
                    }
                }, ToastUtils.getInstance(mView)::showToast);
    }


    @Override
    public void rejectGoodsReason(String orderId, String reason,
                                  String status, String userId) {
        m params = new m();
        params.a("orderId", orderId);
        params.a("reason", reason);
        params.a("status", status);
        params.a("userId", userId);
        // shopId and token are read from MyApplication.getUserInfo() at call time, not from the
        // caller. User info must be available before either method runs.
        params.a("shopId", MyApplication.getUserInfo().getShop_id());
        params.a("token", MyApplication.getUserInfo().getToken());
        onResult(reasonModel.returnAudit(params));
    }

    @Override
    public void rejectRefundReason(String orderId, String reason,
                                   String status, String userId) {
        m params = new m();
        params.a("orderId", orderId);
        params.a("reason", reason);
        params.a("status", status);
        params.a("userId", userId);
        params.a("shopId", MyApplication.getUserInfo().getShop_id());
        params.a("token", MyApplication.getUserInfo().getToken());
        // Sends the same parameters as rejectGoodsReason. Only the model call differs.
        onResult(reasonModel.examineRefund(params));
    }
}
