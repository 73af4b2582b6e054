package com.sw.clothingstore.contract;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;

import d.a.q;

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

        q<BaseJson> logout(@Body m body);
    }
}
