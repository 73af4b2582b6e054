/*
 * Loads a shop's community summary in one request and splits it into the user's posts and
 * collected posts for the view. The raw reply is serialized back to JSON with Gson and parsed as
 * MineCommunityBean, so its fields are read in that bean's shape. Posts are copied into fresh
 * beans with day and month taken from createTime, while collections are passed on unchanged. Every
 * outcome, including stream errors, ends with onHideLoading.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.mine.CollectionBean;
import com.sw.clothingstore.bean.mine.MineCommunityBean;
import com.sw.clothingstore.bean.mine.MyPostBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.model.Community.CommunityModel;
import com.sw.clothingstore.net.RxScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCommunityPresenter extends BasePresenter<ICommunityContract.IMineCommunityView> implements ICommunityContract.IMineCommunityPresenter {

    private String TAG = "MineCommunityPresenter";
    /**
     * One model and one Gson instance are shared by every call on this presenter.
     */
    private CommunityModel communityModel = new CommunityModel();
    private Gson gson = new Gson();

    @Override
    public void init(String shopId, String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("token", token);
        // init needs an attached view, because mView is used both for bindAutoDispose and inside
        // the callbacks.
        communityModel.communityInit(map).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(json -> {
            Log.d(TAG, "accept: 获取成功>>>>>>>>" + json.toString());
            if ("000000".equals(json.getErrCode())) {
                String jsonString = gson.toJson(json);
                MineCommunityBean mineCommunityBean = gson.fromJson(jsonString, MineCommunityBean.class);
                // Posts are delivered before collections, and both are delivered before the loader
                // is hidden.
                setMyPost(mineCommunityBean.getData().getMyPosts());
                setMyCollection(mineCommunityBean.getData().getMyCollectPosts());
                mView.onHideLoading();
            } else {
                mView.onFail();
                mView.onHideLoading();
            }

        }, e -> {
            Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + e.getMessage());
            mView.onHideLoading();
            mView.onFail();
        });
    }


    private void setMyCollection(List<CollectionBean> myCollection) {
        mView.setCollection(myCollection);
    }

    private void setMyPost(List<MyPostBean> myPost) {
        // A null or empty source list still leads to setPost with an empty list.
        List<MyPostBean> list = new ArrayList<>();
        if (myPost != null && myPost.size() > 0) {
            MyPostBean myPostBean;

            for (MyPostBean bean : myPost) {
                myPostBean = new MyPostBean();
                // createTime is split on the space into day and month
                String[] createTime = bean.getCreateTime().split(" ");

                // For createTime "05 Jun" this gives day "05" and month "Jun". Any text after a
                // second space is dropped.
                myPostBean.setDay(createTime[0]);
                myPostBean.setMonth(createTime[1]);
                // Only these six fields reach the new bean, and no other field of the source bean
                // is copied.
                myPostBean.setPostContent(bean.getPostContent());
                myPostBean.setPostId(bean.getPostId());
                myPostBean.setPostImages(bean.getPostImages());
                myPostBean.setPostImage(bean.getPostImage());

                list.add(myPostBean);
            }

        }
        mView.setPost(list);
    }

}
