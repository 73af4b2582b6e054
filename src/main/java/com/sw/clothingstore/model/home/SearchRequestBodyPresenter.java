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
 * Request wrapper for hot searches; observer and transformer are returned exactly as passed to the
 * constructor.
 */
public class SearchRequestBodyPresenter extends BaseRequestBody {

    public SearchRequestBodyPresenter(Context context, m body, ProgressSubscriber callBack, LifecycleTransformer transformer) {
        super(context, body, callBack, transformer);
    }

    @Override
    public q getObservable(HttpService api) {
        return api.getHotSearch(mBody);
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
