/*
 * Fetches category detail by forwarding the JsonObject to getSortDetail on getApi(). Its
 * Observable of BaseResultEntity<ClassifyBean> is returned with no transformation.
 */
package com.sw.clothingstore.model;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseResultEntity;
import com.sw.clothingstore.bean.ClassifyBean;
import com.sw.clothingstore.contract.IClassifyContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class ClassifyModel implements IClassifyContract.IClassifyModel {
    @Override
    public Observable<BaseResultEntity<ClassifyBean>> getSortDetail(JsonObject params) {
        return RetrofitClient.getInstance().getApi().getSortDetail(params);
    }
}
