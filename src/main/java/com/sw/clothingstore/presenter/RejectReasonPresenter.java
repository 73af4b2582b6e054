/*
 * Sends a rejection of a goods return or of a refund, with its reason, to one of two model calls.
 * Before sending, it adds the shop id and token from MyApplication's current user info. Both
 * requests share onResult, which subscribes on the io scheduler and observes on the main thread.
 * onResult tells the view of success and otherwise toasts the server message or the error.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IRejectReasonContact;
import com.sw.clothingstore.model.RejectReasonModel;
import com.sw.clothingstore.ui.activity.RejectReasonActivity;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class RejectReasonPresenter extends BasePresenter<RejectReasonActivity> implements IRejectReasonContact.IRejectReasonPresenter {

    IRejectReasonContact.IRejectReasonModel reasonModel = new RejectReasonModel();

    /**
     * Returns the Disposable from subscribe, which the two callers do not keep.
     */
    private Disposable onResult(Observable<BaseJson> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    // Only '000000' counts as success; any other code shows errMsg as a toast, and
                    // onSuccess is not called.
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
        JsonObject params = new JsonObject();
        params.addProperty("orderId", orderId);
        params.addProperty("reason", reason);
        params.addProperty("status", status);
        params.addProperty("userId", userId);
        // shopId and token are read at call time from MyApplication.getUserInfo(), so they reflect
        // the user info present when the request is built.
        params.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        params.addProperty("token", MyApplication.getUserInfo().getToken());
        onResult(reasonModel.returnAudit(params));
    }

    @Override
    public void rejectRefundReason(String orderId, String reason,
                                   String status, String userId) {
        JsonObject params = new JsonObject();
        params.addProperty("orderId", orderId);
        params.addProperty("reason", reason);
        params.addProperty("status", status);
        params.addProperty("userId", userId);
        params.addProperty("shopId", MyApplication.getUserInfo().getShop_id());
        params.addProperty("token", MyApplication.getUserInfo().getToken());
        // Same payload as rejectGoodsReason; only the model call differs, examineRefund instead of
        // returnAudit.
        onResult(reasonModel.examineRefund(params));
    }
}
