package com.sw.clothingstore.model.mine;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.shop.ShopIncomeBean;
import com.sw.clothingstore.contract.IShopFinanceContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

public class ShopFinanceModel implements IShopFinanceContact.IShopFinanceModel{
    /**
     * Income data arrives wrapped in BaseJson and is routed through ErrorTransform before the
     * caller subscribes.
     */
    @Override
    public q<BaseJson<ShopIncomeBean>> myShopIncome(m params) {
        return RetrofitClient.getInstance().getApi().myShopIncome(params)
                .a(new ErrorTransform());
    }
}
