package com.sw.clothingstore.model.shoppingcart;

import android.content.Context;

import b.c.a.m;

import com.sw.clothingstore.base.BaseRequestBody;
import com.sw.clothingstore.base.ProgressSubscriber;
import com.sw.clothingstore.net.HttpService;
import com.trello.rxlifecycle2.LifecycleTransformer;

import d.a.q;
import d.a.w;

/**
 * Request wrapper for the shopping-cart query. The callback and transformer are returned exactly
 * as passed to the constructor.
 */
public class ShoppingCarRequestBodyPresenter extends BaseRequestBody {
    public ShoppingCarRequestBodyPresenter(Context context, m mBody, ProgressSubscriber mCallBack, LifecycleTransformer mTransformer) {
        super(context, mBody, mCallBack, mTransformer);
    }

    /**
     * The cart call is built on HttpService from the mBody held by BaseRequestBody.
     */
    @Override
    public q getObservable(HttpService apiService) {
        return apiService.getShoppingCar(mBody);
    }

    @Override
    public w getObserver() {
        return mCallBack;
    }

    @Override
    public LifecycleTransformer getTransformer() {
        return mTransformer;
    }
}
