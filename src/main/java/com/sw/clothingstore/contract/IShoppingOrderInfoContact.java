/*
 * Declares the shop-side order detail contract. The presenter requests one order by businessId,
 * completes self-mention orders and confirms goods, and inherits the refund and return rejection
 * methods from IRejectReasonContact. The model matches these with JsonObject calls plus the
 * inherited returnAudit and examineRefund. The view shows the ShoppingOrderInfoBean and handles
 * its buttons, delivery, confirmation and rejection.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.constant.Constant;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface IShoppingOrderInfoContact {

    interface IShoppingOrderInfoView extends BaseView {

        void showOrderInfo(ShoppingOrderInfoBean body);

        void dealWithLeftButton(ShoppingOrderInfoBean item);

        void delivery(ShoppingOrderInfoBean item);

        void dealWithRightButton(ShoppingOrderInfoBean item);

        void onRefresh();

        void confirmOrder(String businessId, String userInfoCache);

        void rejectRefund(ShoppingOrderInfoBean item, Constant.TYPE_REJECT rejectRefund);
    }

    interface IShoppingOrderInfoPresenter extends IRejectReasonContact.IRejectReasonPresenter{

        void requestOrderInfo(String uuserInfoCache, String token, String businessId);

        void completeSelfMentionOrder(String userNo, String token, String orderId);

        /**
         * Takes both businessId and id, while requestOrderInfo and the inherited reject methods
         * identify the order by businessId alone.
         */
        void confirmGoods(String userNo, String token, String businessId, String id);
    }

    interface IShoppingOrderInfoModel extends  IRejectReasonContact.IRejectReasonModel {

        Observable<BaseJson<ShoppingOrderInfoBean>> showMyShopOrderDetails(JsonObject body);

        Observable<BaseJson> confirmGoods(@Body JsonObject body);

        Observable<BaseJson> completeSelfMentionOrder(JsonObject body);
    }
}
