/*
 * Drives the post detail screen: it loads the post with paging, comments, replies, collects,
 * unlikes, and likes comments, with one CommunityModel request per action. Each method packs its
 * arguments into a map and subscribes through RxScheduler's transformer and the view's
 * bindAutoDispose converter. It then maps the response's error code onto view callbacks. Every
 * method treats '000000' as success, and all except postDetail and likeCommentPost send the view
 * to login on '001005'. The model and Gson are created once in the constructor and shared by all
 * requests.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.PostInfoBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.model.Community.CommunityModel;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 帖子详情，点赞，收藏，发布评论，回复评论，点赞评论
 */
public class PostInfoPresenter extends BasePresenter<ICommunityContract.IPostInfoView> implements ICommunityContract.IPostInfoPresenter{

    private  String TAG = PostInfoPresenter.class.getSimpleName();
    private CommunityModel communityModel;
    /**
     * Only postDetail uses it, to turn response data into a PostInfoBean.
     */
    private Gson gson;
    public PostInfoPresenter() {
        communityModel = new CommunityModel();
        gson = new Gson();
    }


    /**
     * 帖子详情
     */
    @Override
    public void postDetail(String postId, String shopId, int page, boolean isloadMore) {
        // The same page value serves first loads and load-more requests; isloadMore does not
        // change what is sent, only how the result is shown.
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("shopId", shopId);
        params.put("page", page);

        Observable<BaseJson> mObservable = communityModel.postDetail(params);
        mObservable.compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(json ->{
            if ("000000".equals(json.getErrCode())) {
                Object obj = json.getData();
                // getData() is re-serialised and parsed again, so whatever generic object Gson
                // produced for it becomes a typed PostInfoBean; a null data field yields a null
                // bean handed to the view.
                String jsonString = gson.toJson(obj);
                PostInfoBean bean = gson.fromJson(jsonString, PostInfoBean.class);
                // A first load replaces the view's data and hides loading, while a load-more
                // appends and leaves the loading indicator alone.
                if (!isloadMore)
                {
                    mView.setData(bean);
                    // 关闭加载
                    mView.onHideLoading();
                } else
                {
                    mView.addData(bean);
                }

            } else {
                // A non-success code and a network error both end in onFail plus onHideLoading,
                // whichever mode was requested.
                mView.onFail();
                mView.onHideLoading();
            }

        },throwable -> {
            mView.onFail();
            mView.onHideLoading();
        });

    }

    /**
     * 评论发布
     * @param shop_id
     * @param user_id
     * @param post_id
     * @param comment
     */
    @Override
    public void commentPost(String shop_id, String user_id, String post_id, String comment) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shop_id);
        // The user_id argument is sent under the token key, the key the other methods fill from
        // their token parameter.
        params.put("token", user_id);
        params.put("postId", post_id);
        params.put("content", comment);
        Observable<BaseJson> observable = communityModel.commentPost(params);
        observable.compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(baseJson -> {
            // Two codes, '001005' and '000003', both route to onLogin; any other code and any
            // network error end in onFail, and no branch hides loading.
            if ("001005".equals(baseJson.getErrCode())) {
                mView.onLogin();
            } else if ("000000".equals(baseJson.getErrCode())) {
                mView.onPostSuccess();
            } else if ("000003".equals(baseJson.getErrCode())) {
                mView.onLogin();
            } else {
                mView.onFail();
            }
        }, throwable -> {
            mView.onFail();
        });

    }

    /**
     * 收藏
     * @param shopId
     * @param token
     * @param postId
     * @param isCollect
     */
    @Override
    public void collectPost(String shopId, String token, String postId, String isCollect) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("shopId", shopId);
        params.put("token", token);
        // isCollect is passed through unchanged as 'type', so collecting and uncollecting share
        // this method and differ only in that string.
        params.put("type", isCollect);

        Observable<BaseJson> mObservable = communityModel.collectPost(params);

        mObservable.compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(json ->{
            // Only the login branch leaves loading untouched; success, other codes and network
            // errors all hide it.
            if ("001005".equals(json.getErrCode())) {
                mView.onLogin();
            } else if ("000000".equals(json.getErrCode())) {
                mView.onCollectSuccess();
                // 关闭加载
                mView.onHideLoading();
            } else
            {
                mView.onCollectFail();
                // 关闭加载
                mView.onHideLoading();
            }
        },throwable -> {
            mView.onFail();
            mView.onHideLoading();
        });
    }
    /**
     * 取消点赞
     * @param shopId
     * @param token
     * @param postId
     */
    @Override
    public void dongLike(String shopId, String token, String postId, int isLike) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("shopId", shopId);
        params.put("token", token);

        Observable<BaseJson> mObservable = communityModel.dontLike(params);

        // A non-success code hands the server's errMsg to onCancelLikeFailure, while a network
        // error goes to onServerError with no message.
        mObservable.compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(jsonBean -> {
            if ("001005".equals(jsonBean.getErrCode()))
            {
                mView.onLogin();
            }
            else if ("000000".equals(jsonBean.getErrCode()))
            {
                mView.onCancelLikeSuccess();
            }
            else
            {
                mView.onCancelLikeFailure(jsonBean.getErrMsg());
            }
        },throwable -> {
            mView.onServerError();
        });
    }

    /**
     * 点赞评论
     * @param shopId
     * @param token
     * @param postId
     */
    @Override
    public void likeCommentPost(String shopId, String token, String postId) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("shopId", shopId);
        params.put("token", token);

        Observable<BaseJson> mObservable = communityModel.likeCommentPost(params);

        // There is no login check here, so '001005' falls to the generic onFail; only '001002'
        // surfaces errMsg through onFail(String).
        mObservable.compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(jsonBean -> {
            if ("000000".equals(jsonBean.getErrCode()))
            {
                mView.onLikeSuccess();
            } else if ("001002".equals(jsonBean.getErrCode())){
                mView.onFail(jsonBean.getErrMsg());
            } else
            {
                mView.onFail();
            }
        },throwable -> {
            mView.onFail();
        });
    }

    /**
     * @param shopId
     * @param token
     * @param position
     * @param id
     */
    @Override
    public void likeChildCommentPost(String shopId, String token, int position, String id) {
        Map<String, Object> params = new HashMap<>();
        // The comment id is sent under 'postId' to the same likeCommentPost request; position
        // never leaves the device.
        params.put("postId", id);
        params.put("shopId", shopId);
        params.put("token", token);

        Observable<BaseJson> mObservable = communityModel.likeCommentPost(params);

        mObservable.compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(jsonBean -> {
            if ("001005".equals(jsonBean.getErrCode())) {
                mView.onLogin();
            } else if ("000000".equals(jsonBean.getErrCode()))
            {
                // position is captured by the lambda and echoed back, e.g. liking at position 3
                // calls onChildLikeSuccess(3), letting the view tell which item succeeded.
                mView.onChildLikeSuccess(position);
            } else if ("001002".equals(jsonBean.getErrCode())){
                mView.onFail(jsonBean.getErrMsg());
            } else
            {
                mView.onFail();
            }
        },throwable -> {
            mView.onFail();
        });
    }

    /**
     * 评论回复
     * @param shopId
     * @param token
     * @param postId
     * @param replyCommentId
     * @param commentContent
     */
    @Override
    public void commentPost(String shopId, String token, String postId, String replyCommentId, String commentContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        // Differs from the four-argument commentPost only by the extra replyCommentId key in the
        // same model request.
        params.put("replyCommentId", replyCommentId);
        params.put("shopId", shopId);
        params.put("token", token);
        params.put("content", commentContent);

        Observable<BaseJson> mObservable = communityModel.commentPost(params);

        // Only '001005' triggers login here; other codes pass errMsg to onReplyFailure and network
        // errors go to onServerError.
        mObservable.compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(baseJson -> {
            if ("001005".equals(baseJson.getErrCode())) {
                mView.onLogin();
            } else if ("000000".equals(baseJson.getErrCode()))
            {
                mView.onReplySuccess();
            } else
            {
                mView.onReplyFailure(baseJson.getErrMsg());
            }
        },throwable -> {
            mView.onServerError();
        });
    }
}
