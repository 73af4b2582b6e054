package com.sw.clothingstore.contract;

import b.c.a.m;

import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;

import d.a.q;

import java.util.List;

public interface IFactorContract {
    interface IFactorView extends BaseView {
        void onFail(String msg);

        void getDataSuccess(List<RecommendFactoryBean> recommendFactoryBeans);

        void getMoreData(List<RecommendFactoryBean> recommendFactoryBeans);

        /**
         * This overload also passes a string next to the list; implementers must handle both
         * getDataSuccess forms.
         */
        void getDataSuccess(List<RecommendFactoryBean> recommendFactoryBeans, String str);
    }

    interface IFactorPresenter {
        public void getData(int pageNum, boolean isMore);
    }

    interface IFactorModel {
        /**
         * allFactory takes only the page number, while findFactories takes a request object
         * instead.
         */
        public q<BaseResultArray<RecommendFactoryBean>> allFactory(int pageNum);

        public q<BaseResultArray<RecommendFactoryBean>> findFactories(m jsonObject);
    }
}
