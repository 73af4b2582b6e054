package com.sw.clothingstore.contract;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.shop.ShopIncomeBean;

import d.a.q;

import retrofit2.http.Body;

public interface IShopFinanceContact {

    interface IShopFinanceView extends BaseView{

        void showIncome(ShopIncomeBean data);
    }

    interface IShopFinancePresenter {

        /**
         * Takes no arguments while the model call needs a body, so the presenter builds the body
         * itself.
         */
        void myShopIncome();
    }

    interface IShopFinanceModel {
        q<BaseJson<ShopIncomeBean>> myShopIncome(@Body m body);

    }
}
