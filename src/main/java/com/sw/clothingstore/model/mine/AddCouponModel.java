package com.sw.clothingstore.model.mine;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.IAddCouponContract;
import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

/**
 * Returns the request from the shared RetrofitClient as is; unlike SettingModel, no ErrorTransform
 * step is added here.
 */
public class AddCouponModel implements IAddCouponContract.IAddCouponModel {

    @Override
    public q<BaseJson> addCoupon(m params) {
        return RetrofitClient.getInstance().getApi().addCoupon(params);
    }

}
