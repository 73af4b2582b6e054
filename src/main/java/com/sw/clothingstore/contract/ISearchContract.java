/*
 * Declares a search contract with two parallel paths, factories and commodities. The two presenter
 * methods share keyword, sort, count and isSort parameters. Each model call sends a JsonObject and
 * returns an Observable of BaseJson wrapping the matching list. The view receives one of the two
 * lists or a failure message.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;

import io.reactivex.Observable;

import java.util.List;

public interface ISearchContract {

    interface ISearchView extends BaseView {

        void setCommodities(List<CommodityBean> list);

        void setFactories(List<RecommendFactoryBean> list);

        void onFail(String msg);
    }

    interface ISearchPresenter {

        void searchFactories(String userId, String token, String keyword, String sort, int count, boolean isSort);

        void searchCommodities(String userId, String token, String keyword, String sort, int count, boolean isSort);

    }

    interface ISearchModel {

        Observable<BaseJson<List<RecommendFactoryBean>>> searchFactories(JsonObject body);

        Observable<BaseJson<List<CommodityBean>>> searchCommodities(JsonObject body);

    }
}
