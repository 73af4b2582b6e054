/*
 * Runs the product searches for a factory's goods list in three modes that share one request:
 * first load, load-more paging, and search. Each method sends the same six parameters to
 * ShoppingModel.searchCommodity. It turns a response whose error code is "000000" into a
 * FactoryAllGoodsBean and hands it to a different view callback per mode. The modes differ in how
 * they drive the loading indicator: only searchGoods shows it, and getAllData hides it only on a
 * non-"000000" code.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.FactoryAllGoodsBean;
import com.sw.clothingstore.contract.IShoppingContract;
import com.sw.clothingstore.model.ShoppingModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RxScheduler;

import java.util.HashMap;
import java.util.Map;

public class ShoppingAllPresenter extends BasePresenter<IShoppingContract.IShoppingAllView>
        implements IShoppingContract.IShoppingAllPresenter {

    /**
     * Log tag used by the success and failure log lines in all three methods.
     */
    private String TAG = "ShoppingAllPresenter";

    /**
     * One model instance is shared by every request this presenter makes.
     */
    private ShoppingModel shoppingModel = new ShoppingModel();
    /**
     * Reused for the JSON round trip that turns the generic response into a FactoryAllGoodsBean.
     */
    private Gson gson = new Gson();

    /**
     * First page load. It never calls onShowLoading, so any indicator it hides was shown by the
     * caller.
     */
    @Override
    public void getAllData(String shopId, String factoryId, String token, int pageNum, String orderType, String commodityName) {
        // Every value goes in as given, including null shopId, commodityName or orderType. pageNum
        // is boxed as an Integer.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("factoryId", factoryId);
        map.put("token", token);
        map.put("pageNum", pageNum);
        map.put("commodityName", commodityName);
        map.put("orderType", orderType);
        shoppingModel.searchCommodity(map)
                .compose(new ErrorTransform<>())
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    Log.d(TAG, "accept: 获取成功>>>>>>>>" + baseJson.toString());
                    // A response whose code is not "000000" hides loading and calls onFail. A
                    // "000000" response with null or empty-string data calls nothing at all.
                    if ("000000".equals(baseJson.getErrCode())) {
                        if (!(baseJson.getData() == null) && !"".equals(baseJson.getData())) {
                            // Serializes the whole response envelope, not just getData(), so
                            // FactoryAllGoodsBean is parsed from the full response JSON.
                            String jsonStr = gson.toJson(baseJson);
                            FactoryAllGoodsBean bean = gson.fromJson(jsonStr, FactoryAllGoodsBean.class);
                            mView.setAllData(bean);
                        }
                    } else {
                        mView.onHideLoading();
                        mView.onFail();
                    }
                }, throwable -> {
                    // A thrown error calls onFail but not onHideLoading, unlike the error-code
                    // branch above.
                    Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + throwable.getMessage());
                    mView.onFail();
                });
    }

    /**
     * Same request as getAllData for a later pageNum. The result goes to setMoreData, and neither
     * failure path touches the loading indicator.
     */
    @Override
    public void loadMore(String shopId, String factoryId, String token, int pageNum, String orderType, String commodityName) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("factoryId", factoryId);
        map.put("token", token);
        map.put("pageNum", pageNum);
        map.put("commodityName", commodityName);
        map.put("orderType", orderType);

        shoppingModel.searchCommodity(map)
                .compose(new ErrorTransform<>())
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    Log.d(TAG, "accept: 获取成功>>>>>>>>" + baseJson.toString());
                    if ("000000".equals(baseJson.getErrCode())) {
                        if (!(baseJson.getData() == null) && !"".equals(baseJson.getData())) {
                            String jsonStr = gson.toJson(baseJson);
                            FactoryAllGoodsBean bean = gson.fromJson(jsonStr, FactoryAllGoodsBean.class);
                            mView.setMoreData(bean);
                        }
                    } else {
                        mView.onFail();
                    }
                }, throwable -> {
                    Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + throwable.getMessage());
                    mView.onFail();
                });
    }

    /**
     * Search mode. It is the only method here that shows loading itself, and it hides it on every
     * path before any data or failure callback.
     */
    @Override
    public void searchGoods(String shopId, String factoryId, String token, int pageNum, String orderType, String commodityName) {
        mView.onShowLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("factoryId", factoryId);
        map.put("token", token);
        map.put("pageNum", pageNum);
        map.put("commodityName", commodityName);
        map.put("orderType", orderType);
        shoppingModel.searchCommodity(map)
                .compose(new ErrorTransform<>())
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    Log.d(TAG, "accept: 获取成功>>>>>>>>" + baseJson.toString());
                    if ("000000".equals(baseJson.getErrCode())) {
                        // Loading is hidden even when the data turns out null or empty and
                        // setSearchData is skipped.
                        mView.onHideLoading();
                        if (!(baseJson.getData() == null) && !"".equals(baseJson.getData())) {
                            String jsonStr = gson.toJson(baseJson);
                            FactoryAllGoodsBean bean = gson.fromJson(jsonStr, FactoryAllGoodsBean.class);
                            mView.setSearchData(bean);
                        }
                    } else {
                        mView.onHideLoading();
                        mView.onFail();
                    }
                }, throwable -> {
                    Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + throwable.getMessage());
                    mView.onHideLoading();
                    mView.onFail();
                });
    }
}
