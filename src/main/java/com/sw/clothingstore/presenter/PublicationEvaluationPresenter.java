/*
 * Submits an order review. commentOrder rejects empty text locally with a toast; otherwise it
 * sends all its arguments as one JSON object and either tells the view of success or toasts the
 * server message or error. The view is the concrete activity, which also serves as the context for
 * ToastUtils.
 */
package com.sw.clothingstore.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IPublicationEvaluationContact;
import com.sw.clothingstore.model.PublicationEvaluationModel;
import com.sw.clothingstore.ui.activity.PublicationEvaluationActivity;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布评价
 */
public class PublicationEvaluationPresenter extends BasePresenter<PublicationEvaluationActivity> implements IPublicationEvaluationContact.IPublicationEvaluationPresenter {

    private IPublicationEvaluationContact.IPublicationEvaluationModel mModel = new PublicationEvaluationModel();

    @Override
    public void commentOrder(String shopId, String token, String commentImg, String comment, String purchasedProductId, String orderId, String commodityId) {
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.getInstance(mView).showToast("\u8bc4\u4ef7\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // Gson's addProperty stores a null argument as JSON null, so a null commentImg, for
        // example, is still sent as a key with a null value.
        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        params.addProperty("token", token);
        params.addProperty("commentImg", commentImg);
        params.addProperty("comment", comment);
        params.addProperty("purchasedProductId", purchasedProductId);
        params.addProperty("orderId", orderId);
        params.addProperty("commodityId", commodityId);

        // The error consumer's ToastUtils instance is fetched when subscribe is called, and a
        // network error is shown through its showToast.
        mModel.commentOrder(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose()).subscribe(baseJson -> {
            if ("000000".equals(baseJson.getErrCode())) {
                mView.onSuccess();
            } else {
                ToastUtils.getInstance(mView).showToast(baseJson.getErrMsg());
            }

        }, ToastUtils.getInstance(mView)::showToast);
    }
}
