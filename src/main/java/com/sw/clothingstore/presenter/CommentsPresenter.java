/*
 * Loads the paged comment list for one commodity and tells the view whether to replace or extend
 * what it shows. The request carries the commodity id, shop id and page number. It is scheduled
 * from io to the main thread and bound to the view's lifecycle, and both outcomes are logged under
 * TAG.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.home.CommodityAllCommentBean;
import com.sw.clothingstore.contract.ICommodityContract;
import com.sw.clothingstore.model.CommodityModel;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 全部评论
 */
public class CommentsPresenter extends BasePresenter<ICommodityContract.ICommentsView>
                                implements ICommodityContract.ICommentsPresenter {

    private String TAG = "CommentsPresenter";

    private CommodityModel commodityModel;

    private Gson gson;


    public CommentsPresenter() {
        this.commodityModel = new CommodityModel();
        this.gson = new Gson();
    }

    /**
     * pageNum and isMore are final so the anonymous consumer can read them when the response
     * arrives.
     */
    @Override
    public void getData(String shopId,String commodityId, final int pageNum, final boolean isMore) {
        JsonObject params = new JsonObject();
        params.addProperty("commodityId",commodityId);
        params.addProperty("shopId",shopId);
        params.addProperty("pageNum",pageNum);
        commodityModel.findComments(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CommodityAllCommentBean>() {
                       @Override
                       public void accept(CommodityAllCommentBean baseResultEntity) throws Exception {
                           Log.d(TAG, "accept: 获取成功>>>>>>>>"+baseResultEntity.toString());
                           if ("000000".equals(baseResultEntity.getErrCode())){
                               // A first page (isMore false) sets the label data as well as the
                               // list. Later pages only append the page object, so labels are set
                               // once per fresh load.
                               if (isMore){
                                   mView.setMoreData(baseResultEntity.getData().getFindCommodityCommentsResultDTOPage());
                               }else {
                                   mView.setLabel(baseResultEntity.getData().getLabel());
                                   mView.setData(baseResultEntity.getData().getFindCommodityCommentsResultDTOPage());
                               }

                           }else {
                               // Any code other than "000000", and any stream error, calls the
                               // same onFail with no message.
                               mView.onFail();
                           }
                       }
                   }
                        , new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception {
                           Log.d(TAG, "accept: 获取失败>>>>>>>>>>>"+throwable.getMessage());
                           mView.onFail();
                       }
                   });
    }
}
