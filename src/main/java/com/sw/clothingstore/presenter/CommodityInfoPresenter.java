/*
 * Loads a commodity's details and adds chosen variants of it to the shopping cart for the
 * commodity-info screen. Both calls go through CommodityInfoModel, switch from io to the main
 * thread and are bound to the activity's lifecycle. Results are reported back through the
 * activity's callbacks.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.community.CommodityParameter;
import com.sw.clothingstore.contract.ICommodityInfoContract;
import com.sw.clothingstore.model.CommodityInfoModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.ui.activity.CommodityInfoActivity;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品信息
 */
public class CommodityInfoPresenter extends BasePresenter<CommodityInfoActivity> implements ICommodityInfoContract.ICommodityInfoPresenter {

    private static final String TAG = "CommodityInfoPresenter";
    private CommodityInfoModel commodityInfoModel;
    Gson gson;

    public CommodityInfoPresenter() {
        this.commodityInfoModel = new CommodityInfoModel();
        this.gson = new Gson();
    }

    /**
     * maps holds one entry per chosen variant, from parameter id to a count as a string, and each
     * entry becomes one DTO. For example, {"p1":"2","p3":"1"} sends two DTOs, in HashMap iteration
     * order rather than the order they were chosen.
     */
    @Override
    public void addShoppingCart(String shopId, String token, String itemId, HashMap<String, String> maps) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("commodityId", itemId);
        map.put("token", token);
        CommodityParameter commodityParameter = new CommodityParameter();
        List<CommodityParameter.CommodityParameterDTOS> commodityParameterDTOS = new ArrayList<>();
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            CommodityParameter.CommodityParameterDTOS parameterDTOS = new CommodityParameter.CommodityParameterDTOS();
            parameterDTOS.setCommodityParameterId(entry.getKey());
            parameterDTOS.setCommodityCount(entry.getValue());
            commodityParameterDTOS.add(parameterDTOS);
        }
        commodityParameter.setCommodityParameterDTOS(commodityParameterDTOS);
        // Only the DTO list goes into the request map; the CommodityParameter wrapper just holds
        // it.
        map.put("commodityParameterDTOS", commodityParameter.getCommodityParameterDTOS());
        // An empty selection sends no request and calls onProductEmpty instead, so the server
        // never receives a cart entry with no variants.
        if (commodityParameterDTOS.size() > 0) {
            commodityInfoModel.addShoppingCart(map)
                    .compose(RxScheduler.Obs_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(new Consumer<BaseJson>() {
                        @Override
                        public void accept(BaseJson baseJson) throws Exception {
                            Log.d(TAG, "accept: 添加成功>>>>>>>>" + baseJson.toString());
                            // Only this branch calls onHideLoading before routing to login. The
                            // success and failure branches do not call it here.
                            if ("001005".equals(baseJson.getErrCode())) {
                                mView.onHideLoading();
                                mView.onLogin();
                            } else if ("000000".equals(baseJson.getErrCode())) {
                                mView.onAddSuccess();
                            } else {
                                // Server-side rejections are wrapped in a Throwable so that both
                                // failure paths reach onAddFail with the same type.
                                mView.onAddFail(new Throwable(baseJson.getErrMsg()));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.d(TAG, "accept: 添加失败>>>>>>>>>>>" + throwable.getMessage());
                            // Stream errors are logged, shown as a toast through the activity and
                            // then passed to onAddFail.
                            ToastUtils.getInstance(mView).showToast(throwable);
                            mView.onAddFail(throwable);
                        }
                    });

        } else {
            mView.onProductEmpty();
        }

    }

    /**
     * Error code "000000" hands the data to onSuccess. Other codes pass the server message, and
     * stream errors pass the exception message after the stack trace is printed.
     */
    @Override
    public void getData(String itemId,String shopId) {
        JsonObject params = new JsonObject();
        params.addProperty("commodityId", itemId);
        params.addProperty("shopId",shopId);
        commodityInfoModel.getCommodityInfo(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseResultEntity -> {
                    if ("000000".equals(baseResultEntity.getErrCode())) {
                        mView.onSuccess(baseResultEntity.getData());
                    } else {
                        mView.onFail(baseResultEntity.getErrMsg());
                    }
                }, e -> {
                    e.printStackTrace();
                    mView.onFail(e.getMessage());
                });
    }


}
