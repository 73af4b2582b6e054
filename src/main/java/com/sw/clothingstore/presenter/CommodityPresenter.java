package com.sw.clothingstore.presenter;

import b.c.a.m;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.contract.ICommodityContract;
import com.sw.clothingstore.model.CommodityModel;
import com.sw.clothingstore.net.RxScheduler;

import d.a.g0.e_2;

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
     * Loads one page of commodities, and pageNum is the only parameter sent. isMore chooses
     * between appending (getMoreData) and replacing (getDataSuccess).
     */
    @Override
    public void getData(final int pageNum, final boolean isMore) {
        m params = new m();
        params.a("pageNum", pageNum);
        commodityModel.findCommodities(params)
                .a(RxScheduler.Obs_io_main())
                .a(mView.bindAutoDispose())
                .a(new e_2<BaseResultArray<CommodityBean>>() {
                       @Override
                       public void accept(BaseResultArray<CommodityBean> baseResultArray) throws Exception {
                           if ("000000".equals(baseResultArray.getErrCode())) {
                               if (isMore) {
                                   mView.getMoreData(baseResultArray.getData());
                               } else {
                                   mView.getDataSuccess(baseResultArray.getData());
                               }

                           } else {
                               // Both server and transport failures reach onFail as a message
                               // string, the server's errMsg or the exception message.
                               mView.onFail(baseResultArray.getErrMsg());
                           }
                       }
                   }
                        , new e_2<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception {
                           mView.onFail(throwable.getMessage());
                       }
                   });
    }
}
