package com.sw.clothingstore.presenter;

import android.util.Log;

import b.c.a.e_2;
import b.c.a.m;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.home.CommodityAllCommentBean;
import com.sw.clothingstore.contract.ICommodityContract;
import com.sw.clothingstore.model.CommodityModel;
import com.sw.clothingstore.net.RxScheduler;

/**
 * 全部评论
 */
public class CommentsPresenter extends BasePresenter<ICommodityContract.ICommentsView>
                                implements ICommodityContract.ICommentsPresenter {

    private String TAG = "CommentsPresenter";

    private CommodityModel commodityModel;

    private e_2 gson;


    public CommentsPresenter() {
        this.commodityModel = new CommodityModel();
        this.gson = new e_2();
    }

    /**
     * Loads one page of a commodity's comments. A first load (isMore false) sets the label and
     * replaces the list. A further page only appends and leaves the label as first set.
     */
    @Override
    public void getData(String shopId,String commodityId, final int pageNum, final boolean isMore) {
        m params = new m();
        params.a("commodityId",commodityId);
        params.a("shopId",shopId);
        params.a("pageNum",pageNum);
        commodityModel.findComments(params)
                .a(RxScheduler.Obs_io_main())
                .a(mView.bindAutoDispose())
                .a(new d.a.g0.e_2<CommodityAllCommentBean>() {
                       @Override
                       public void accept(CommodityAllCommentBean baseResultEntity) throws Exception {
                           Log.d(TAG, "accept: 获取成功>>>>>>>>"+baseResultEntity.toString());
                           if ("000000".equals(baseResultEntity.getErrCode())){
                               if (isMore){
                                   mView.setMoreData(baseResultEntity.getData().getFindCommodityCommentsResultDTOPage());
                               }else {
                                   mView.setLabel(baseResultEntity.getData().getLabel());
                                   mView.setData(baseResultEntity.getData().getFindCommodityCommentsResultDTOPage());
                               }

                           }else {
                               // Any non-success code and any transport error end in onFail()
                               // without a message. The error text is only logged.
                               mView.onFail();
                           }
                       }
                   }
                        , new d.a.g0.e_2<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception {
                           Log.d(TAG, "accept: 获取失败>>>>>>>>>>>"+throwable.getMessage());
                           mView.onFail();
                       }
                   });
    }
}
