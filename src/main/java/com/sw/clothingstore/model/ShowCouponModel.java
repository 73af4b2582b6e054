package com.sw.clothingstore.model;

import b.c.a.m;

import com.sw.clothingstore.bean.mine.ShopCouponBean;
import com.sw.clothingstore.contract.IShopCouponContact;
import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

/**
 * 展示优惠券 Model
 */
public class ShowCouponModel implements IShopCouponContact.IShopCouponModel {

	/**
	 * The response type is ShopCouponBean itself, not wrapped in BaseJson like most models.
	 */
	@Override
	public q<ShopCouponBean> shopCouponList(m body) {
		return RetrofitClient.getInstance().getApi().shopCouponList(body);
	}
}
