/*
 * Publishes a community post in two chained requests: the attached images are uploaded first, then
 * the returned image source is submitted together with the text. post validates before any network
 * call, requiring non-empty content and at least one image. Every outcome reaches the view as
 * onSubmitSuccess or onError.
 */
package com.sw.clothingstore.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.community.UploadImgBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.model.Community.CommunityModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RxScheduler;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发表帖子
 */
public class PostIssuePresenter extends BasePresenter<ICommunityContract.IPostIssueView> implements ICommunityContract.IPostIssuePresenter{

    private  String TAG = PostIssuePresenter.class.getSimpleName();
    private CommunityModel communityModel;
    private Gson gson;
    public PostIssuePresenter() {
        communityModel = new CommunityModel();
        gson = new Gson();
    }

    /**
     * 上传图片
     * @param shop_id
     * @param token
     * @param data
     * @param content
     */
    @Override
    public void post(String shop_id, String token,List<File> data, String content) {

        // Content is checked before images, so a post with neither reports only the content error
        // and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            mView.onError("\u5e16\u5b50\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            return;
        }
        if (data != null && !data.isEmpty()) {
            Map<String, RequestBody> params = new HashMap<>();
            for (File file : data) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                // The key is built so that a header of the form name="<key>" reads name="file";
                // filename="a.jpg" for a file a.jpg. Two files with the same name share a key, and
                // the later replaces the earlier in the map.
                params.put("file\"; filename=\""+file.getName(), requestBody);
            }
            communityModel.uploadPic(params).map(json -> {
                String jsonString = gson.toJson(json);
                UploadImgBean bean = gson.fromJson(jsonString, UploadImgBean.class);
                return bean;
            }).flatMap(uploadImgBean -> {
                Map<String, Object> params2 = new HashMap<>();
                params2.put("shopId", shop_id);
                params2.put("token", token);
                params2.put("postImages", uploadImgBean.getData().getSrc());
                params2.put("postContent", content);

                return communityModel.submitPost(params2);
            }).compose(new ErrorTransform<>())
                    .compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                    .subscribe(json -> {
                                mView.onSubmitSuccess();
                            },
                            throwable -> {
                                mView.onError(throwable.getMessage());
                            });
        } else {
            mView.onError("\u5e16\u5b50\u9644\u56fe\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }

    }

}
