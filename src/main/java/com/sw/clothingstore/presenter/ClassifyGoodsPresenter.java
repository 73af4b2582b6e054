package com.sw.clothingstore.presenter;

import b.c.a.m;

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
     * Searches goods in the current user's shop. The unused1 and unused2 arguments are not sent.
     * isMore picks between replacing the list (onSuccess) and appending a page (onMore).
     */
    @Override
    public void getData(String str,String unused1,String unused2,String typeId,int page,boolean isMore,String orderType,String isDesc,String sortType) {
        m params = new m();
        params.a("searchName",str);
        // searchType is always sent as 0, whatever the caller passes.
        params.a("searchType",0);
        params.a("sortType",sortType);
        params.a("shopId", UserInfoManager.getInstance().getUser().getShop_id());
        params.a("typeId",typeId);
        params.a("pageNum",page);
        params.a("isDesc", isDesc);
        params.a("orderType", orderType);
        classifyGoodsModel.searchGoods(params)
                .a(new ErrorTransform<>())
                .a(RxScheduler.Obs_io_main())
                .a(mView.bindAutoDispose())
                .a(json -> {
                    if ("000000".equals(json.getErrCode())) {
                        if (!isMore) {
                            mView.onSuccess(json.getData());
                        } else {
                            mView.onMore(json.getData());
                        }
                    } else {
                        // Server errors pass their message on, while transport errors below call
                        // onFail() with none.
                        mView.onFail(json.getErrMsg());
                    }
                }, e -> {
                    mView.onFail();
                });
    }
}
