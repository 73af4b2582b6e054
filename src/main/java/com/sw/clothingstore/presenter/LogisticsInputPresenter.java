package com.sw.clothingstore.presenter;

import android.text.TextUtils;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.ILogisticsInputContact;
import com.sw.clothingstore.model.LogisticsInputModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.ui.activity.LogisticsInputActivity;
import com.sw.clothingstore.utils.ToastUtils;

import d.a.d0.c.a_2;
import d.a.m0.b_2;
import d.a.q;

public class LogisticsInputPresenter extends BasePresenter<LogisticsInputActivity> implements ILogisticsInputContact.ILogisticsInputPresenter {

    private ILogisticsInputContact.ILogisticsInputModel model = new LogisticsInputModel();

    @Override
    public void findAllExpress(String shopId, String token) {
        m params = new m();
        params.a("token",token);
        params.a("shopId",shopId);
        // Success gives the express list to setList. Any error is shown as a toast.
        model.findAllExpress(params).a(new ErrorTransform()).b(b_2.a()).a(a_2.a())
                .a(mView.bindAutoDispose()).a(
                        baseFindAllExpress -> {
                            mView.setList(baseFindAllExpress.getData());
                        },
                        ToastUtils.getInstance(mView)::showToast
                );
    }

    /**
     * 录入物流信息
     * @param orderId
     * @param token
     * @param shopId
     * @param courierNumber
     * @param logisticsCompany
     * @param isNew
     */
    @Override
    public void inputLogisticsMsg(String orderId, String token, String shopId, String courierNumber, String logisticsCompany,boolean isNew    ) {
        // Courier number is checked before company. Only the first missing field is reported, and
        // no request is sent.
        if(TextUtils.isEmpty(courierNumber)){
            mView.unWriteMsg();
            return ;
        }
        if(TextUtils.isEmpty(logisticsCompany)){
            mView.unSelectCompany();
            return ;
        }
        m params = new m();
        params.a("orderId",orderId);
        params.a("token",token);
        params.a("shopId",shopId);
        // A new record sends the number as "logisticsNo" to insertLogistics. An edit sends it as
        // "courierNumber" to logisticsMsg. Both send "logisticsCompany".
        if(isNew){
            params.a("logisticsNo",courierNumber);
        }else{
            params.a("courierNumber",courierNumber);
        }
        params.a("logisticsCompany",logisticsCompany);
        q<BaseJson> request = isNew?model.insertLogistics(params):model.logisticsMsg(params);

        // No ErrorTransform in this chain, so errCode is checked here. Any code other than
        // "000000" becomes a Throwable holding errMsg, passed to the same fail handler as stream
        // errors.
        request.b(b_2.a()).a(a_2.a()).a(mView.bindAutoDispose())
                .a(
                        s -> {
                            if("000000".equals(s.getErrCode())){
                                mView.success();
                            }else {
                                mView.fail(new Throwable(s.getErrMsg()));
                            }
                        },mView::fail
                );
    }


}
