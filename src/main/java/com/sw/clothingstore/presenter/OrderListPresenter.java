/*
 * Fetches the orders with a given status and hands the list to the view, and inherits the order
 * actions of OrderInfoPresenter. The reply stream passes through ErrorTransform before the
 * io-to-main scheduling. Stream errors go to the view's onFail instead of a toast.
 */
package com.sw.clothingstore.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import com.sw.clothingstore.contract.IOrderListContact;
import com.sw.clothingstore.model.OrderListModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.utils.ToastUtils;

public class OrderListPresenter<V extends IOrderListContact.IOrderListView> extends OrderInfoPresenter<V> implements IOrderListContact.IOrderListPresenter {

    /**
     * A second model held here, because the superclass's model field is private and subclasses
     * cannot see it.
     */
    private IOrderListContact.IOrderListModel orderListModel;

    public OrderListPresenter(Context context) {
        super(context);
        orderListModel = new OrderListModel();
    }

    @Override
    public void getOrderList(@NonNull String shopId, @NonNull String token, @NonNull String orderStatus) {
        JsonObject map = new JsonObject();
        map.addProperty("shopId", shopId);
        map.addProperty("token", token);
        map.addProperty("orderStatus", orderStatus);
        // orderStatus is sent as given. The @NonNull markers on the parameters are annotations for
        // tools and are not checked at run time.
        orderListModel.findOrderByStatus(map).compose(new ErrorTransform<>()).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(json -> {
            if ("000000".equals(json.getErrCode())) {
                mView.showOrderList(json.getData());
            } else {
                ToastUtils.getInstance(getContext()).showToast(json.getErrMsg());
            }
        }, mView::onFail);
    }
}
