package com.sw.clothingstore.model.mine;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.ISettingContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

public class SettingModel implements ISettingContact.ISettingModel {
    /**
     * Logout goes through ErrorTransform before it reaches the caller, unlike the plain calls in
     * AddCouponModel.
     */
    @Override
    public q<BaseJson> logout(m params) {
        return RetrofitClient.getInstance().getApi().logout(params)
                .a(new ErrorTransform());
    }
}
