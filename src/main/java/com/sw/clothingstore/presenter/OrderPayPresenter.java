package com.sw.clothingstore.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import b.c.a.m;
import b.f.a.a.e.a_2;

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

import d.a.m0.b_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for paying an order. The view is cast to Activity for the Alipay task and to Context
 * for toasts and the WeChat API.
 */
public class OrderPayPresenter extends BasePresenter<OrderPayActivity> implements IOrderPayContact.IOrderPayPresenter {

    IOrderPayContact.IOrderPayModel payModel = new OrderPayModel();

    /**
     * 支付宝支付
     * @param orderPayBean
     */
    @Override
    public void alipay(OrderPayBean orderPayBean) {
        Map<String,Object> params = new HashMap<>();
        params.put("body","body");
        params.put("subject",mView.getString(R.string.app_name));
        params.put("totalAmount", String.valueOf(orderPayBean.getAllAmount()));
        params.put("outTradeNo",orderPayBean.getOrderId());
        payModel.requestAliPayNo(params)
                .f(json -> {
                    // "000000" is the success code. Any other code is thrown so that the error
                    // handler below shows errMsg and calls onFail.
                    if("000000".equals(json.getErrCode())) {
                        PayTask alipay = new PayTask((Activity)mView);
                        // payV2 blocks until the user leaves the Alipay screen, so it has to stay
                        // in this mapping step and must not run on the main thread.
                        Map<String,String> map = alipay.payV2(String.valueOf(json.getData()),true);
                        return map;
                    } else {
                        throw new RuntimeException(json.getErrMsg());
                    }
                })
                .a(RxScheduler.Obs_io_main())
                .a(mView.bindAutoDispose())
                .a(map -> {
                    // In the Alipay result map, resultStatus "9000" means paid. Every other status
                    // counts as a failure and shows the SDK's memo text.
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
     * Fetches fresh payment data for orderId. "001005" sends the user to login, logs out, and
     * closes the current screen unless it is MainActivity.
     */
    public void getNewOrderPay(String orderId) {
        payModel.getOrderPayNew(orderId)
                .a(RxScheduler.Obs_io_main())
                .a(mView.bindAutoDispose())
                .a(json -> {
                    if("000000".equals(json.getErrCode())) {
                        mView.getNewPay(json.getData());
                    } else if("001005".equals(json.getErrCode())) {
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        // The start uses the application Context, which Android only allows with
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getInstance().startActivity(intent);
                        MyApplication.logout();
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
        // token and shopId come from the stored user info, not from orderPayBean.
        m params = new m();
        params.a("token", MyApplication.getUserInfo().getToken());
        params.a("shopId",MyApplication.getUserInfo().getShop_id());
        params.a("goodsName",mView.getString(R.string.app_name));
        params.a("money",orderPayBean.getAllAmount());
        params.a("outTradeNo",orderPayBean.getOrderId());
        payModel.requestWxPayNo(params)
                .b(b_2.a())
                .a(d.a.d0.c.a_2.a())
                .a(mView.bindAutoDispose())
                .a(json -> {
                    // Copies the server-signed pay map into the request. The timestamp is sent as
                    // a string. This method only launches the request; errors before the launch
                    // call onFail.
                    a_2 payRequest = new a_2();
                    WxPayBean.PayMapBean bean = json.getData().getPayMap();

                    payRequest.c = bean.getAppId();
                    payRequest.d = bean.getPartnerId();
                    payRequest.e = bean.getPrepayId();
                    payRequest.f = bean.getNonceStr();
                    payRequest.g = String.valueOf(bean.getTimeStamp());
                    payRequest.h = bean.getPackageX();
                    payRequest.i = bean.getPaySign();
                    payRequest.l = "MD5";
                    payModel.getIwxapi((Context) mView).a(payRequest);
                }, throwable -> mView.onFail());
        }
}
