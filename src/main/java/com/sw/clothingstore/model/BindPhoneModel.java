/*
 * getSmsCode sends the bare phone string to sendMessage, and wxBind posts the JsonObject to
 * wxBind, whose reply is typed as BaseJson<UserInfo> rather than the untyped BaseJson.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.UserInfo;
import com.sw.clothingstore.contract.IBindPhoneContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class BindPhoneModel implements IBindPhoneContact.IBindPhoneModel {
    @Override
    public Observable<BaseJson> getSmsCode(String phone) {
        return RetrofitClient.getInstance().getApi().sendMessage(phone);
    }

    @Override
    public Observable<BaseJson<UserInfo>> wxBind(JsonObject params) {
        return RetrofitClient.getInstance().getApi().wxBind(params);
    }
}
