package com.sw.clothingstore.contract;

import b.c.a.m;

import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

// Default implementation of IShopCouponModel.deleteCoupon
public final class ShopCouponModelDefaults {
    /**
     * Passes body through unchanged to deleteCoupon; the model argument is never read.
     */
    public static q $default$deleteCoupon(IShopCouponContact.IShopCouponModel iShopCouponModel, m body) {
        return RetrofitClient.getInstance().getApi().deleteCoupon(body);
    }
}
