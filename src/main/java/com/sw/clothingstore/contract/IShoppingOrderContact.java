/*
 * Holds empty shop-order interfaces plus the nested IShoppingOrderListContact. Its presenter loads
 * orders by state and inherits the order-detail and reject-reason methods. Its view adds showList
 * on top of the detail view, and its model fetches a ShoppingOrderInfoBean list.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

public interface IShoppingOrderContact {

    interface IShoppingOrderView extends BaseView {


    }

    interface IShoppingOrderPresenter {


    }

    interface IShoppingOrderModel {


    }

    interface IShoppingOrderListContact {

        interface IShoppingOrderListView extends BaseView,IShoppingOrderInfoContact.IShoppingOrderInfoView{

            void showList(List<ShoppingOrderInfoBean> orderBeans);
        }

        interface IShoppingOrderListPresenter extends IShoppingOrderInfoContact.IShoppingOrderInfoPresenter{
            /**
             * @param uuserInfoCache uuserInfoCache
             * @param token token
             * @param state
             */
            void selectMyShopOrder(String uuserInfoCache, String token, String state);


        }

        /**
         * Unlike the list view and presenter, this model extends no other contract, so
         * selectMyShopOrder is its only member.
         */
        interface IShoppingOrderListModel{

            Observable<BaseJson<List<ShoppingOrderInfoBean>>> selectMyShopOrder(@Body JsonObject body);

        }
    }
}
