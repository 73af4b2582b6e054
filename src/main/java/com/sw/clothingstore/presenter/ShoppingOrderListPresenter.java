package com.sw.clothingstore.presenter;

import android.content.Context;

import b.c.a.m;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.contract.IShoppingOrderContact;
import com.sw.clothingstore.model.ShoppingOrderListModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.utils.ToastUtils;

import d.a.d0.c.a_2;
import d.a.m0.b_2;

/**
 * Extends ShoppingOrderInfoPresenter, so a list screen also gets the confirm, reject, refund and
 * self-pickup actions.
 */
public class ShoppingOrderListPresenter<V extends IShoppingOrderContact.IShoppingOrderListContact.IShoppingOrderListView>
        extends ShoppingOrderInfoPresenter<V>
        implements IShoppingOrderContact.IShoppingOrderListContact.IShoppingOrderListPresenter {
    private ShoppingOrderListModel mOrderListModel;

    public ShoppingOrderListPresenter(Context context) {
        super(context);
        mOrderListModel = new ShoppingOrderListModel();
    }

    @Override
    public void selectMyShopOrder(String orderStatus, String token, String shopId) {
        m obj = new m();
        obj.a("orderStatus", orderStatus);
        obj.a("token", token);
        obj.a("shopId", shopId);
        mOrderListModel.selectMyShopOrder(obj).a(new ErrorTransform())
                .b(b_2.a())
                .a(a_2.a())
                .a(mView.bindAutoDispose())
                .a(baseJson -> {
                    // A code other than 000000 reaches no view callback. Only a thrown error shows
                    // a toast, and that toast uses the application instance rather than the weakly
                    // held screen Context.
                    if ("000000".equals(baseJson.getErrCode())) {
                        mView.showList(baseJson.getData());
                    }
                }, e -> ToastUtils.getInstance(MyApplication.getInstance()).showToast(e));
    }
}
