/*
 * Sends the actions of a comment-reply screen: posting a reply, liking the parent comment or a
 * child comment, the dontLike call, and loading a page of reply detail. Every request is a map of
 * form fields passed to CommunityModel, scheduled from io to the main thread and bound to the
 * view's auto-dispose scope. In the write actions, error code "001005" routes to onLogin and
 * "000000" to a success callback. The two like actions also show the server message for "001002".
 * The model and Gson are created once in the constructor and reused by every call.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.CommentReplyBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.model.Community.CommunityModel;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CommentReplyPresenter extends BasePresenter<ICommunityContract.ICommentReplyView> implements ICommunityContract.ICommentReplyPresenter{

    private String TAG = "CommentReplyPresenter";
    private CommunityModel communityModel;
    private Gson gson;

    public CommentReplyPresenter(){
        this.communityModel = new CommunityModel();
        this.gson = new Gson();
    }


    /**
     * Sends the reply text with the post id and the id of the comment being replied to. Any code
     * other than the two known ones, and any stream error, ends in the onFail that takes no
     * message.
     */
    @Override
    public void commentPost(String shopId, String token, String id, String commentId, String s) {
        Map<String,Object> map = new HashMap<>();
        map.put("postId",id);
        map.put("replyCommentId",commentId);
        map.put("shopId",shopId);
        map.put("token",token);
        map.put("content",s);
        communityModel.commentPost(map)
        .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe((Consumer<BaseJson>) baseJson -> {
                    if ("001005".equals(baseJson.getErrCode())){
                        mView.onLogin();
                    }else if ("000000".equals(baseJson.getErrCode())){
                        mView.onPostSuccess();
                    }else {
                        mView.onFail();
                    }

                }, (Consumer<Throwable>) throwable -> {
                    mView.onFail();
                });
    }

    /**
     * adapterPosition is not sent. It is held in the callback so the view can update the row that
     * was acted on once the server answers.
     */
    @Override
    public void dongLike(String shopId, String token, String id, int adapterPosition) {

        Map<String,Object> map = new HashMap<>();
        map.put("postId",id);
        map.put("shopId",shopId);
        map.put("token",token);
        communityModel.dontLike(map)
        .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("001005".equals(baseJson.getErrCode())){
                            mView.onLogin();
                        }else if ("000000".equals(baseJson.getErrCode())){
                            mView.onDontLikeSuccess(adapterPosition);
                        }else {
                            // Unlike the other actions, a rejected request here shows the server
                            // message, and a stream error goes to onServerError instead of onFail.
                            mView.onDontLikeFailure(baseJson.getErrMsg());
                        }
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onServerError();
                    }
                });
    }




    /**
     * Loads one page of replies under communityCommentId. The page number is sent under the key
     * "page", while the other presenters use "pageNum".
     */
    @Override
    public void getData(String communityCommentId, String shopId, int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("communityCommentId",communityCommentId);
        map.put("shopId",shopId);
        map.put("page",page);
        communityModel.commentPostDetail(map)
        .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                       @Override
                       public void accept(BaseJson baseJson) throws Exception {
                           if ("000000".equals(baseJson.getErrCode())){
                               // data arrives as a generic value inside BaseJson, so it is
                               // serialized back to JSON and parsed again to get a typed
                               // CommentReplyBean.
                               String s = gson.toJson(baseJson.getData());
                               CommentReplyBean commentReplyBean = gson.fromJson(s, CommentReplyBean.class);
                               mView.setData(commentReplyBean);
                           }else {
                               mView.onFail();
                           }

                       }
                   }
                        , new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception {
                           mView.onFail();
                       }
                   })
        ;
    }

    /**
     * Sends the same request as likeCommentPost, with the child comment's id as postId. position
     * is not sent; it only tells the view which row to refresh.
     */
    @Override
    public void likeChildCommentPost(String shopId, String token, int position, String commentid) {
        Map<String,Object> map = new HashMap<>();
        map.put("postId",commentid);
        map.put("shopId",shopId);
        map.put("token",token);
        communityModel.likeCommentPost(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("001005".equals(baseJson.getErrCode())){
                            mView.onLogin();
                        }else if ("000000".equals(baseJson.getErrCode())){
                            mView.onChildLikeSuccess(position);
                        }else if ("001002".equals(baseJson.getErrCode())){
                            // "001002" passes the server message to onFail, while unknown codes
                            // and stream errors use the onFail that takes no message.
                            mView.onFail(baseJson.getErrMsg());
                        } else {
                            mView.onFail();
                        }
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFail();
                    }
                });
    }

    /**
     * Likes the parent comment. Success calls onLikeSuccess with no position; the other branches
     * match likeChildCommentPost.
     */
    @Override
    public void likeCommentPost(String shopId, String token, String commentid) {
        Map<String,Object> map = new HashMap<>();
        map.put("postId",commentid);
        map.put("shopId",shopId);
        map.put("token",token);
        communityModel.likeCommentPost(map)
        .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("001005".equals(baseJson.getErrCode())){
                            mView.onLogin();
                        }else if ("000000".equals(baseJson.getErrCode())){
                            mView.onLikeSuccess();
                        }else if ("001002".equals(baseJson.getErrCode())){
                            mView.onFail(baseJson.getErrMsg());
                        } else {
                            mView.onFail();
                        }
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFail();
                    }
                });
    }
}
