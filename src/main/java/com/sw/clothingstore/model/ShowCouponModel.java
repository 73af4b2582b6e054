/*
 * Loads the shop's coupon list by sending the JSON body unchanged to the shared Retrofit API, and
 * returns the ShopCouponBean response.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.bean.mine.ShopCouponBean;
import com.sw.clothingstore.contract.IShopCouponContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

/**
 * 展示优惠券 Model
 */
public class ShowCouponModel implements IShopCouponContact.IShopCouponModel {

	@Override
	public Observable<ShopCouponBean> shopCouponList(JsonObject body) {
		return RetrofitClient.getInstance().getApi().shopCouponList(body);
	}
}
