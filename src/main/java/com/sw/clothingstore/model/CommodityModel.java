/*
 * Both calls go through getApi(). findComments returns CommodityAllCommentBean directly, with no
 * BaseJson-style wrapper, whereas findCommodities returns a BaseResultArray<CommodityBean>, so
 * callers read the two results differently.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.bean.home.CommodityAllCommentBean;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.contract.ICommodityContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class CommodityModel implements ICommodityContract.ICommodityModel {
    @Override
    public Observable<CommodityAllCommentBean> findComments(JsonObject params) {
        return RetrofitClient.getInstance().getApi().findComments(params);

    }

    @Override
    public Observable<BaseResultArray<CommodityBean>> findCommodities(JsonObject params) {
        return RetrofitClient.getInstance().getApi().findCommodities(params);
    }
}
