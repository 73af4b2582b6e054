/*
 * Describes the hot-search request for the BaseRequestBody machinery. The constructor passes the
 * context, JSON body, progress callback and lifecycle transformer to the base class. getObservable
 * builds the getHotSearch call on the HttpService it receives.
 */
package com.sw.clothingstore.model.home;

import android.content.Context;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseRequestBody;
import com.sw.clothingstore.base.ProgressSubscriber;
import com.sw.clothingstore.net.HttpService;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SearchRequestBodyPresenter extends BaseRequestBody {

    public SearchRequestBodyPresenter(Context context, JsonObject body, ProgressSubscriber callBack, LifecycleTransformer transformer) {
        super(context, body, callBack, transformer);
    }

    @Override
    public Observable getObservable(HttpService api) {
        return api.getHotSearch(mBody);
    }

    /**
     * This and getTransformer return the callback and transformer given to the constructor, so
     * results reach the ProgressSubscriber passed in.
     */
    @Override
    public Observer getObserver() {
        return mCallBack;
    }

    @Override
    public LifecycleTransformer getTransformer() {
        return mTransformer;
    }
}
