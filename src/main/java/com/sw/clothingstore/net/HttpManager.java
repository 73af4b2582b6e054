/*
 * Runs a request described by a BaseRequestBody. doHttpDealCom builds the observable from the
 * shared HttpService and unwraps each reply with getData. It then applies the body's transformer,
 * runs the work on the io scheduler and delivers results on the Android main thread to the body's
 * observer.
 */
package com.sw.clothingstore.net;

import com.sw.clothingstore.base.BaseRequestBody;
import com.sw.clothingstore.base.BaseResultEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 执行 HttpService 的请求：请求、生命周期绑定和回调都由 BaseRequestBody 给出
 */
public class HttpManager {

    private static HttpManager sInstance;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (sInstance == null) {
            sInstance = new HttpManager();
        }
        return sInstance;
    }

    /**
     * The observer gets the reply's data when errCode is "000000", otherwise an error carrying
     * errMsg.
     */
    @SuppressWarnings("unchecked")
    public void doHttpDealCom(BaseRequestBody basePar) {
        Observable<BaseResultEntity<Object>> observable = basePar.getObservable(RetrofitClient.getInstance().getHttpService());
        observable.map(HttpManager::getData)
                .compose(basePar.getTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basePar.getObserver());
    }

    private static Object getData(BaseResultEntity<Object> result) {
        // Any errCode other than "000000", null included, becomes a RuntimeException. Inside map,
        // RxJava routes it to the observer's onError with errMsg as the message.
        if (!"000000".equals(result.getErrCode())) {
            throw new RuntimeException(result.getErrMsg());
        }
        return result.getData();
    }
}
