/*
 * Declares the logout contract. The presenter's logout takes no arguments, while the model's
 * logout sends a JsonObject and returns an Observable of BaseJson. The view gets logout or a
 * Throwable.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface ISettingContact {

    interface ISettingView extends BaseView {

        void logout();

        void onFail(Throwable throwable);
    }

    interface ISettingPresenter {

        /** 退出登录
         *
         */
        void logout();

    }

    interface ISettingModel {

        Observable<BaseJson> logout(@Body JsonObject body);
    }
}
