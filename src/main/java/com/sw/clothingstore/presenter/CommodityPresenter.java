/*
 * Loads the paged commodity list and reports each page to the view, either as a fresh list or as
 * more items to append. Only the page number is sent. The call runs from io to the main thread and
 * is bound to the view's lifecycle.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.contract.ICommodityContract;
import com.sw.clothingstore.model.CommodityModel;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * 商品列表
 */
public class CommodityPresenter extends BasePresenter<ICommodityContract.ICommodityView> implements ICommodityContract.ICommodityPresenter {

    private final static String TAG = "CommodityPresenter";
    private CommodityModel commodityModel;


    public CommodityPresenter() {
        this.commodityModel = new CommodityModel();
    }

    /**
     * isMore decides the callback: false calls getDataSuccess to replace the list, and true calls
     * getMoreData to add to it. Both parameters are final so the anonymous consumer can capture
     * them.
     */
    @Override
    public void getData(final int pageNum, final boolean isMore) {
        JsonObject params = new JsonObject();
        params.addProperty("pageNum", pageNum);
        commodityModel.findCommodities(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResultArray<CommodityBean>>() {
                       @Override
                       public void accept(BaseResultArray<CommodityBean> baseResultArray) throws Exception {
                           if ("000000".equals(baseResultArray.getErrCode())) {
                               if (isMore) {
                                   mView.getMoreData(baseResultArray.getData());
                               } else {
                                   mView.getDataSuccess(baseResultArray.getData());
                               }

                           } else {
                               // A code other than "000000" reports the server message and a
                               // stream error reports the exception message, both through onFail.
                               mView.onFail(baseResultArray.getErrMsg());
                           }
                       }
                   }
                        , new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception {
                           mView.onFail(throwable.getMessage());
                       }
                   });
    }
}
