/*
 * Declares the shop income contract. The presenter's myShopIncome takes no arguments, while the
 * model call needs a JsonObject body and yields BaseJson wrapping the ShopIncomeBean that
 * showIncome displays.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.shop.ShopIncomeBean;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface IShopFinanceContact {

    interface IShopFinanceView extends BaseView{

        void showIncome(ShopIncomeBean data);
    }

    interface IShopFinancePresenter {

        void myShopIncome();
    }

    interface IShopFinanceModel {
        Observable<BaseJson<ShopIncomeBean>> myShopIncome(@Body JsonObject body);

    }
}
