/*
 * Actions for the shopping order detail screen. Refund review and return audit go to a
 * RejectReasonModel, while confirming goods, loading details and completing a self-pickup order
 * call the shared Retrofit API directly. Every body is sent as given.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.contract.IShoppingOrderInfoContact;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

/**
 * 购物订单详情 Model
 */
public class ShoppingOrderInfoModel implements IShoppingOrderInfoContact.IShoppingOrderInfoModel {
	/**
	 * Built once per instance and only used to forward examineRefund and returnAudit, so both
	 * follow whatever endpoints RejectReasonModel calls.
	 */
	private RejectReasonModel model = new RejectReasonModel();

	@Override
	public Observable<BaseJson> examineRefund(JsonObject body) {
		return model.examineRefund(body);
	}

	@Override
	public Observable<BaseJson> returnAudit(JsonObject body) {
		return model.returnAudit(body);
	}

	/**
	 * Confirming goods is sent to the returnGoodsTakeOver endpoint.
	 */
	@Override
	public Observable<BaseJson> confirmGoods(JsonObject body) {
		return RetrofitClient.getInstance().getApi().returnGoodsTakeOver(body);
	}

	@Override
	public Observable<BaseJson<ShoppingOrderInfoBean>> showMyShopOrderDetails(JsonObject body) {
		return RetrofitClient.getInstance().getApi().showMyShopOrderDetails(body);
	}

	@Override
	public Observable<BaseJson> completeSelfMentionOrder(JsonObject body) {
		return RetrofitClient.getInstance().getApi().completeSelfMentionOrder(body);
	}
}
