/*
 * Declares the checkout contract. The presenter takes user, cart, remark and address input. The
 * model sends JsonObject or Map bodies and returns Observables of BaseJson. The view receives the
 * submitted OrderPayBean, the commodity list for its adapter, an address, the logistics and
 * service cost, or a Throwable.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.AddressesListBean;
import com.sw.clothingstore.bean.LogisticsAndServerCostBean;
import com.sw.clothingstore.bean.OrderPayBean;
import com.sw.clothingstore.bean.shoppingcart.GoodsCarBean;
import com.sw.clothingstore.bean.shoppingcart.OrderCommodityBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IOrderContract {

    interface IOrderPresenter {
        void getOrder(String uuserNo, String token, String text, String remarks, String totalPrice, List<OrderCommodityBean> orderCommodityBeans, String goodsId);

        void deletePurchasedProduct(String userNo, String token, List<String> id);

        void processingData(List<GoodsCarBean> body);

        /**
         * goodsInfo is typed Object, so the compiler checks nothing about what is passed here.
         */
        void logisticsAndServerCost(String userNo, String token, String addressId, Object goodsInfo);

    }

    interface IOrderModel {
        Observable<BaseJson<OrderPayBean>> submitOrder(JsonObject requestBody);

        /**
         * Unlike the other three model calls, which take a JsonObject, deleteGoods takes a Map of
         * params.
         */
        Observable<BaseJson> deleteGoods(Map<String,Object> params);

        Observable<BaseJson> findAddress(JsonObject body);

        Observable<BaseJson<LogisticsAndServerCostBean>> logisticsAndServerCost(JsonObject body);
    }

    interface IOrderView extends BaseView {
        void onOrderSuccess(OrderPayBean orderPayBean);

        void onFail(Throwable throwable);


        void setAdapterData(List<OrderCommodityBean> orderCommodityBeanList);

        void setAddress(AddressesListBean.DataBean dataBean);

        void setAddressAndServicePrice(LogisticsAndServerCostBean serverCostBean);
    }
}
