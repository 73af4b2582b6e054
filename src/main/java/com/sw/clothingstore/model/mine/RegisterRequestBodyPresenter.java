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
 * Request wrapper for registration. The callback and transformer are returned exactly as passed to
 * the constructor.
 */
public class RegisterRequestBodyPresenter extends BaseRequestBody {
    public RegisterRequestBodyPresenter(Context context, m mBody, ProgressSubscriber mCallBack, LifecycleTransformer mTransformer) {
        super(context, mBody, mCallBack, mTransformer);
    }

    /**
     * The register call is built on HttpService from the mBody held by the base class.
     */
    @Override
    public q getObservable(HttpService apiService) {
        return apiService.register(mBody);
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
