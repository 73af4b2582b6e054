/*
 * Returns lists of CommodityBean from three calls. findInfoByRecommendType and findProductByType
 * forward a JsonObject to getApi(), while latelyCommodity sends only a page number to getNewApi().
 * All three share the BaseJson<List<CommodityBean>> result type, so one subscriber type can
 * consume any of them.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.contract.IRecommendTypeContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class RecommendTypeModel implements IRecommendTypeContact.IRecommendTypeModel{

    @Override
    public Observable<BaseJson<List<CommodityBean>>> findInfoByRecommendType(JsonObject params) {
        return RetrofitClient.getInstance().getApi().findInfoByRecommendType(params);
    }

    @Override
    public Observable<BaseJson<List<CommodityBean>>> findProductByType(JsonObject params) {
        return RetrofitClient.getInstance().getApi().findProductByType(params);
    }

    @Override
    public Observable<BaseJson<List<CommodityBean>>> latelyCommodity(int page) {
        return RetrofitClient.getInstance().getNewApi().latelyCommodity(page);
    }
}
