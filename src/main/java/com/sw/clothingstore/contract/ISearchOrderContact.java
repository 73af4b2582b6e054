/*
 * Adds keyword search to the order-list contract. View, presenter and model inherit listing and
 * the per-order actions. The model's searchOrder yields an OrderBean list of the same type the
 * inherited showOrderList accepts.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.order.OrderBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

public interface ISearchOrderContact {

    interface ISearchOrderView extends BaseView,IOrderListContact.IOrderListView{

    }

    interface ISearchOrderPresenter extends IOrderListContact.IOrderListPresenter{
        void searchOrder(String userNo, String token, String keyword);

    }

    interface ISearchOrderModel extends  IOrderListContact.IOrderListModel{
        Observable<BaseJson<List<OrderBean>>> searchOrder(@Body JsonObject body);

    }
}
