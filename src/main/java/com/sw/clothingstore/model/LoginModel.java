/*
 * Covers four login-related requests. getSmsCode sends the phone string to sendMessage, login and
 * wxLogin post a JsonObject to getApi(), and smsCodesLogin posts to sMsCodeLogin.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseResultEntity;
import com.sw.clothingstore.bean.UserInfo;
import com.sw.clothingstore.contract.ILoginContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class LoginModel implements ILoginContract.ILoginModel {
    public Observable<BaseJson> getSmsCode(String params) {
        return RetrofitClient.getInstance().getApi().sendMessage(params);
    }

    @Override
    public Observable<BaseResultEntity> login(JsonObject params) {
        return RetrofitClient.getInstance().getApi().login(params);
    }

    @Override
    public Observable<BaseJson<UserInfo>> wxLogin(JsonObject params) {
        return RetrofitClient.getInstance().getApi().wxLogin(params);
    }

    /**
     * Unlike the other three methods, this one goes through getNewApi(), yet it has the same raw
     * BaseResultEntity return type as login.
     */
    public Observable<BaseResultEntity> smsCodesLogin(JsonObject params) {
        return RetrofitClient.getInstance().getNewApi().sMsCodeLogin(params);
    }
}
