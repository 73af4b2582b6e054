/*
 * Pages through the user's collected community posts by sending communityType 1 with shopId, token
 * and page. loadType is passed through to each view callback, and only loadType 0 drives the
 * loading indicator. Replies are routed by errCode: success hands the list to setData, "000001"
 * goes to onFailure, and every other code goes to onFail.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.mine.MyCollectionBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.model.Community.CommunityModel;
import com.sw.clothingstore.net.RxScheduler;

import java.util.HashMap;
import java.util.Map;

public class MoreCollectionPresenter extends BasePresenter<ICommunityContract.IMoreCollectionView> implements ICommunityContract.IMoreCollectionPresenter {

    private String TAG = "MoreCollectionPresenter";
    private CommunityModel communityModel = new CommunityModel();
    private Gson gson = new Gson();

    @Override
    public void initData(String shopId, String token, int page, int loadType) {
        // The loader is shown only for loadType 0, and the branches below hide it only for loadType 0.
        if (loadType == 0) {
            mView.onShowLoading();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("token", token);
        // 1 selects collected posts. MorePostPresenter sends 0 for the user's own posts.
        map.put("communityType", 1);
        map.put("page", page);
        communityModel.findPosts(map).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(json -> {
            Log.d(TAG, "accept: 获取成功>>>>>>>>" + json.toString());
            if ("000000".equals(json.getErrCode())) {
                String jsonString = gson.toJson(json);
                // The reply is round-tripped through Gson so it can be read as MyCollectionBean.
                MyCollectionBean myCollectionBean = gson.fromJson(jsonString, MyCollectionBean.class);
                // The data is set before the loader is hidden.
                mView.setData(myCollectionBean.getData().getMyCollectPosts(), loadType);
                if (loadType == 0) {
                    mView.onHideLoading();
                }
            } else if ("000001".equals(json.getErrCode())) {
                mView.onFailure(loadType);
                if (loadType == 0) {
                    mView.onHideLoading();
                }
            } else {
                mView.onFail(loadType);
                if (loadType == 0) {
                    mView.onHideLoading();
                }
            }

        }, e -> {
            // Stream errors get the same onFail call as unrecognised error codes.
            Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + e.getMessage());
            mView.onFail(loadType);
            if (loadType == 0) {
                mView.onHideLoading();
            }
        });
    }
}
