/*
 * Fetches a further page of a post list by passing the caller's parameter map unchanged to the
 * shared Retrofit API, and returns a typed PostListMoreBean stream.
 */
package com.sw.clothingstore.model.Community;

import com.sw.clothingstore.bean.community.PostListMoreBean;
import com.sw.clothingstore.contract.IPostListMoreContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

public class PostListMoreModel implements IPostListMoreContract.IPostListMoreModel {
    @Override
    public Observable<PostListMoreBean> getPostList(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().getPostListMore(map);
    }
}
