/*
 * Fetches two lists of ShopDrawalLogBean, the shop finance entries and the withdrawal log, through
 * getApi(). Both streams go through compose(new ErrorTransform()), so the two calls have the same
 * element type and the same stream handling and differ only in the endpoint they reach.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.shop.ShopDrawalLogBean;
import com.sw.clothingstore.contract.ICashWithdrawalRecordContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class CashWithdrawalRecordModel implements ICashWithdrawalRecordContact.ICashWithdrawalRecordModel {
    @Override
    public Observable<BaseJson<List<ShopDrawalLogBean>>> myShopFinance(JsonObject params) {
        return RetrofitClient.getInstance().getApi().myShopFinance(params).compose(new ErrorTransform());
    }

    @Override
    public Observable<BaseJson<List<ShopDrawalLogBean>>> myWithdrawalLog(JsonObject params) {
        return RetrofitClient.getInstance().getApi().myWithdrawalLog(params).compose(new ErrorTransform());
    }
}
