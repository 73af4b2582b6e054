/*
 * Fetches a list of posts for a serial number and hands the result to the view together with the
 * caller's type. The type is never sent to the server and only tags which request a callback
 * answers.
 */
package com.sw.clothingstore.presenter;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.community.PostListMoreBean;
import com.sw.clothingstore.contract.IPostListMoreContract;
import com.sw.clothingstore.model.Community.PostListMoreModel;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PostListMorePresenter extends BasePresenter<IPostListMoreContract.IPostListMoreView> implements IPostListMoreContract.IPostListMorePresenter {
    private IPostListMoreContract.IPostListMoreModel mModel;

    public PostListMorePresenter() {
        mModel = new PostListMoreModel();
    }

    @Override
    public void getPostListMore(String serialNumber, final int type) {
        // Without an attached view nothing is requested, since mView is needed for bindAutoDispose
        // and for every callback.
        if (!isAttachView()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("serialNumber",serialNumber);
        Observable<PostListMoreBean> observable = mModel.getPostList(params);
        observable.compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<PostListMoreBean>() {
            @Override
            public void accept(PostListMoreBean subscribeProductBean) throws Exception {
                // '000000' passes the bean to onSuccess; other codes pass errMsg to onFailure, and
                // network errors call onServerError, all with the same type.
                if ("000000".equals(subscribeProductBean.getErrCode())) {
                    mView.onSuccess(subscribeProductBean,type);
                } else {
                    mView.onFailure(subscribeProductBean.getErrMsg(),type);
                }
            }
        }, throwable -> {
            mView.onServerError(type);
        });
    }

}
