/*
 * Runs the paged goods search for a category and reports the results to the view, either as a
 * first page or as a page to append. The request goes through ErrorTransform and then the
 * io-to-main scheduler transform before it is bound to the view's lifecycle.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IClassifyContract;
import com.sw.clothingstore.model.ClassifyGoodsModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.ui.widget.UserInfoManager;

/**
 * 搜索商品
 */
public class ClassifyGoodsPresenter extends BasePresenter<IClassifyContract.IClassifyGoodsView> implements IClassifyContract.IClassifyGoodsPresenter{

    private final static String TAG = "ClassifyGoodsPresenter";
    private ClassifyGoodsModel classifyGoodsModel;

    public ClassifyGoodsPresenter() {
        this.classifyGoodsModel = new ClassifyGoodsModel();
    }

    /**
     * Builds the search body from the keyword, category, page and sort options. searchType is
     * fixed at 0, and shopId comes from the signed-in user held by UserInfoManager.
     */
    @Override
    public void getData(String str,String unused1,String unused2,String typeId,int page,boolean isMore,String orderType,String isDesc,String sortType) {
        JsonObject params = new JsonObject();
        params.addProperty("searchName",str);
        params.addProperty("searchType",0);
        params.addProperty("sortType",sortType);
        params.addProperty("shopId", UserInfoManager.getInstance().getUser().getShop_id());
        params.addProperty("typeId",typeId);
        params.addProperty("pageNum",page);
        params.addProperty("isDesc", isDesc);
        params.addProperty("orderType", orderType);
        classifyGoodsModel.searchGoods(params)
                .compose(new ErrorTransform<>())
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("000000".equals(json.getErrCode())) {
                        // isMore picks the callback: false replaces the list through onSuccess,
                        // and true appends through onMore.
                        if (!isMore) {
                            mView.onSuccess(json.getData());
                        } else {
                            mView.onMore(json.getData());
                        }
                    } else {
                        mView.onFail(json.getErrMsg());
                    }
                }, e -> {
                    // Stream errors call the onFail that takes no argument, so the view gets no
                    // message.
                    mView.onFail();
                });
    }
}
