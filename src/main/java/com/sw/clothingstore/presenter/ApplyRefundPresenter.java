/*
 * Sends return-goods and cancel-order requests for an order. Both methods build the same JSON body
 * of orderId, reason, token and shopId and send it through the model on an io thread. They observe
 * on the main thread and bind the subscription to the view's lifecycle. Each reports success only
 * for errCode "000000"; any other code or an error calls fail.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IApplyRefundContact;
import com.sw.clothingstore.model.ApplyRefundModel;
import com.sw.clothingstore.ui.activity.ApplyRefundActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * desc   : 申请退货 P层
 */
public class ApplyRefundPresenter extends BasePresenter<ApplyRefundActivity> implements IApplyRefundContact.IApplyRefundPresenter {
    IApplyRefundContact.IApplyRefundModel refundModel = new ApplyRefundModel();

    /**
     * 退货
     *
     * @param orderId
     * @param reason
     * @param token
     * @param shopId
     */
    @Override
    public void refundGoods(String orderId, String reason, String token, String shopId) {
        // Fields are added with addProperty, so a null argument is stored as JSON null rather than
        // skipped.
        JsonObject map = new JsonObject();
        map.addProperty("orderId", orderId);
        map.addProperty("reason", reason);
        map.addProperty("token", token);
        map.addProperty("shopId", shopId);

        // Goes to the model's refundGoods request. refundOrder below differs only in calling the
        // model's refundOrder.
        refundModel.refundGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                            if ("000000".equals(baseJson.getErrCode())) {
                                mView.success();
                            } else {
                                // fail() takes no argument, so neither the server's errMsg nor the
                                // error's cause reaches the view.
                                mView.fail();
                            }
                        },
                        throwable -> mView.fail());
    }

    /**
     * 退单
     *
     * @param orderId
     * @param reason
     * @param token
     * @param shopId
     */
    @Override
    public void refundOrder(String orderId, String reason, String token, String shopId) {
        JsonObject map = new JsonObject();
        map.addProperty("orderId", orderId);
        map.addProperty("reason", reason);
        map.addProperty("token", token);
        map.addProperty("shopId", shopId);

        refundModel.refundOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                            if ("000000".equals(baseJson.getErrCode())) {
                                mView.success();
                            } else {
                                mView.fail();
                            }
                        },
                        throwable -> mView.fail());
    }
}
