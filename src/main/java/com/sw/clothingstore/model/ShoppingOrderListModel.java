/*
 * Loads the user's shopping orders by sending the JSON body unchanged to the selectMyShopOrder
 * endpoint. SearchShopOrderModel also uses this class for its unfiltered list.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.contract.IShoppingOrderContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

/**
 * 获取购物订单列表 Model
 */
public class ShoppingOrderListModel implements IShoppingOrderContact.IShoppingOrderListContact.IShoppingOrderListModel {

	@Override
	public Observable<BaseJson<List<ShoppingOrderInfoBean>>> selectMyShopOrder(JsonObject body) {
		return RetrofitClient.getInstance().getApi().selectMyShopOrder(body);
	}
}
