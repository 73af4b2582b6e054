/*
 * Loads the home page data from the shared Retrofit API. The ErrorTransform step runs before
 * callers receive the HomeDetailBean stream.
 */
package com.sw.clothingstore.model.home;

import com.google.gson.JsonObject;

import com.sw.clothingstore.bean.home.HomeDetailBean;
import com.sw.clothingstore.contract.IHomeContract;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class HomeModel implements IHomeContract.IHomeModel {

    @Override
    public Observable<HomeDetailBean> getHomeData(JsonObject body) {
        return RetrofitClient.getInstance().getApi().getHomeData(body)
                .compose(new ErrorTransform());
    }
}
