/*
 * Defines the product detail screen: loading one commodity by id and adding a chosen SKU to the
 * shopping cart.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseResultEntity;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.home.CommodityDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 商品信息
 */
public interface ICommodityInfoContract {
    interface ICommodityInfoView extends BaseView {
        void onSuccess(CommodityDetailBean dataBean);

        void onFail(String msg);

        void onAddSuccess();

        void onProductEmpty();
        void onAddFail(Throwable throwable);
    }

    interface ICommodityInfoPresenter {
        void getData(String token, String id);

        /**
         * Takes a HashMap<String, String>, but the model's addShoppingCart takes HashMap<String,
         * Object>; Java generics are invariant, so this map cannot be passed there directly.
         */
        void addShoppingCart(String token, String skuId, String num,HashMap<String,String> js);
    }

    interface ICommodityInfoModel {
        public Observable<BaseResultEntity<CommodityDetailBean>> getCommodityInfo(JsonObject jsonObject);

        public Observable<BaseJson> addShoppingCart(HashMap<String,Object> jsonObject);

    }
}
