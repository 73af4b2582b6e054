package com.sw.clothingstore.model;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.contract.ISearchShopOrderContact;
import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

import java.util.List;

/**
 * 搜索购物订单列表 Model
 */
public class SearchShopOrderModel implements ISearchShopOrderContact.ISearchShopOrderModel {

	/**
	 * Unfiltered listing is delegated to ShoppingOrderListModel, so it always hits the same
	 * endpoint as the plain order list.
	 */
	private ShoppingOrderListModel mListModel = new ShoppingOrderListModel();

	@Override
	public q<BaseJson<List<ShoppingOrderInfoBean>>> searchOrder(m body) {
		// Search uses its own endpoint; the body is passed through as given.
		return RetrofitClient.getInstance().getApi().searchMyShopOrder(body);
	}

	@Override
	public q<BaseJson<List<ShoppingOrderInfoBean>>> selectMyShopOrder(m body) {
		return mListModel.selectMyShopOrder(body);
	}
}
