/*
 * Defines home page loading. The presenter takes a user id, and the model returns a whole
 * HomeDetailBean for a JsonObject.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.home.HomeDetailBean;

import io.reactivex.Observable;

public interface IHomeContract {
    /**
     * 主页
     */
    interface IHomeView extends BaseView {
        void onFail(String msg);

        void onFail();

        /**
         * Receives only the nested DataBean, not the HomeDetailBean the model returns.
         */
        void getDataSuccess(HomeDetailBean.DataBean data);
    }

    interface IHomePresenter {
        void getData(String userId);
    }

    interface IHomeModel {
        Observable<HomeDetailBean> getHomeData(JsonObject jsonObject);
    }
}
