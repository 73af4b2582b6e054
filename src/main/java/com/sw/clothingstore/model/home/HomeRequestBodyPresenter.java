package com.sw.clothingstore.model.home;

import android.content.Context;

import b.c.a.m;

import com.sw.clothingstore.base.BaseRequestBody;
import com.sw.clothingstore.base.ProgressSubscriber;
import com.sw.clothingstore.net.HttpService;
import com.trello.rxlifecycle2.LifecycleTransformer;

import d.a.q;
import d.a.w;

/**
 * Request wrapper for home data; only getObservable differs from the other request-body classes.
 */
public class HomeRequestBodyPresenter extends BaseRequestBody {

    public HomeRequestBodyPresenter(Context context, m body, ProgressSubscriber callBack, LifecycleTransformer transformer) {
        super(context, body, callBack, transformer);
    }

    @Override
    public q getObservable(HttpService api) {
        // Same endpoint as HomeModel.getHomeData, but no ErrorTransform is applied on this path.
        return api.getHomeData(mBody);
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
