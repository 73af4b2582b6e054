/*
 * Defines account login and the first-login phone binding handoff. The view supplies mobile and
 * password and receives validation and failure callbacks. The model returns a typed BaseJson of
 * UserInfo for one login path and an untyped BaseResultEntity for the other.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseResultEntity;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface ILoginContract {
    interface ILoginView extends BaseView {
        void bindPhone(Map<String, String> params);       //初次登录绑定手机号码

        void deposit();               //未存入session

        String getMobile();

        String getPassword();

        void onEmptyMobile();

        void onMobileError();

        void onEmptyPassword();

        void onLoginFail();

        void onEmptySmsCode();

        void onLoginFail(String message);

        void onGetSmsCodeSuccess();
    }

    interface ILoginPresenter {
        void wxLogin();

        /**
         * Takes no arguments, so its input has to come from outside the call, for instance the
         * view's getMobile and getPassword.
         */
        void login();
    }

    interface ILoginModel {
        Observable<BaseJson<UserInfo>> wxLogin(JsonObject jsonObject);

        Observable<BaseResultEntity> login(JsonObject jsonObject);
    }
}
