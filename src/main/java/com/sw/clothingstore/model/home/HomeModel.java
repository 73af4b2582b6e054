package com.sw.clothingstore.model.home;

import b.c.a.m;

import com.sw.clothingstore.bean.home.HomeDetailBean;
import com.sw.clothingstore.contract.IHomeContract;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

public class HomeModel implements IHomeContract.IHomeModel {

    @Override
    public q<HomeDetailBean> getHomeData(m body) {
        // The home response is run through ErrorTransform before reaching the caller.
        return RetrofitClient.getInstance().getApi().getHomeData(body)
                .a(new ErrorTransform());
    }
}
