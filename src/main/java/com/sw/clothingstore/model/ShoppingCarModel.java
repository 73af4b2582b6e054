/*
 * Cart calls that pass each parameter map unchanged to the shared Retrofit API. Deleting goods and
 * fetching the cart return raw BaseJson.
 */
package com.sw.clothingstore.model;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.ShopCarNum2ndPriceBean;
import com.sw.clothingstore.contract.IShoppingCarContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

public class ShoppingCarModel implements IShoppingCarContract.IShoppingCarModel {
    @Override
    public Observable<BaseJson> deleteGoods(Map<String, Object> params) {
        return RetrofitClient.getInstance().getApi().deleteGoods(params);
    }

    @Override
    public Observable<BaseJson> findShoppingCart(Map<String, Object> params) {
        return RetrofitClient.getInstance().getApi().findShoppingCart(params);
    }

    /**
     * Submitting the cart is the only call here with a typed result, a BaseJson carrying a
     * ShopCarNum2ndPriceBean, so callers can read its data without a cast.
     */
    @Override
    public Observable<BaseJson<ShopCarNum2ndPriceBean>> uploadShoppingCartOrder(Map<String, Object> params) {
        return RetrofitClient.getInstance()
                .getApi()
                .uploadShoppingCartOrder(params);
    }
}
