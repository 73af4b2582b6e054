/*
 * Defines the community feature: a feed with common, featured and hot posts, post detail with
 * comments, comment replies, posting with images, collected and own posts, and post search. Most
 * model methods take a Map<String, Object> and return an untyped BaseJson, while uploadPic takes
 * RequestBody values. Several view callbacks carry an int page or position, matching an int
 * argument of the paired presenter method.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.CommentReplyBean;
import com.sw.clothingstore.bean.PostInfoBean;
import com.sw.clothingstore.bean.community.CommonPostMultipleItem;
import com.sw.clothingstore.bean.community.FeaturedPostsBean;
import com.sw.clothingstore.bean.community.HotPostsBean;
import com.sw.clothingstore.bean.community.SearchPostMultipleItem;
import com.sw.clothingstore.bean.mine.CollectionBean;
import com.sw.clothingstore.bean.mine.MyPostBean;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ICommunityContract {
    public interface ICommunityView extends BaseView {
        void setCommonData(List<CommonPostMultipleItem> data);

        void setFeaturedData(List<FeaturedPostsBean> data);

        void setHotData(List<HotPostsBean> data);

        void onFail();
    }

    interface ICommunityPresenter {
        void initCommunity(String userId);
    }

    interface ICommunityModel {
        /**
         * initCommunity and communityInit have identical signatures, so the method name alone
         * selects which one an implementation runs.
         */
        Observable<BaseJson> initCommunity(Map<String, Object> params);

        Observable<BaseJson> communityInit(Map<String, Object> params);

        Observable<BaseJson> findPosts(Map<String, Object> params);

        Observable<BaseJson> searchPosts(Map<String, Object> params);

        Observable<BaseJson> postDetail(Map<String, Object> params);

        Observable<BaseJson> submitPost(Map<String, Object> params);

        /**
         * Takes a map of RequestBody values, unlike every other abstract method here, which takes
         * Map<String, Object>.
         */
        Observable<BaseJson> uploadPic(Map<String, RequestBody> params);

        Observable<BaseJson> commentPost(Map<String, Object> params);

        Observable<BaseJson> commentPostDetail(Map<String, Object> params);

        Observable<BaseJson> dontLike(Map<String, Object> params);

        Observable<BaseJson> likeCommentPost(Map<String, Object> params);

        Observable<BaseJson> likeChildCommentPost(Map<String, Object> params);

        Observable<BaseJson> collectPost(Map<String, Object> params);

        /**
         * Every call goes through the shared RetrofitClient api.
         */
        default Observable<BaseJson> findKeyword(String userId) {
            // This default is the only method here with a body, so implementations inherit it
            // unless they override it. It fetches RetrofitClient.getInstance() on each call and
            // returns the api's findKeyword Observable unchanged.
            return RetrofitClient.getInstance().getApi().findKeyword(userId);
        }
    }

    interface IPostInfoView extends BaseView {
        void setData(PostInfoBean postInfoBean);

        void onPostSuccess();

        void onFail();

        void onServerError();

        void addData(PostInfoBean postInfoBean);

        void onFail(String msg);

        void onReplySuccess();

        void onCollectSuccess();

        void onCollectFail();

        void onLikeSuccess();

        void onReplyFailure(String msg);

        void onChildLikeSuccess(int position);

        void onCancelLikeSuccess();

        void onCancelLikeFailure(String msg);
    }

    interface IPostInfoPresenter {
        void postDetail(String postId, String userId, int pageNum, boolean isMore);

        /**
         * commentPost is overloaded only by arity, four strings or five; since every parameter is
         * a String, a wrong argument order still compiles.
         */
        void commentPost(String postId, String userId, String comment, String image);

        /**
         * Has the same five-string signature as ICommentReplyPresenter.commentPost, so a class
         * implementing both interfaces serves both with one method.
         */
        void commentPost(String commentId, String fromUserId, String toUserId, String comment, String posId);

        void collectPost(String postId, String userId, String collect, String commentId);

        void dongLike(String postId, String userId, String dontLike, int position);

        void likeCommentPost(String commentId, String userId, String like);

        void likeChildCommentPost(String childCommentId, String userId, int position, String like);
    }

    interface ICommentReplyView extends BaseView {
        void setData(CommentReplyBean commentReplyBean);

        void onFail(String msg);

        void onLikeSuccess();

        void onServerError();

        void onPostSuccess();

        void onChildLikeSuccess(int position);

        /**
         * Carries an int position, as onChildLikeSuccess does, the same type the presenter's
         * dongLike and likeChildCommentPost take.
         */
        void onDontLikeSuccess(int position);

        void onDontLikeFailure(String msg);

        void onFail();
    }

    interface ICommentReplyPresenter {
        void getData(String userId, String commentId, int pageNum);

        void likeCommentPost(String commentId, String userId, String like);

        /**
         * Matches IPostInfoPresenter.likeChildCommentPost parameter for parameter (String, String,
         * int, String), as dongLike and likeCommentPost also do, so one class can implement both
         * presenters with shared methods.
         */
        void likeChildCommentPost(String commentId, String userId, int positionId, String like);

        void commentPost(String commentId, String fromUserId, String toUserId, String comment, String posId);

        void dongLike(String commentId, String userId, String like, int positionId);
    }

    interface IPostIssueView extends BaseView {
        void onSubmitSuccess();

        void onFail();

        void onSubmitFail();

        void onUploadFail();
    }

    interface IPostIssuePresenter {
        /**
         * Takes the images as a list of File objects, while the model's uploadPic expects
         * RequestBody values instead.
         */
        void post(String userId, String title, List<File> drr, String select);
    }

    interface IMoreCollectionView extends BaseView {
        /**
         * Takes the page number alongside the list, as IMorePostView.setData also does.
         */
        void setData(List<CollectionBean> collectionBeans, int pageNum);

        void onFail(int i);

        void onFailure(int i);
    }

    interface IMoreCollectionPresenter {
        /**
         * Takes pageNum and pageSize as ints, whereas ISearchPostPresenter.loadMorePosts takes
         * pageSize as a String.
         */
        void initData(String userId, String token, int pageNum, int pageSize);
    }

    interface IMorePostView extends BaseView {
        void setData(List<MyPostBean> myPostBeans, int pageNum);

        void onFail(int i);
    }

    interface IMorePostPresenter {
        void initData(String baseUserId, String token, int pageNum, int pageSize);
    }

    interface IMineCommunityView extends BaseView {
        void setPost(List<MyPostBean> postBeans);

        void setCollection(List<CollectionBean> collectionBeans);

        void onFail();
    }

    interface IMineCommunityPresenter {
        void init(String baseUserId, String token);
    }

    interface ISearchPostView extends BaseView {
        void onFindKeyWord(List<String> deatilBeanList);

        void onSearchSuccess(List<SearchPostMultipleItem> searchPostMultipleItemList);

        void onLoadMoreData(List<SearchPostMultipleItem> searchPostMultipleItemList);

        void onFail();

        void onSearchFail();
    }

    interface ISearchPostPresenter {
        void searchPosts(String userId, String SearchKey);

        /**
         * pageNum is an int but pageSize is a String here, so callers must pass the size as text.
         */
        void loadMorePosts(String type, int pageNum, String pageSize);

    }
}
