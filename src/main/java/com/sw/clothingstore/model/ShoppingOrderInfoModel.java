package com.sw.clothingstore.model;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.contract.IShoppingOrderInfoContact;
import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

/**
 * 购物订单详情 Model
 */
public class ShoppingOrderInfoModel implements IShoppingOrderInfoContact.IShoppingOrderInfoModel {
	/**
	 * Refund review and return audit are delegated to RejectReasonModel instead of calling the API
	 * directly.
	 */
	private RejectReasonModel model = new RejectReasonModel();

	@Override
	public q<BaseJson> examineRefund(m body) {
		return model.examineRefund(body);
	}

	@Override
	public q<BaseJson> returnAudit(m body) {
		return model.returnAudit(body);
	}

	/**
	 * Confirming goods goes to the returnGoodsTakeOver endpoint, not one named after confirmGoods.
	 */
	@Override
	public q<BaseJson> confirmGoods(m body) {
		return RetrofitClient.getInstance().getApi().returnGoodsTakeOver(body);
	}

	@Override
	public q<BaseJson<ShoppingOrderInfoBean>> showMyShopOrderDetails(m body) {
		return RetrofitClient.getInstance().getApi().showMyShopOrderDetails(body);
	}

	@Override
	public q<BaseJson> completeSelfMentionOrder(m body) {
		return RetrofitClient.getInstance().getApi().completeSelfMentionOrder(body);
	}
}
