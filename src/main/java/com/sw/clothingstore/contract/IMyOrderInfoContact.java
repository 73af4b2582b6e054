/*
 * Extends the shared order-info contract for a single order's detail screen. The model adds
 * findOrderDetail, which yields BaseJson wrapping OrderInfoBean. The presenter adds getOrderInfo,
 * and the view adds callbacks for address, delivery type, logistics, factories and the two fee
 * strings. Each interface extends its IOrderInfoContact counterpart, so implementations also take
 * on the delete, cancel, remind, confirm and refund members declared there.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.order.FactoryDTOSBean;
import com.sw.clothingstore.bean.order.LogisticBean;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.bean.order.OrderInfoBean;
import com.sw.clothingstore.bean.order.ShippingAddressBean;

import io.reactivex.Observable;

import java.util.List;

public interface IMyOrderInfoContact {

    interface IMyOrderInfoModel extends IOrderInfoContact.IOrderInfoModel {
        Observable<BaseJson<OrderInfoBean>> findOrderDetail(JsonObject body);

    }

    interface IMyOrderInfoPresenter extends IOrderInfoContact.IOrderInfoPresenter {
        void getOrderInfo(String uuserInfoCache, String token, String id);
    }

    interface IMyOrderInfoView extends BaseView,IOrderInfoContact.IOrderInfoView {
        /**
         *
         * @param addressBean 地址
         */
        void showAddress(ShippingAddressBean addressBean);

        /**
         * 显示配送方式
         * @param type 配送方式
         */
        void showType(OrderBean type);
        void showLogistics(LogisticBean bean);
        /**
         * Factories arrive as a whole List, while the other show callbacks each take a single
         * value.
         */
        void showFactory(List<FactoryDTOSBean> factoryDTOSList);

        /**
         * 显示运费
         * @param price 邮费
         */
        void showPostageFee(String price);

        /**
         * 显示服务费
         * @param price 服务费
         */
        void showServiceFee(String price);
    }
}
