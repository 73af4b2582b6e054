package com.sw.clothingstore.contract;

import android.view.View;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

/**
 * Shared order contract; IMyOrderInfoContact and IOrderListContact extend these interfaces, so a
 * change here reaches every screen built on them.
 */
public interface IOrderInfoContact {

    interface IOrderInfoView extends BaseView {
        void onRefresh();

        /**
         * Overloaded with deleteOrder(String) below; this one takes the order plus credentials,
         * the other only an id, so callers pick by argument list.
         */
        void deleteOrder(OrderBean infoBean, String uuserInfoCache, String token);

        void payOrder(OrderBean infoBean);

        void dealWithLeftBtn(OrderBean item);

        void dealWithRightBtn(OrderBean item);

        void onOrderClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position);

        void cancelOrder(OrderBean item, String userId, String token);

        void confirmOrder(OrderBean item);

        /**
         * A single boolean reports whether the shipment reminder went through, so one callback
         * covers both outcomes.
         */
        void remindShipmentResult(boolean b);

        void deleteOrder(String orderId);
    }

    interface IOrderInfoPresenter {

        /**
         * 删除订单
         *
         * @param userNo
         * @param token
         * @param orderId
         */
        void deleteOrder(String userNo, String token, String orderId);

        /**
         * 取消订单
         *
         * @param userId
         * @param token
         * @param orderId
         */
        void cancelOrder(String userId, String token, String orderId);

        /**
         * 提醒发货
         *
         * @param userNo
         * @param token
         * @param orderId
         */
        void remindShipment(String userNo, String token, String orderId);

        /**
         * 确认收货
         *
         * @param userId
         * @param token
         * @param orderId
         */
        void confirmationOfReceipt(String userId, String token, String orderId);

        /**
         * 退款
         * @param uuserInfoCache
         * @param token
         * @param id
         * @param remarks
         */
        void refund(String uuserInfoCache, String token, String id, String remarks);

        /**
         * 撤销退款
         * @param userNo
         * @param token
         * @param orderId
         */
        void revokeRefund(String userNo, String token, String orderId);
    }

    interface IOrderInfoModel {
        Observable<BaseJson> deleteOrder(@Body JsonObject body);

        Observable<BaseJson> cancelOrder(@Body JsonObject body);

        Observable<BaseJson<List<OrderBean>>> findOrderByStatus(@Body JsonObject body);

        Observable<BaseJson> remindShipment(@Body JsonObject body);

        Observable<BaseJson> confirmationOfReceipt(@Body JsonObject body);

        /**
         * refund takes four plain strings while every other call here takes one body, so building
         * its request falls to the model. Passes the four strings unchanged and in the same order
         * to refunds.
         */
        default Observable<BaseJson> refund(String userNo, String token, String orderId, String remarks) {
            return RetrofitClient.getInstance().getApi().refunds(userNo, token, orderId, remarks);
        }

        Observable<BaseJson> revokeRefund(@Body JsonObject body);
    }
}
