/*
 * Loads the community "all posts" more page and turns the reply into list items.
 * getAllPostListMore sends serialNumber through the model, runs the request with RxScheduler's
 * io-to-main transformer tied to the view's lifecycle, and on errCode "000000" passes the bean to
 * setCommonData. setCommonData builds one multi-type item per common post, typed by its image
 * count, and gives the list to the view. serialNumberType goes back unchanged on every view
 * callback, so the caller can tell which request answered.
 */
package com.sw.clothingstore.presenter;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.community.AllPostListMoreBean;
import com.sw.clothingstore.bean.community.AllPostMoreMultipleItem;
import com.sw.clothingstore.contract.IAllPostListMoreContract;
import com.sw.clothingstore.model.Community.AllPostListMoreModel;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *    desc   : 社区所有帖子更多页面
 */
public class AllPostListMorePresenter extends BasePresenter<IAllPostListMoreContract.IPostListMoreView> implements IAllPostListMoreContract.IPostListMorePresenter{
    /**
     * Model that performs the post list request; it is created together with the presenter.
     */
    private IAllPostListMoreContract.IPostListMoreModel mModel = new AllPostListMoreModel();


    /**
     * 装配公共帖子
     * @param bean   返回的数据
     * @param serialNumberType   请求类型，原样回传给页面
     */
    private void setCommonData(AllPostListMoreBean bean,int serialNumberType){
        if (bean != null) {
            //按图片数量确定条目类型：3张及以上、2张、1张
            List<AllPostListMoreBean.DataBean.CommonPostsBean> commonPosts = bean.getData().getCommonPosts();
            if (commonPosts != null) {
                List<AllPostMoreMultipleItem> firstPagerData = new ArrayList<>();
                for (AllPostListMoreBean.DataBean.CommonPostsBean commonPostsBean : commonPosts) {
                    // Type 3 covers three or more images, so five images give type 3, while types
                    // 2 and 1 need an exact count. A post with no images matches none of the three
                    // checks and is left out of the list.
                    if (commonPostsBean.getImageUrls().size() == 3 || commonPostsBean.getImageUrls().size() > 3) {
                        AllPostMoreMultipleItem multipleItem = new AllPostMoreMultipleItem(commonPostsBean, 3);
                        firstPagerData.add(multipleItem);
                    }
                    if (commonPostsBean.getImageUrls().size() == 2) {
                        AllPostMoreMultipleItem multipleItem = new AllPostMoreMultipleItem(commonPostsBean, 2);
                        firstPagerData.add(multipleItem);
                    }
                    if (commonPostsBean.getImageUrls().size() == 1) {
                        AllPostMoreMultipleItem multipleItem = new AllPostMoreMultipleItem(commonPostsBean, 1);
                        firstPagerData.add(multipleItem);
                    }
                }
                // Called even when the list ends up empty. When bean or its commonPosts is null,
                // no view callback is made at all.
                mView.onSuccess(firstPagerData, serialNumberType);
            }
        }
    }


    @Override
    public void getAllPostListMore(String serialNumber, int serialNumberType) {
        // Return before building the request when no view is attached, because every callback
        // below calls mView.
        if (!isAttachView()) { return; }
        //请求接口
        Map<String, Object> map = new HashMap<>();
        map.put("serialNumber", serialNumber);

        mModel.getAllPostList(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AllPostListMoreBean>() {
                    @Override
                    public void accept(AllPostListMoreBean bean) throws Exception {
                        // Only errCode "000000" counts as success. Any other code sends the
                        // server's errMsg to onFailure, and a network or parse error goes to
                        // onServerError.
                        if ("000000".equals(bean.getErrCode())) {
                            //成功
                            setCommonData(bean,serialNumberType);
                        } else {
                            mView.onFailure(bean.getErrMsg(),serialNumberType);
                        }
                    }
                }, throwable -> mView.onServerError(serialNumberType));
    }

}
