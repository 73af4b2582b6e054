/*
 * Loads one factory's detail for the merchant screen. It sends factoryId, shopId and token to
 * FactoryModel.detail and converts the response data into a FactoryDetailBean. Loading is shown
 * before the request and hidden before onSuccess or onFail on every path.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.FactoryDetailBean;
import com.sw.clothingstore.contract.IFactoryContract;
import com.sw.clothingstore.model.FactoryModel;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 商家
 */
public class ShoppingInfoPresenter extends BasePresenter<IFactoryContract.IShoppingInfoView> implements IFactoryContract.IShoppingInfoPresenter {

    private String TAG = "ShoppingInfoPresenter";

    /**
     * Model instance whose detail call returns the raw response.
     */
    private FactoryModel factoryModel = new FactoryModel();
    private Gson gson = new Gson();

    /**
     * No ErrorTransform is applied, so the error-code check below and the throwable consumer are
     * the only failure handling.
     */
    @Override
    public void detail(String factoryId, String shopId, String token) {
        mView.onShowLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", factoryId);
        map.put("shopId", shopId);
        map.put("token", token);

        factoryModel.detail(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("000000".equals(baseJson.getErrCode())) {
                            // Only getData() is serialized here, unlike the cart and search
                            // presenters that re-parse the whole envelope. FactoryDetailBean
                            // therefore maps the data object itself.
                            String jsonStr = gson.toJson(baseJson.getData());
                            FactoryDetailBean bean = gson.fromJson(jsonStr, FactoryDetailBean.class);
                            mView.onHideLoading();
                            mView.onSuccess(bean);
                        } else {
                            mView.onHideLoading();
                            mView.onFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden before logging and onFail, matching the error-code
                        // branch.
                        mView.onHideLoading();
                        Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + throwable.getMessage());
                        mView.onFail();
                    }
                });
    }
}
