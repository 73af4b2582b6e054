/*
 * Binds the forgot-password request to the shared request-body plumbing. The constructor hands
 * context, JSON body, progress callback and lifecycle transformer to BaseRequestBody, and the
 * overrides read them back through mBody, mCallBack and mTransformer.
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

public class ForgetpasswordRequestBodyPresenter extends BaseRequestBody{
    public ForgetpasswordRequestBodyPresenter(Context context, JsonObject mBody, ProgressSubscriber mCallBack, LifecycleTransformer mTransformer) {
        super(context, mBody, mCallBack, mTransformer);
    }

    @Override
    public Observable getObservable(HttpService apiService) {
        // The four request-body classes here differ only in this call; the other two getters
        // return the constructor's callback and transformer unchanged.
        return apiService.forgetPassword(mBody);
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
