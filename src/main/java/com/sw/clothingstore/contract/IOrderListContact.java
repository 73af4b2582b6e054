/*
 * Builds the order-list contract on top of the shared order-info contract, so list view, presenter
 * and model inherit the per-order actions. They add loading by status, showing an OrderBean list
 * and a Throwable failure callback. The model adds nothing of its own.
 */
package com.sw.clothingstore.contract;

import android.support.annotation.NonNull;

import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.order.OrderBean;

import java.util.List;

public interface IOrderListContact {

    interface IOrderListView extends BaseView,IOrderInfoContact.IOrderInfoView {

        void    onFail(Throwable throwable);

        void showOrderList(List<OrderBean> beans);

    }

    interface IOrderListPresenter extends IOrderInfoContact.IOrderInfoPresenter {

        /**
         * 加载订单列表
         * @param uuserInfoCache uuserInfoCache
         * @param token token
         * @param status 订单状态
         *
         */
        void getOrderList(@NonNull String uuserInfoCache, @NonNull String token,@NonNull String status);

    }

    interface IOrderListModel extends IOrderInfoContact.IOrderInfoModel {


    }
}
