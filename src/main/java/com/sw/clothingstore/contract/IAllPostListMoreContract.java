/*
 * Defines paged loading of a post list. The presenter takes a type and a page number, the model
 * returns a typed AllPostListMoreBean for a parameter map, and the view receives list items.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.community.AllPostListMoreBean;
import com.sw.clothingstore.bean.community.AllPostMoreMultipleItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IAllPostListMoreContract {
    interface IPostListMoreView extends BaseView {
        /**
         * Every callback here carries the page number, so the view can tell which page a result or
         * failure belongs to.
         */
        void onSuccess(List<AllPostMoreMultipleItem> data, int page);

        void onFailure(String msg, int page);

        void onServerError(int page);
    }

    interface IPostListMorePresenter {
        void getAllPostListMore(String type, int page);
    }

    interface IPostListMoreModel {
        Observable<AllPostListMoreBean> getAllPostList(Map<String, Object> params);
    }
}
