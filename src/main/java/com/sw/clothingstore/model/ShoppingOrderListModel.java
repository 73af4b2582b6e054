package com.sw.clothingstore.model;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.contract.IShoppingOrderContact;
import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

import java.util.List;

/**
 * 获取购物订单列表 Model
 */
public class ShoppingOrderListModel implements IShoppingOrderContact.IShoppingOrderListContact.IShoppingOrderListModel {

	/**
	 * Sends the body unchanged; SearchShopOrderModel delegates here too, so a change affects both
	 * listings.
	 */
	@Override
	public q<BaseJson<List<ShoppingOrderInfoBean>>> selectMyShopOrder(m body) {
		return RetrofitClient.getInstance().getApi().selectMyShopOrder(body);
	}
}
