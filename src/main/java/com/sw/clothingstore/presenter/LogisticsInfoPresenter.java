package com.sw.clothingstore.presenter;

import b.c.a.m;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.ILogisticsInfoContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.ui.activity.LogisticsInfoActivity;

import d.a.d0.c.a_2;
import d.a.m0.b_2;

/**
 * Presenter for order logistics. The model is passed in through the constructor.
 */
public class LogisticsInfoPresenter extends BasePresenter<LogisticsInfoActivity> implements ILogisticsInfoContact.ILogisticsInfoPresenter {
    private ILogisticsInfoContact.ILogisticsInfoModel infoModel;
    public LogisticsInfoPresenter(ILogisticsInfoContact.ILogisticsInfoModel infoModel){
        this.infoModel = infoModel;
    }
    @Override
    public void logisticsAll(String shopId, String token, String orderId) {
        m params = new m();
        params.a("shopId",shopId);
        params.a("token",token);
        params.a("orderId",orderId);
        // No errCode check here. Any response reaching the success lambda goes to onSuccess, with
        // ErrorTransform placed ahead of it in the chain.
        infoModel.logisticsAll(params).a(new ErrorTransform()).b(b_2.a()).a(a_2.a())
                .a(mView.bindAutoDispose()).a(
                        baseResultEntity -> {
                            mView.onSuccess(baseResultEntity.getData());
                        },
                        mView::onFail
                );
    }
}
