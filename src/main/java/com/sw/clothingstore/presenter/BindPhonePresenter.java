package com.sw.clothingstore.presenter;

import b.c.a.m;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.UserInfo;
import com.sw.clothingstore.contract.IBindPhoneContact;
import com.sw.clothingstore.model.BindPhoneModel;
import com.sw.clothingstore.ui.activity.BindPhoneActivity;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;

import d.a.d0.c.a_2;
import d.a.m0.b_2;

public class BindPhonePresenter extends BasePresenter<BindPhoneActivity> implements IBindPhoneContact.IBindPhonePresenter {

    private BindPhoneModel model = new BindPhoneModel();


    @Override
    public void sendSmsCode(String mobile) {
        // Only errCode "000000" is success. Other codes and thrown errors both call
        // onGetSmsCodeFail.
        model.getSmsCode(mobile)
                .b(b_2.a())
                .a(a_2.a())
                .a(mView.bindAutoDispose())
                .a(result -> {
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
        // Every argument is sent as given, and no field is checked here before the request.
        m map = new m();
        map.a("openId", openId);
        map.a("type", type);
        map.a("mobile", mobile);
        map.a("ownerName", ownerName);
        map.a("avatar", avatar);
        map.a("password", password);
        map.a("confirmPassword", confirmPassword);
        map.a("smsCode", smsCode);
        model.wxBind(map)
                .b(b_2.a())
                .a(a_2.a())
                .a(mView.bindAutoDispose())
                .a(result -> {
                    // On success, shop_id, token, userName, avatar and shop_type are saved under
                    // these keys and the user is set on MyApplication before onSuccess. Any other
                    // errCode calls nothing on the view; only thrown errors reach the toast.
                    if ("000000".equals(result.getErrCode())) {
                        //保存用户信息
                        UserInfo userInfo = result.getData();
                        SPUtils.put(mView, "shop_id", userInfo.getShop_id());
                        SPUtils.put(mView, "token", userInfo.getToken());
                        SPUtils.put(mView, "userName", userInfo.getUserName());
                        // A null avatar is stored as an empty string.
                        if (userInfo.getAvatar() == null) {
                            SPUtils.put(mView, "avatar", "");
                        } else {
                            SPUtils.put(mView, "avatar", userInfo.getAvatar());
                        }
                        SPUtils.put(mView, "shop_type", userInfo.getShop_type());
                        MyApplication.setUserInfo(userInfo);
                        mView.onSuccess();
                    }
                }, ToastUtils.getInstance(mView)::showToast);
    }
}
