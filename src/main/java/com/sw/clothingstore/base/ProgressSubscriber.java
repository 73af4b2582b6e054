/*
 * Observer that passes each emitted value to a SubscriberOnNextListener and shows any error as a
 * toast. Subscribe and complete do nothing.
 */
package com.sw.clothingstore.base;

import android.content.Context;

import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调：每个结果交给 SubscriberOnNextListener，出错时弹出错误信息
 */
public class ProgressSubscriber<T> implements Observer<T> {

    /**
     * May be null.
     */
    private SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private Context mContext;

    public ProgressSubscriber(SubscriberOnNextListener<T> subscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // With a null listener, values are dropped silently.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable itself goes to ToastUtils, which chooses the text.
        ToastUtils.getInstance(mContext).showToast(e);
    }

    @Override
    public void onComplete() {
    }
}
