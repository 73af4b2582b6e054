package com.sw.clothingstore.model.mine;

import android.content.Context;

import b.c.a.m;

import com.sw.clothingstore.base.BaseRequestBody;
import com.sw.clothingstore.base.ProgressSubscriber;
import com.sw.clothingstore.net.HttpService;
import com.trello.rxlifecycle2.LifecycleTransformer;

import d.a.q;
import d.a.w;

/**
 * Request wrapper for login. getObserver and getTransformer hand back the constructor's callback
 * and transformer unchanged.
 */
public class LoginRequestBodyPresenter extends BaseRequestBody {

    public LoginRequestBodyPresenter(Context context, m mBody, ProgressSubscriber mCallBack, LifecycleTransformer mTransformer) {
        super(context, mBody, mCallBack, mTransformer);
    }

    /**
     * The login call is built on HttpService from the mBody held by BaseRequestBody.
     */
    @Override
    public q getObservable(HttpService apiService) {
        return apiService.login(mBody);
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
