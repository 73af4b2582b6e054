/*
 * Presenter for the order payment screen: it asks the server for payment data through the model
 * and hands it to the Alipay or WeChat SDK. For Alipay, the server's signed order string goes to
 * PayTask.payV2, and the result map's status decides between onSuccess and onFail. For WeChat, the
 * server's signed pay map is copied into a PayReq and sent through the IWXAPI that the model
 * supplies; the outcome of the payment itself is not seen here. getNewOrderPay fetches the current
 * payment data for an order and sends the user to login when the server reports the session code.
 * The view is cast to Activity and Context, so it must be an Activity.
 */
package com.sw.clothingstore.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import com.alipay.sdk.app.PayTask;
import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.OrderPayBean;
import com.sw.clothingstore.bean.WxPayBean;
import com.sw.clothingstore.contract.IOrderPayContact;
import com.sw.clothingstore.model.OrderPayModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.ui.activity.LoginActivity;
import com.sw.clothingstore.ui.activity.MainActivity;
import com.sw.clothingstore.ui.activity.OrderPayActivity;
import com.sw.clothingstore.utils.ActivityManagerUtil;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OrderPayPresenter extends BasePresenter<OrderPayActivity> implements IOrderPayContact.IOrderPayPresenter {

    /**
     * Supplies the Alipay order-string request, the new-payment query, the WeChat pay request and
     * the IWXAPI instance used to launch WeChat.
     */
    IOrderPayContact.IOrderPayModel payModel = new OrderPayModel();

    /**
     * 支付宝支付
     * @param orderPayBean
     */
    @Override
    public void alipay(OrderPayBean orderPayBean) {
        // The server builds and signs the Alipay order from these fields; subject is the app name
        // and outTradeNo ties the payment to this order.
        Map<String,String> params = new HashMap<>();
        params.put("body","body");
        params.put("subject",mView.getString(R.string.app_name));
        params.put("totalAmount", String.valueOf(orderPayBean.getAllAmount()));
        params.put("outTradeNo",orderPayBean.getOrderId());
        payModel.requestAliPayNo(params)
                .map(json -> {
                    // A server error code is turned into a thrown RuntimeException, so it reaches
                    // the error callback, which calls onFail and toasts the server's message.
                    if("000000".equals(json.getErrCode())) {
                        PayTask alipay = new PayTask((Activity)mView);
                        // payV2 blocks until the user leaves the Alipay flow; calling it in map
                        // keeps it upstream of RxScheduler.Obs_io_main() rather than in the
                        // subscriber. The second argument asks the SDK to show its loading UI.
                        Map<String,String> map = alipay.payV2(String.valueOf(json.getData()),true);
                        return map;
                    } else {
                        throw new RuntimeException(json.getErrMsg());
                    }
                })
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(map -> {
                    // Alipay reports success as resultStatus "9000"; any other status, including a
                    // cancel, counts as failure and shows the SDK's memo text.
                    if("9000".equals(map.get("resultStatus"))) {
                        mView.onSuccess();
                    } else {
                        mView.onFail();
                        ToastUtils.getInstance((Context) mView).showToast(map.get("memo"));
                    }
                }, throwable -> {
                    mView.onFail();
                    ToastUtils.getInstance((Context) mView).showToast(throwable.getMessage());
                });
    }

    /**
     * Result codes: "000000" passes the data to getNewPay, "001005" is treated as an expired
     * session, and any other code calls onFail without a toast, unlike network errors, which toast
     * the exception message.
     */
    public void getNewOrderPay(String orderId) {
        payModel.getOrderPayNew(orderId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if("000000".equals(json.getErrCode())) {
                        mView.getNewPay(json.getData());
                    } else if("001005".equals(json.getErrCode())) {
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        // The intent is started from the application context, not an Activity, so
                        // Android requires FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getInstance().startActivity(intent);
                        MyApplication.logout();
                        // Whatever screen is on top is closed after logout, except MainActivity,
                        // which stays below the login screen.
                        Activity activity = ActivityManagerUtil.getAppManager().currentActivity();
                        if (!(activity instanceof MainActivity)) {
                            activity.finish();
                        }
                    } else {
                        mView.onFail();
                    }
                }, throwable -> {
                    mView.onFail();
                    ToastUtils.getInstance((Context) mView).showToast(throwable.getMessage());
                });
    }

    /**
     * 微信支付
     * @param orderPayBean
     */
    @Override
    public void wxPay(OrderPayBean orderPayBean) {
        // Unlike the Alipay request, the token and shop id are taken from the stored user info and
        // sent with the order id and amount.
        JsonObject params = new JsonObject();
        params.addProperty("token", MyApplication.getUserInfo().getToken());
        params.addProperty("shopId",MyApplication.getUserInfo().getShop_id());
        params.addProperty("goodsName",mView.getString(R.string.app_name));
        params.addProperty("money",orderPayBean.getAllAmount());
        params.addProperty("outTradeNo",orderPayBean.getOrderId());
        payModel.requestWxPayNo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    // Copies the server-signed pay map into the request. The timestamp is sent as
                    // a string. This method only launches the request; errors before the launch
                    // call onFail, and so does an SDK that can't hand it to WeChat (no WeChat app).
                    PayReq payRequest = new PayReq();
                    WxPayBean.PayMapBean bean = json.getData().getPayMap();

                    payRequest.appId = bean.getAppId();
                    payRequest.partnerId = bean.getPartnerId();
                    payRequest.prepayId = bean.getPrepayId();
                    payRequest.nonceStr = bean.getNonceStr();
                    payRequest.timeStamp = String.valueOf(bean.getTimeStamp());
                    payRequest.packageValue = bean.getPackageX();
                    payRequest.sign = bean.getPaySign();
                    // The sign type is fixed to MD5; WeChat checks the sign field with this type,
                    // so it has to match how the server signed the map.
                    payRequest.signType = "MD5";
                    if (!payModel.getIwxapi((Context) mView).sendReq(payRequest)) {
                        mView.onFail();
                        ToastUtils.getInstance((Context) mView).showToast(mView.getString(R.string.please_install_wx));
                    }
                }, throwable -> mView.onFail());
        }
}
