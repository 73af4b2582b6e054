/*
 * Requests a further page of the all-posts list by passing the caller's parameter map straight to
 * the shared Retrofit API, and returns the parsed AllPostListMoreBean stream.
 */
package com.sw.clothingstore.model.Community;

import com.sw.clothingstore.bean.community.AllPostListMoreBean;
import com.sw.clothingstore.contract.IAllPostListMoreContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

public class AllPostListMoreModel implements IAllPostListMoreContract.IPostListMoreModel {
    @Override
    public Observable<AllPostListMoreBean> getAllPostList(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().getAllPostListMore(map);
    }
}
