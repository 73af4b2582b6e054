package com.sw.clothingstore.contract;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;

import d.a.q;

import java.util.List;

public interface ISearchContract {

    interface ISearchView extends BaseView {

        void setCommodities(List<CommodityBean> list);

        void setFactories(List<RecommendFactoryBean> list);

        /**
         * One failure callback serves both searches, and it does not say which search failed.
         */
        void onFail(String msg);
    }

    interface ISearchPresenter {

        /**
         * Factory and commodity searches take identical arguments, so swapping the two calls
         * compiles.
         */
        void searchFactories(String userId, String token, String keyword, String sort, int count, boolean isSort);

        void searchCommodities(String userId, String token, String keyword, String sort, int count, boolean isSort);

    }

    interface ISearchModel {

        q<BaseJson<List<RecommendFactoryBean>>> searchFactories(m body);

        q<BaseJson<List<CommodityBean>>> searchCommodities(m body);

    }
}
