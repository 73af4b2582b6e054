/*
 * Loads the shop community page. initCommunity sends the shopId through CommunityModel and, on a
 * "000000" reply, re-parses the response into a CommunityBean. Common posts go through
 * setCommonData to become multi-layout list items; featured and hot posts go to the view
 * unchanged. Every outcome ends by hiding the loading indicator, and failure codes and thrown
 * errors call onFail before that.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.community.CommonPostMultipleItem;
import com.sw.clothingstore.bean.community.CommonPostsBean;
import com.sw.clothingstore.bean.community.CommunityBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.model.Community.CommunityModel;
import com.sw.clothingstore.net.RxScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityPresenter extends BasePresenter<ICommunityContract.ICommunityView> implements ICommunityContract.ICommunityPresenter {
    private String TAG = "CommunityPresenter";

    private CommunityModel communityModel = new CommunityModel();
    private Gson gson = new Gson();

    /**
     * 商家交流处理数据
     * @param dataBeans 网络请求回来的原始数据
     */
    private void setCommonData(List<CommonPostsBean> dataBeans) {
        // Each post becomes at most one item, and its type is the image count capped at 3. For
        // example, 5 images give type 3, 2 give type 2 and 1 gives type 1. The three checks below
        // exclude each other, so no post is added twice. A post with an empty image list matches
        // no branch and gets no item.
        List<CommonPostMultipleItem> commonPostMultipleItems = new ArrayList<>();
        for(CommonPostsBean data : dataBeans){
            /**
             * 图片数为3 或者大于3
             */
            if(data.getImageUrls().size() == 3 || data.getImageUrls().size() > 3){
                commonPostMultipleItems.add(new CommonPostMultipleItem(data,3));
            }
            /**
             * 图片数为2
             */
            if(data.getImageUrls().size() == 2){
                commonPostMultipleItems.add(new CommonPostMultipleItem(data,2));
            }
            /**
             * 图片数为1
             */
            if(data.getImageUrls().size() == 1){
                commonPostMultipleItems.add(new CommonPostMultipleItem(data,1));
            }
        }
        // The list keeps the server's post order, because items are appended as the loop walks
        // dataBeans.
        mView.setCommonData(commonPostMultipleItems);
    }

    /**
     * 初始化商家交流页面
     * @param shopId  店铺ID号
     */
    @Override
    public void initCommunity(String  shopId) {
        mView.onShowLoading();
        Map<String,Object> maps = new HashMap<>();
        // The request map carries only the "shopId" entry.
        maps.put("shopId",shopId);
        communityModel.initCommunity(maps)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson ->{
                    if("000000".equals(baseJson.getErrCode())){
                        // The response data is untyped, so it is written back to JSON and parsed
                        // again as CommunityBean to get typed post lists.
                        String json = gson.toJson(baseJson);
                        CommunityBean communityBean = gson.fromJson(json,CommunityBean.class);
                        // Common, featured and hot data are all handed over before the loading
                        // indicator is hidden.
                        setCommonData(communityBean.getData().getCommonPosts());
                        mView.setFeaturedData(communityBean.getData().getFeaturedPosts());
                        mView.setHotData(communityBean.getData().getHotPosts());
                        mView.onHideLoading();
                    }else{
                        mView.onFail();
                        mView.onHideLoading();
                    }
                }, e -> {
                    mView.onFail();
                    mView.onHideLoading();
                });
    }
}
