package com.sw.clothingstore.presenter;

import android.text.TextUtils;

import b.c.a.m;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IPublicationEvaluationContact;
import com.sw.clothingstore.model.PublicationEvaluationModel;
import com.sw.clothingstore.ui.activity.PublicationEvaluationActivity;
import com.sw.clothingstore.utils.ToastUtils;

import d.a.d0.c.a_2;
import d.a.m0.b_2;

/**
 * 发布评价
 */
public class PublicationEvaluationPresenter extends BasePresenter<PublicationEvaluationActivity> implements IPublicationEvaluationContact.IPublicationEvaluationPresenter {

    private IPublicationEvaluationContact.IPublicationEvaluationModel mModel = new PublicationEvaluationModel();

    @Override
    public void commentOrder(String shopId, String token, String commentImg, String comment, String purchasedProductId, String orderId, String commodityId) {
        // A null or empty comment stops here with a toast. The other fields are sent as given,
        // with no check.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.getInstance(mView).showToast("\u8bc4\u4ef7\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        m params = new m();
        params.a("shopId", shopId);
        params.a("token", token);
        params.a("commentImg", commentImg);
        params.a("comment", comment);
        params.a("purchasedProductId", purchasedProductId);
        params.a("orderId", orderId);
        params.a("commodityId", commodityId);

        // Only 000000 reaches onSuccess. A bad code shows errMsg as a toast, and a thrown error
        // goes to the same toast.
        mModel.commentOrder(params).b(b_2.a()).a(a_2.a()).a(mView.bindAutoDispose()).a(baseJson -> {
            if ("000000".equals(baseJson.getErrCode())) {
                mView.onSuccess();
            } else {
                ToastUtils.getInstance(mView).showToast(baseJson.getErrMsg());
            }

        }, ToastUtils.getInstance(mView)::showToast);
    }
}
