/*
 * Runs two searches through getApi(). searchCommodities yields a list of CommodityBean and
 * searchFactories a list of RecommendFactoryBean, both inside BaseJson.
 * ClassifyGoodsModel.searchGoods reaches the same searchCommodities call.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;
import com.sw.clothingstore.contract.ISearchContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class SearchModel implements ISearchContract.ISearchModel {
    @Override
    public Observable<BaseJson<List<CommodityBean>>> searchCommodities(JsonObject params) {
        return RetrofitClient.getInstance().getApi().searchCommodities(params);
    }

    @Override
    public Observable<BaseJson<List<RecommendFactoryBean>>> searchFactories(JsonObject params) {
        return RetrofitClient.getInstance().getApi().searchFactories(params);
    }
}
