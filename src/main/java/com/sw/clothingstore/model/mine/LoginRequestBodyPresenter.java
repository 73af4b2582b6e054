/*
 * Binds the login request to the shared request-body plumbing. The constructor hands context, JSON
 * body, progress callback and lifecycle transformer to BaseRequestBody, and the overrides read
 * them back through mBody, mCallBack and mTransformer.
 */
package com.sw.clothingstore.model.mine;

import android.content.Context;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseRequestBody;
import com.sw.clothingstore.base.ProgressSubscriber;
import com.sw.clothingstore.net.HttpService;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LoginRequestBodyPresenter extends BaseRequestBody {

    public LoginRequestBodyPresenter(Context context, JsonObject mBody, ProgressSubscriber mCallBack, LifecycleTransformer mTransformer) {
        super(context, mBody, mCallBack, mTransformer);
    }

    @Override
    public Observable getObservable(HttpService apiService) {
        // The JSON body is passed to HttpService.login exactly as stored, so credentials must
        // already be in it when this object is built.
        return apiService.login(mBody);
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
