/*
 * Pages through the user's own community posts by sending communityType 0 with shopId, token and
 * page. Each post is reshaped into a new bean with day and month taken from createTime before the
 * list goes to the view. A loader is shown and hidden only when loadType is 0, and other load
 * types change only the list. On success the loader is hidden inside setPost; on a non-success
 * code or a stream error it is hidden before onFail.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.mine.MyPostBean;
import com.sw.clothingstore.bean.mine.MyPostsBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.model.Community.CommunityModel;
import com.sw.clothingstore.net.RxScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorePostPresenter extends BasePresenter<ICommunityContract.IMorePostView> implements ICommunityContract.IMorePostPresenter {


    private String TAG = "MorePostPresenter";
    private CommunityModel communityModel = new CommunityModel();
    private Gson gson = new Gson();

    @Override
    public void initData(String shopId, String token, int page, int loadType) {
        if (loadType == 0) {
            mView.onShowLoading();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("token", token);
        // 0 selects the user's own posts, while MoreCollectionPresenter sends 1 for collections.
        map.put("communityType", 0);
        map.put("page", page);
        communityModel.findPosts(map).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(json -> {
            Log.d(TAG, "accept: 获取成功>>>>>>>>" + json.toString());
            if ("000000".equals(json.getErrCode())) {
                String jsonString = gson.toJson(json);
                // Round-tripping through Gson reads the reply in MyPostsBean's shape.
                MyPostsBean myPostsBean = gson.fromJson(jsonString, MyPostsBean.class);
                setPost(myPostsBean.getData().getMyPosts(), loadType);
            } else {
                if (loadType == 0) {
                    mView.onHideLoading();
                }
                mView.onFail(loadType);
            }

        }, e -> {
            Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + e.getMessage());
            if (loadType == 0) {
                mView.onHideLoading();
            }
            mView.onFail(loadType);
        });
    }


    /**
     * Runs only on success. loadType is carried in so this method can hide the loader and pass the
     * same value on to setData.
     */
    private void setPost(List<MyPostBean> myPost, int loadType) {
        List<MyPostBean> list = new ArrayList<>();
        // With a null or empty list the view still gets setData with an empty list, so an empty
        // page is delivered too.
        if (myPost != null && myPost.size() > 0) {
            MyPostBean myPostBean;

            for (MyPostBean bean : myPost) {
                myPostBean = new MyPostBean();
                // createTime is split on the space into day and month
                String[] createTime = bean.getCreateTime().split(" ");

                // Only the first two space-separated parts are used, so "05 Jun" gives day "05"
                // and month "Jun".
                myPostBean.setDay(createTime[0]);
                myPostBean.setMonth(createTime[1]);
                myPostBean.setPostContent(bean.getPostContent());
                myPostBean.setPostId(bean.getPostId());
                myPostBean.setPostImages(bean.getPostImages());
                myPostBean.setPostImage(bean.getPostImage());

                list.add(myPostBean);
            }

        }
        // The loader is hidden before the data is set, the reverse of MoreCollectionPresenter's
        // order.
        if (loadType == 0) {
            mView.onHideLoading();
        }
        mView.setData(list, loadType);
    }

}
