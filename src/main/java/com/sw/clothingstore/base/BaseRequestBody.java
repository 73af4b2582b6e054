/*
 * Base for one HttpService request. The constructor turns a JsonObject into a JSON RequestBody and
 * keeps the callback and lifecycle transformer. Subclasses hand these to the runner through
 * getObservable, getObserver and getTransformer.
 */
package com.sw.clothingstore.base;

import android.content.Context;

import com.google.gson.JsonObject;
import com.sw.clothingstore.net.HttpService;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * HttpService 请求的基类：子类给出请求、回调和生命周期绑定，由 HttpManager 执行
 */
public abstract class BaseRequestBody {

    /**
     * The JsonObject passed in, sent as a JSON request body.
     */
    protected RequestBody mBody;
    /**
     * Receives the request's results.
     */
    protected ProgressSubscriber mCallBack;
    /**
     * Ends the request with the page's lifecycle.
     */
    protected LifecycleTransformer mTransformer;

    public BaseRequestBody(Context context, JsonObject body, ProgressSubscriber callBack, LifecycleTransformer transformer) {
        // body must not be null; its toString gives the JSON text. context is not kept.
        this.mBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
        this.mCallBack = callBack;
        this.mTransformer = transformer;
    }

    /**
     * Chooses which HttpService call sends mBody.
     */
    public abstract Observable getObservable(HttpService api);

    public abstract Observer getObserver();

    public abstract LifecycleTransformer getTransformer();
}
