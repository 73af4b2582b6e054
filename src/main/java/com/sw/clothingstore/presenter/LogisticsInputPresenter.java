/*
 * Drives the logistics input screen. findAllExpress loads the express company list for the view,
 * and inputLogisticsMsg checks the courier number and company, then submits them. isNew chooses
 * both the endpoint (insertLogistics or logisticsMsg) and the JSON key for the number
 * ("logisticsNo" or "courierNumber"). A "000000" reply calls success; any other code or a thrown
 * error calls fail.
 */
package com.sw.clothingstore.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.ILogisticsInputContact;
import com.sw.clothingstore.model.LogisticsInputModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.ui.activity.LogisticsInputActivity;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class LogisticsInputPresenter extends BasePresenter<LogisticsInputActivity> implements ILogisticsInputContact.ILogisticsInputPresenter {

    /**
     * The model is created here and not passed in, so every instance uses LogisticsInputModel.
     */
    private ILogisticsInputContact.ILogisticsInputModel model = new LogisticsInputModel();

    @Override
    public void findAllExpress(String shopId, String token) {
        JsonObject params = new JsonObject();
        params.addProperty("token",token);
        params.addProperty("shopId",shopId);
        model.findAllExpress(params).compose(new ErrorTransform<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(
                        baseFindAllExpress -> {
                            // The company list goes to setList; errors are shown as a toast tied
                            // to the activity.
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
        // The courier number is checked before the company, so with both empty only unWriteMsg
        // fires. In either case no request is sent.
        if(TextUtils.isEmpty(courierNumber)){
            mView.unWriteMsg();
            return ;
        }
        if(TextUtils.isEmpty(logisticsCompany)){
            mView.unSelectCompany();
            return ;
        }
        JsonObject params = new JsonObject();
        params.addProperty("orderId",orderId);
        params.addProperty("token",token);
        params.addProperty("shopId",shopId);
        // For example, with isNew=true the number "123" is sent as {"logisticsNo":"123"} to
        // insertLogistics; with false it is sent as "courierNumber" to logisticsMsg.
        if(isNew){
            params.addProperty("logisticsNo",courierNumber);
        }else{
            params.addProperty("courierNumber",courierNumber);
        }
        params.addProperty("logisticsCompany",logisticsCompany);
        Observable<BaseJson> request = isNew?model.insertLogistics(params):model.logisticsMsg(params);

        // No ErrorTransform is applied here, so the success lambda checks errCode itself. A
        // failure code is wrapped in a Throwable carrying the server message, so fail handles both
        // failure paths with one signature.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(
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
