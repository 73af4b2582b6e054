/*
 * Defines binding a phone number after an SMS code. The presenter requests the code and then binds
 * or registers, and the model returns a typed BaseJson of UserInfo for the bind.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface IBindPhoneContact {
    interface IBindPhoneView extends BaseView {
        void getSmsCode();

        void onSuccess();

        void onGetSmsCodeSuccess();

        void onGetSmsCodeFail();
    }

    interface IBindPhonePresenter {
        void sendSmsCode(String mobile);

        /**
         * All eight parameters are strings, so arguments passed in the wrong order still compile;
         * callers must follow this declared order.
         */
        void wxBindOrRegister(String mobile, String code, String password, String headImgUrl,String nickName,String sex, String openId,String unionId);
    }

    interface IBindPhoneModel {
        Observable<BaseJson> getSmsCode(String mobile);

        Observable<BaseJson<UserInfo>> wxBind(@Body JsonObject jsonObject);
    }
}
