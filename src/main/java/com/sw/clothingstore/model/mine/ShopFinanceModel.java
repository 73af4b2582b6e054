/*
 * Supplies shop income for the finance contract, returning data typed as ShopIncomeBean inside
 * BaseJson.
 */
package com.sw.clothingstore.model.mine;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.shop.ShopIncomeBean;
import com.sw.clothingstore.contract.IShopFinanceContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class ShopFinanceModel implements IShopFinanceContact.IShopFinanceModel{
    @Override
    public Observable<BaseJson<ShopIncomeBean>> myShopIncome(JsonObject params) {
        // Unlike AddCouponModel, this stream is composed with ErrorTransform before it is returned
        // to the caller.
        return RetrofitClient.getInstance().getApi().myShopIncome(params)
                .compose(new ErrorTransform());
    }
}
