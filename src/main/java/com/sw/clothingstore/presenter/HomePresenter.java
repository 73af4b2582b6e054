/*
 * Loads the home page data for a shop. getData shows loading, posts the shopId through HomeModel
 * and branches on the reply code. "000000" hands the data to getDataSuccess; "000003" hides
 * loading and calls onLogin; other codes call onFail and hide loading. A thrown error only hides
 * loading and logs the stack trace and the message.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IHomeContract;
import com.sw.clothingstore.model.home.HomeModel;
import com.sw.clothingstore.net.RxScheduler;

import me.jessyan.autosize.utils.LogUtils;

public class HomePresenter extends BasePresenter<IHomeContract.IHomeView> implements IHomeContract.IHomePresenter{

    private String TAG = "HomePresenter";

    private HomeModel homeModel = new HomeModel();
    /**
     * 加载主页面的所有数据
     * @param shopId  店铺ID
     */
    @Override
    public void getData(String shopId) {
        mView.onShowLoading();
        JsonObject params = new JsonObject();
        params.addProperty("shopId",shopId);
        homeModel.getHomeData(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJsonBaseJson-> {
                    if ("000000".equals(baseJsonBaseJson.getErrCode())) {
                        mView.getDataSuccess(baseJsonBaseJson.getData());
                    } else if("000003".equals(baseJsonBaseJson.getErrCode())) {
                        mView.onHideLoading();
                        mView.onLogin();
                    }else{
                        mView.onFail();
                        mView.onHideLoading();
                    }
                },e -> {
                    mView.onHideLoading();
                    // The stack trace array is serialised to JSON by a fresh Gson so that all
                    // frames fit in one log line.
                    LogUtils.d("folio:throwable>" + new Gson().toJson(e.getStackTrace()));
                    LogUtils.d("folio:throwable>" + e.getMessage());
                });

    }
}
