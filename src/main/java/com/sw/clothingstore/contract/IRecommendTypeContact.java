package com.sw.clothingstore.contract;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.home.CommodityBean;

import d.a.q;

import java.util.List;

import retrofit2.http.Body;

public interface IRecommendTypeContact {

    interface IRecommendTypeView extends BaseView {

        /**
         * Two setList overloads; the second also passes a user id.
         */
        void setList(List<CommodityBean> list);

        void refreshFail();

        void setList(List<CommodityBean> list, String userId);
    }

    interface IRecommendTypePresenter {
        void getProductList(String type, int page);

        void getRecommendProductList(String userInfoId, String recommendType, int page);
    }

    interface IRecommendTypeModel {
        /**
         * latelyCommodity takes only a page, while the other two calls take a body.
         */
        q<BaseJson<List<CommodityBean>>> latelyCommodity(int page);

        q<BaseJson<List<CommodityBean>>> findProductByType(@Body m body);

        q<BaseJson<List<CommodityBean>>> findInfoByRecommendType(@Body m body);
    }
}
