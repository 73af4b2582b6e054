/*
 * Callback that ProgressSubscriber calls with each successful result.
 */
package com.sw.clothingstore.base;

/**
 * 请求成功的回调，参数为返回实体中的 data
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
