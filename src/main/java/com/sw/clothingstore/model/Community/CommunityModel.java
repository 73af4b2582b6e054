/*
 * Gives the community screens their network calls: each method passes its parameter map straight
 * to an endpoint on the shared Retrofit API and returns that Observable without changing it. The
 * class keeps no state, so calls may come in any order. Every result is a raw BaseJson, so the
 * caller has to read the payload's type. Image upload is the only call that goes through the
 * separate upload API.
 */
package com.sw.clothingstore.model.Community;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class CommunityModel implements ICommunityContract.ICommunityModel {
    @Override
    public Observable<BaseJson> collectPost(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().collectPost(map);
    }

    @Override
    public Observable<BaseJson> commentPost(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().commentPost(map);
    }

    @Override
    public Observable<BaseJson> commentPostDetail(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().commentPostDetail(map);
    }

    /**
     * communityInit and initCommunity call two separate endpoints, so a caller must pick the one
     * its screen expects.
     */
    @Override
    public Observable<BaseJson> communityInit(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().communityInit(map);
    }

    @Override
    public Observable<BaseJson> dontLike(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().dontLike(map);
    }

    @Override
    public Observable<BaseJson> findPosts(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().findPosts(map);
    }

    @Override
    public Observable<BaseJson> initCommunity(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().initCommunity(map);
    }

    @Override
    public Observable<BaseJson> likeChildCommentPost(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().likeCommentPost(map);
    }

    @Override
    public Observable<BaseJson> likeCommentPost(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().likeCommentPost(map);
    }

    @Override
    public Observable<BaseJson> postDetail(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().postDetail(map);
    }

    @Override
    public Observable<BaseJson> searchPosts(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().searchPosts(map);
    }

    @Override
    public Observable<BaseJson> submitPost(Map<String, Object> map) {
        return RetrofitClient.getInstance().getApi().submitPost(map);
    }

    /**
     * The map is passed as-is to the upload API, which RetrofitClient keeps apart from the
     * ordinary API used by every other method here, so each RequestBody value reaches it unchanged
     * under its own key.
     */
    @Override
    public Observable<BaseJson> uploadPic(Map<String, RequestBody> asd) {
        return RetrofitClient.getInstance().getUploadApi().uploadPic(asd);
    }

}
