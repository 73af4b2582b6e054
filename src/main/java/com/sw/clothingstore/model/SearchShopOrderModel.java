/*
 * Serves the order search screen with two queries: a keyword search sent to its own endpoint, and
 * the plain order list taken from ShoppingOrderListModel.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.contract.ISearchShopOrderContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索购物订单列表 Model
 */
public class SearchShopOrderModel implements ISearchShopOrderContact.ISearchShopOrderModel {

	/**
	 * A delegate built once per instance, so this screen's unfiltered list uses the same endpoint
	 * as the shopping order list screen.
	 */
	private ShoppingOrderListModel mListModel = new ShoppingOrderListModel();

	@Override
	public Observable<BaseJson<List<ShoppingOrderInfoBean>>> searchOrder(JsonObject body) {
		return RetrofitClient.getInstance().getApi().searchMyShopOrder(body);
	}

	@Override
	public Observable<BaseJson<List<ShoppingOrderInfoBean>>> selectMyShopOrder(JsonObject body) {
		return mListModel.selectMyShopOrder(body);
	}
}
