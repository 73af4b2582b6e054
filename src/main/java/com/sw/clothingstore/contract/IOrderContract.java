package com.sw.clothingstore.contract;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.AddressesListBean;
import com.sw.clothingstore.bean.LogisticsAndServerCostBean;
import com.sw.clothingstore.bean.OrderPayBean;
import com.sw.clothingstore.bean.shoppingcart.GoodsCarBean;
import com.sw.clothingstore.bean.shoppingcart.OrderCommodityBean;

import d.a.q;

import java.util.List;
import java.util.Map;

public interface IOrderContract {

    interface IOrderPresenter {
        /**
         * totalPrice is a String rather than a number, so its parsing and formatting stay with the
         * caller and implementation.
         */
        void getOrder(String uuserNo, String token, String text, String remarks, String totalPrice, List<OrderCommodityBean> orderCommodityBeans, String goodsId);

        /**
         * Takes a list of ids so several purchased items can be removed in one call.
         */
        void deletePurchasedProduct(String userNo, String token, List<String> id);

        void processingData(List<GoodsCarBean> body);

        /**
         * goodsInfo is typed Object, so the compiler checks nothing about its shape; caller and
         * implementation must agree on it.
         */
        void logisticsAndServerCost(String userNo, String token, String addressId, Object goodsInfo);

    }

    interface IOrderModel {
        q<BaseJson<OrderPayBean>> submitOrder(m requestBody);

        /**
         * Unlike the other model calls, deleteGoods takes a plain parameter map instead of a body
         * object.
         */
        q<BaseJson> deleteGoods(Map<String,Object> params);

        q<BaseJson> findAddress(m body);

        q<BaseJson<LogisticsAndServerCostBean>> logisticsAndServerCost(m body);
    }

    interface IOrderView extends BaseView {
        void onOrderSuccess(OrderPayBean orderPayBean);

        void onFail(Throwable throwable);


        void setAdapterData(List<OrderCommodityBean> orderCommodityBeanList);

        void setAddress(AddressesListBean.DataBean dataBean);

        void setAddressAndServicePrice(LogisticsAndServerCostBean serverCostBean);
    }
}
