/*
 * Two transformers that run upstream work on the io scheduler and deliver events on the Android
 * main thread, one for Flowable and one for Observable.
 */
package com.sw.clothingstore.net;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableTransformer;

/**
 * @Description: 工具类--切换线程
 */
public class RxScheduler {

    public static <T> FlowableTransformer<T, T> Flo_io_main() {
        // subscribeOn chooses where the source runs; observeOn only moves later events to the main
        // thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> Obs_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
