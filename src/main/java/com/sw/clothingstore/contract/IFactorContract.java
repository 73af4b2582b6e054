/*
 * Defines a paged factory list. The presenter takes a page number and an isMore flag. The model
 * offers two Observables of BaseResultArray of RecommendFactoryBean, one keyed by page number and
 * one by a JsonObject.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;

import io.reactivex.Observable;

import java.util.List;

public interface IFactorContract {
    interface IFactorView extends BaseView {
        void onFail(String msg);

        void getDataSuccess(List<RecommendFactoryBean> recommendFactoryBeans);

        void getMoreData(List<RecommendFactoryBean> recommendFactoryBeans);

        /**
         * Overloads getDataSuccess with an extra String; Java picks the version by argument count.
         */
        void getDataSuccess(List<RecommendFactoryBean> recommendFactoryBeans, String str);
    }

    interface IFactorPresenter {
        public void getData(int pageNum, boolean isMore);
    }

    interface IFactorModel {
        public Observable<BaseResultArray<RecommendFactoryBean>> allFactory(int pageNum);

        public Observable<BaseResultArray<RecommendFactoryBean>> findFactories(JsonObject jsonObject);
    }
}
