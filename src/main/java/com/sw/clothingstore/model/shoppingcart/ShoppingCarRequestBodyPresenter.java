/*
 * Binds the shopping-cart request to the shared request-body plumbing. The constructor hands
 * context, JSON body, progress callback and lifecycle transformer to BaseRequestBody, and the
 * overrides read them back through mBody, mCallBack and mTransformer.
 */
package com.sw.clothingstore.model.shoppingcart;

import android.content.Context;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseRequestBody;
import com.sw.clothingstore.base.ProgressSubscriber;
import com.sw.clothingstore.net.HttpService;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ShoppingCarRequestBodyPresenter extends BaseRequestBody {
    public ShoppingCarRequestBodyPresenter(Context context, JsonObject mBody, ProgressSubscriber mCallBack, LifecycleTransformer mTransformer) {
        super(context, mBody, mCallBack, mTransformer);
    }

    @Override
    public Observable getObservable(HttpService apiService) {
        // The stored JSON body is the only input to HttpService.getShoppingCar, so any paging or
        // user fields must already be in it.
        return apiService.getShoppingCar(mBody);
    }

    @Override
    public Observer getObserver() {
        return mCallBack;
    }

    @Override
    public LifecycleTransformer getTransformer() {
        return mTransformer;
    }
}
