/*
 * Adds keyword search to the nested shop-order list contract in IShoppingOrderContact. View,
 * presenter and model inherit listing, and the presenter also inherits the shop-order detail and
 * reject-reason methods. searchOrder yields a ShoppingOrderInfoBean list, the type showList
 * accepts.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

public interface ISearchShopOrderContact {

    interface ISearchShopOrderView extends BaseView, IShoppingOrderContact.IShoppingOrderListContact.IShoppingOrderListView {

    }

    interface ISearchShopOrderPresenter extends IShoppingOrderContact.IShoppingOrderListContact.IShoppingOrderListPresenter {
        void searchOrder(String userNo, String token, String keyword);

    }

    interface ISearchShopOrderModel extends IShoppingOrderContact.IShoppingOrderListContact.IShoppingOrderListModel {

        Observable<BaseJson<List<ShoppingOrderInfoBean>>> searchOrder(@Body JsonObject body);

    }
}
