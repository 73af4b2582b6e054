/*
 * Declares a paged post-list contract. The presenter requests one page for a user, and the model
 * fetches PostListMoreBean from a parameter Map. The view gets the result or failure tagged with
 * its page, or a server error code.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.community.PostListMoreBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IPostListMoreContract {

    interface IPostListMorePresenter {
        void getPostListMore(String userId, int page);
    }

    interface IPostListMoreModel {
        Observable<PostListMoreBean> getPostList(Map<String, Object> params);
    }

    interface IPostListMoreView extends BaseView {
        void onSuccess(PostListMoreBean postListMoreBean, int page);
        void onFailure(String msg, int page);
        void onServerError(int code);
    }
}
