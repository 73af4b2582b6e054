/*
 * Reads shop income and submits a withdrawal request through getApi(). Each Observable is composed
 * with a new ErrorTransform before it is returned, so subscribers get the transformed stream and
 * not the raw one.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.shop.ShopIncomeBean;
import com.sw.clothingstore.contract.ICashWithdrawalContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class CashWithdrawalModel implements ICashWithdrawalContact.ICashWithdrawalModel {
    @Override
    public Observable<BaseJson<ShopIncomeBean>> myShopIncome(JsonObject params) {
        return RetrofitClient.getInstance().getApi().myShopIncome(params).compose(new ErrorTransform());
    }

    /**
     * A new ErrorTransform is built for each call, so no transformer instance is shared between
     * streams.
     */
    @Override
    public Observable<BaseJson> zfbShopCashApplication(JsonObject params) {
        return RetrofitClient.getInstance().getApi().zfbShopCashApplication(params).compose(new ErrorTransform());
    }
}
