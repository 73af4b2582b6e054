/*
 * Handles phone binding after a WeChat login. sendSmsCode requests a verification code for a
 * mobile number. wxBindOrRegister sends the WeChat openId together with the phone, password and
 * code to bind or register. Both run the request on an io thread, observe on the main thread, and
 * tie the subscription to the activity's lifecycle. A successful bind stores the returned user
 * through SPUtils and on MyApplication before telling the view.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.UserInfo;
import com.sw.clothingstore.contract.IBindPhoneContact;
import com.sw.clothingstore.model.BindPhoneModel;
import com.sw.clothingstore.ui.activity.BindPhoneActivity;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindPhonePresenter extends BasePresenter<BindPhoneActivity> implements IBindPhoneContact.IBindPhonePresenter {

    private BindPhoneModel model = new BindPhoneModel();


    @Override
    public void sendSmsCode(String mobile) {
        // Only errCode "000000" counts as sent. Any other code, or a request error, calls
        // onGetSmsCodeFail with no detail.
        model.getSmsCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    //发送短信验证码
                    if ("000000".equals(result.getErrCode())) {
                        mView.onGetSmsCodeSuccess();
                    } else {
                        mView.onGetSmsCodeFail();
                    }
                }, throwable -> mView.onGetSmsCodeFail());
    }

    @Override
    public void wxBindOrRegister(String openId, String type,String mobile,String ownerName, String avatar, String password, String confirmPassword, String smsCode) {
        // All eight arguments go into the JSON body as given, including both password and
        // confirmPassword. This method makes no check on them before sending.
        JsonObject map = new JsonObject();
        map.addProperty("openId", openId);
        map.addProperty("type", type);
        map.addProperty("mobile", mobile);
        map.addProperty("ownerName", ownerName);
        map.addProperty("avatar", avatar);
        map.addProperty("password", password);
        map.addProperty("confirmPassword", confirmPassword);
        map.addProperty("smsCode", smsCode);
        // The error handler is a method reference, so ToastUtils.getInstance(mView) is evaluated
        // once when subscribe is called, not when an error arrives.
        model.wxBind(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    // On success, shop_id, token, userName, avatar and shop_type are saved under
                    // these keys and the user is set on MyApplication before onSuccess. Any other
                    // errCode shows the server's message, as thrown errors do.
                    if ("000000".equals(result.getErrCode())) {
                        //保存用户信息
                        UserInfo userInfo = result.getData();
                        SPUtils.put(mView, "shop_id", userInfo.getShop_id());
                        SPUtils.put(mView, "token", userInfo.getToken());
                        SPUtils.put(mView, "userName", userInfo.getUserName());
                        // A null avatar is saved as an empty string instead.
                        if (userInfo.getAvatar() == null) {
                            SPUtils.put(mView, "avatar", "");
                        } else {
                            SPUtils.put(mView, "avatar", userInfo.getAvatar());
                        }
                        SPUtils.put(mView, "shop_type", userInfo.getShop_type());
                        // Set after the preference writes and before onSuccess, so the user is
                        // already on MyApplication when the view's success handler runs.
                        MyApplication.setUserInfo(userInfo);
                        mView.onSuccess();
                    } else {
                        ToastUtils.getInstance(mView).showToast(result.getErrMsg());
                    }
                }, ToastUtils.getInstance(mView)::showToast);
    }
}
