/*
 * getSortGoods returns a BaseResultArray wrapper, while searchGoods reuses the searchCommodities
 * call and returns BaseJson around a List. Callers must unwrap the two results differently even
 * though both carry CommodityBean items.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.contract.IClassifyContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class ClassifyGoodsModel implements IClassifyContract.IClassifyGoodsModel {
    @Override
    public Observable<BaseResultArray<CommodityBean>> getSortGoods(JsonObject params) {
        return RetrofitClient.getInstance().getApi().getSortGoods(params);
    }

    @Override
    public Observable<BaseJson<List<CommodityBean>>> searchGoods(JsonObject params) {
        return RetrofitClient.getInstance().getApi().searchCommodities(params);
    }
}
